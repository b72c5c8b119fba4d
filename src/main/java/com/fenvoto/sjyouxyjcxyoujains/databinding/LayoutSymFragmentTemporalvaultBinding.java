/*
 * Plain view-binding holder for the layout_sym_fragment_temporalvault layout. It inflates or
 * adopts a tree whose root is a FrameLayout and looks up seven child views by id, named for adding
 * an account, finishing, the current avatar, name and email, the account list and a title bar. It
 * has no rebind cycle: bind resolves every view once and throws if any is absent, and both inflate
 * overloads end in bind. All fields are final, so the holder reflects only the tree it was given.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymFragmentTemporalvaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAddAccount;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final ImageView ivCurrentAvatar;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final BaseTitleLayout titleBar;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvCurrentName;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private LayoutSymFragmentTemporalvaultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAddAccount, @NonNull TextView btnDone,
      @NonNull ImageView ivCurrentAvatar, @NonNull RecyclerView rvAccounts,
      @NonNull BaseTitleLayout titleBar, @NonNull TextView tvCurrentEmail,
      @NonNull TextView tvCurrentName) {
    this.rootView = rootView;
    this.btnAddAccount = btnAddAccount;
    this.btnDone = btnDone;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.rvAccounts = rvAccounts;
    this.titleBar = titleBar;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvCurrentName = tvCurrentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received, which is the inflated layout root.
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentTemporalvaultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentTemporalvaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout params. The view is
    // attached manually below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_sym_fragment_temporalvault, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentTemporalvaultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a view is null the break leaves id naming that
    // view for the error below. Lookups run in field order, and the first missing view ends the
    // search.
    missingId: {
      id = R.id.btnAddAccount;
      // findChildViewById searches beneath rootView's direct children and returns null when
      // rootView is not a ViewGroup.
      LinearLayout btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivCurrentAvatar;
      ImageView ivCurrentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentEmail;
      TextView tvCurrentEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEmail == null) {
        break missingId;
      }

      id = R.id.tvCurrentName;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      // Reaching this line means all seven views were found. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayoutSymFragmentTemporalvaultBinding((FrameLayout) rootView, btnAddAccount,
          btnDone, ivCurrentAvatar, rvAccounts, titleBar, tvCurrentEmail, tvCurrentName);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

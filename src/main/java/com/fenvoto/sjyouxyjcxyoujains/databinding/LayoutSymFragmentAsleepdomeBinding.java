/*
 * Binds a fragment layout whose root is a FrameLayout to five children: an ImageView, a
 * LinearLayout and three TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id under that root, and the private constructor is reached
 * only after all five have been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentAsleepdomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Typed as a LinearLayout, not a Button, so any click handling a caller adds is set on the whole
   * container.
   */
  @NonNull
  public final LinearLayout btnCompose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  private LayoutSymFragmentAsleepdomeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnCompose, @NonNull TextView tvBody,
      @NonNull TextView tvSubject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCompose = btnCompose;
    this.tvBody = tvBody;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentAsleepdomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentAsleepdomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent contributes only layout parameters; a true
    // attachToParent with a null parent would fail at the addView below.
    View root = inflater.inflate(R.layout.layout_sym_fragment_asleepdome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentAsleepdomeBinding bind(@NonNull View rootView) {
    // Generated form: each missing child breaks out with its id for the error message.
    int id;
    // R.id values form one app-wide namespace, so ids such as btnBack or tvSubject can also appear
    // in other layouts; the search is limited to rootView, which keeps each lookup inside this
    // layout.
    missingId: {
      // Order matters for the error only: if btnBack is present but btnCompose is absent, id holds
      // R.id.btnCompose at the break, and tvBody, tvSubject and tvTitle are never searched.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCompose;
      LinearLayout btnCompose = ViewBindings.findChildViewById(rootView, id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; anything else throws
      // ClassCastException here.
      return new LayoutSymFragmentAsleepdomeBinding((FrameLayout) rootView, btnBack, btnCompose,
          tvBody, tvSubject, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

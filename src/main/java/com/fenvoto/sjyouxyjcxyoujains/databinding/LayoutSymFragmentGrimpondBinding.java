/*
 * Binds the layout_sym_fragment_grimpond layout, whose root is a LinearLayout, to four typed child
 * views. inflate inflates the layout detached, optionally adds it to the parent, and passes it to
 * bind. bind looks up the children by id in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymFragmentGrimpondBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the children, it is not looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvManage;

  @NonNull
  public final BaseTitleLayout titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMark;

  private LayoutSymFragmentGrimpondBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvManage, @NonNull BaseTitleLayout titleBar,
      @NonNull TextView tvDelete, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.rvManage = rvManage;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentGrimpondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentGrimpondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sym_fragment_grimpond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentGrimpondBinding bind(@NonNull View rootView) {
    // Tracks the id currently sought; the error message reports it if a lookup fails.
    int id;
    missingId: {
      id = R.id.rvManage;
      // A null result jumps past the constructor to the exception, with id still set to
      // R.id.rvManage.
      RecyclerView rvManage = ViewBindings.findChildViewById(rootView, id);
      if (rvManage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout; otherwise ClassCastException is
      // thrown here, after the lookups have succeeded.
      return new LayoutSymFragmentGrimpondBinding((LinearLayout) rootView, rvManage, titleBar,
          tvDelete, tvMark);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout whose root is a LinearLayout to four TextView fields, so callers reach
 * those children without doing their own lookups. Both inflate overloads inflate the layout and
 * pass the root to bind, and bind can also be called directly on a root inflated elsewhere.
 * Instances come only from bind, after every lookup has succeeded, so no field of a binding is
 * ever null.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymDialogSilkyhostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddStar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMarkAllRead;

  @NonNull
  public final TextView tvMarkRead;

  private LayoutSymDialogSilkyhostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddStar, @NonNull TextView tvCancel, @NonNull TextView tvMarkAllRead,
      @NonNull TextView tvMarkRead) {
    this.rootView = rootView;
    this.tvAddStar = tvAddStar;
    this.tvCancel = tvCancel;
    this.tvMarkAllRead = tvMarkAllRead;
    this.tvMarkRead = tvMarkRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymDialogSilkyhostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymDialogSilkyhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // happens separately below, and passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sym_dialog_silkyhost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymDialogSilkyhostBinding bind(@NonNull View rootView) {
    // Generated form: each missing child breaks out with its id for the error message.
    int id;
    // Suppose tvAddStar and tvCancel are found but tvMarkAllRead is not: id still holds
    // R.id.tvMarkAllRead at the break, so the message names that view, and tvMarkRead is never
    // looked up.
    missingId: {
      id = R.id.tvAddStar;
      TextView tvAddStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMarkAllRead;
      TextView tvMarkAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAllRead == null) {
        break missingId;
      }

      id = R.id.tvMarkRead;
      TextView tvMarkRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutSymDialogSilkyhostBinding((LinearLayout) rootView, tvAddStar, tvCancel,
          tvMarkAllRead, tvMarkRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

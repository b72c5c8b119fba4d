/*
 * Binds the layout_sym_mellowbush layout to typed fields: a FrameLayout root, a backButton
 * ImageView, and four TextViews named landscapeText, landscapeTextMirror, portraitText and
 * portraitTextMirror. inflate loads the layout and hands it to bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only when all five children exist. The
 * root is exposed twice, through getRoot and through the public root field, and both refer to the
 * same object.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymMellowbushBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView landscapeText;

  @NonNull
  public final TextView landscapeTextMirror;

  @NonNull
  public final TextView portraitText;

  @NonNull
  public final TextView portraitTextMirror;

  /**
   * This is the same object as rootView, because bind fills both from the view it was given.
   */
  @NonNull
  public final FrameLayout root;

  private LayoutSymMellowbushBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView landscapeText,
      @NonNull TextView landscapeTextMirror, @NonNull TextView portraitText,
      @NonNull TextView portraitTextMirror, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.landscapeText = landscapeText;
    this.landscapeTextMirror = landscapeTextMirror;
    this.portraitText = portraitText;
    this.portraitTextMirror = portraitTextMirror;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymMellowbushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymMellowbushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_sym_mellowbush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymMellowbushBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that child. The
    // exception therefore names only the first missing view. For example, a layout lacking both
    // landscapeText and portraitText reports landscapeText.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.landscapeText;
      TextView landscapeText = ViewBindings.findChildViewById(rootView, id);
      if (landscapeText == null) {
        break missingId;
      }

      id = R.id.landscapeTextMirror;
      TextView landscapeTextMirror = ViewBindings.findChildViewById(rootView, id);
      if (landscapeTextMirror == null) {
        break missingId;
      }

      id = R.id.portraitText;
      TextView portraitText = ViewBindings.findChildViewById(rootView, id);
      if (portraitText == null) {
        break missingId;
      }

      id = R.id.portraitTextMirror;
      TextView portraitTextMirror = ViewBindings.findChildViewById(rootView, id);
      if (portraitTextMirror == null) {
        break missingId;
      }

      // No lookup is needed because root is the passed view itself. The cast throws
      // ClassCastException when that view is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new LayoutSymMellowbushBinding((FrameLayout) rootView, backButton, landscapeText,
          landscapeTextMirror, portraitText, portraitTextMirror, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

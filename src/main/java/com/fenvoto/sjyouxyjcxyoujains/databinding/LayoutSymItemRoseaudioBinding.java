/*
 * Holds the roseaudio item layout's ImageView and TextView under its root LinearLayout. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and calls bind. bind
 * checks ivIllustration and then tvName, and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_item_roseaudio.
public final class LayoutSymItemRoseaudioBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView ivIllustration;
  public final android.widget.TextView tvName;

  private LayoutSymItemRoseaudioBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivIllustration, android.widget.TextView tvName) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.tvName = tvName;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSymItemRoseaudioBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params even when not attaching, and it must be non-null when
   * attachToParent is true.
   */
  public static LayoutSymItemRoseaudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_roseaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSymItemRoseaudioBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.ivIllustration;
      android.widget.ImageView ivIllustration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }
      // Reached only after ivIllustration was found, so a message naming tvName means the image
      // view was present.
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvName;
      android.widget.TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // Requires the root itself to be a LinearLayout.
      return new LayoutSymItemRoseaudioBinding((android.widget.LinearLayout) rootView, ivIllustration, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

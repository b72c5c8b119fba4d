/*
 * Holds the rootaisle item layout's root LinearLayout, one ImageView and five TextViews as final
 * fields. inflate inflates the layout unattached, adds it to the parent only on request, and
 * passes it to bind. bind looks the children up by id in field order and builds the binding only
 * if every one exists. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_item_rootaisle.
public final class LayoutSymItemRootaisleBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.ImageView ivCheck;
  public final android.widget.TextView tvAvatar;
  public final android.widget.TextView tvSender;
  public final android.widget.TextView tvDate;
  public final android.widget.TextView tvSubject;
  public final android.widget.TextView tvSnippet;

  private LayoutSymItemRootaisleBinding(android.widget.LinearLayout rootView, android.widget.ImageView ivCheck, android.widget.TextView tvAvatar, android.widget.TextView tvSender, android.widget.TextView tvDate, android.widget.TextView tvSubject, android.widget.TextView tvSnippet) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAvatar = tvAvatar;
    this.tvSender = tvSender;
    this.tvDate = tvDate;
    this.tvSubject = tvSubject;
    this.tvSnippet = tvSnippet;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSymItemRootaisleBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added through parent.addView.
   */
  public static LayoutSymItemRootaisleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_rootaisle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSymItemRootaisleBinding bind(android.view.View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id; reaching the
    // end of the block means all six views were found.
    missingId: {
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.ivCheck;
      // ivCheck is looked up first, so it is the one reported even when later views are also
      // missing.
      android.widget.ImageView ivCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvAvatar;
      android.widget.TextView tvAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvSender;
      android.widget.TextView tvSender = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvDate;
      android.widget.TextView tvDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvSubject;
      android.widget.TextView tvSubject = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvSnippet;
      android.widget.TextView tvSnippet = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSnippet == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so any other root type throws ClassCastException here.
      return new LayoutSymItemRootaisleBinding((android.widget.LinearLayout) rootView, ivCheck, tvAvatar, tvSender, tvDate, tvSubject, tvSnippet);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id with
    // no resource name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

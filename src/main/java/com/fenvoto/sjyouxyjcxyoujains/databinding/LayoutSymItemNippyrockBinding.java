/*
 * Holds the nippyrock layout's single TextView, tvFooterHint, and its root LinearLayout. inflate
 * inflates the layout without attaching it, adds the root to the parent only when asked, and calls
 * bind, which throws a NullPointerException naming tvFooterHint if that view is absent.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_item_nippyrock.
public final class LayoutSymItemNippyrockBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.LinearLayout rootView;
  public final android.widget.TextView tvFooterHint;

  private LayoutSymItemNippyrockBinding(android.widget.LinearLayout rootView, android.widget.TextView tvFooterHint) {
    this.rootView = rootView;
    this.tvFooterHint = tvFooterHint;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSymItemNippyrockBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSymItemNippyrockBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent size the root while leaving the add to the next step.
    android.view.View root = inflater.inflate(com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_nippyrock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSymItemNippyrockBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = com.fenvoto.sjyouxyjcxyoujains.R.id.tvFooterHint;
      // Searches among the views below rootView, not rootView itself.
      android.widget.TextView tvFooterHint = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFooterHint == null) {
        break missingId;
      }
      // The cast requires the root view to be a LinearLayout.
      return new LayoutSymItemNippyrockBinding((android.widget.LinearLayout) rootView, tvFooterHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

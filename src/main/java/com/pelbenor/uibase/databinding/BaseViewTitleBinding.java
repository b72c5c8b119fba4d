/*
 * Binds the title bar layout: a RelativeLayout root, also exposed as baseTitle, holding a back
 * button with its icon and text, a title text, and a right side with a custom frame, a text and an
 * icon. bind looks up each child by id in a fixed order and keeps the id being searched in a local
 * variable, so the first missing view is reported by its resource name.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.base_view_title.
public final class BaseViewTitleBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.RelativeLayout rootView;
  public final android.widget.RelativeLayout baseTitle;
  public final android.widget.LinearLayout btBack;
  public final android.widget.ImageView ivBack;
  public final android.widget.TextView tvBack;
  public final android.widget.TextView tvTitle;
  public final android.widget.FrameLayout customRightFl;
  public final android.widget.TextView tvRight;
  public final android.widget.ImageView ivRight;

  private BaseViewTitleBinding(android.widget.RelativeLayout rootView, android.widget.RelativeLayout baseTitle, android.widget.LinearLayout btBack, android.widget.ImageView ivBack, android.widget.TextView tvBack, android.widget.TextView tvTitle, android.widget.FrameLayout customRightFl, android.widget.TextView tvRight, android.widget.ImageView ivRight) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.btBack = btBack;
    this.ivBack = ivBack;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.customRightFl = customRightFl;
    this.tvRight = tvRight;
    this.ivRight = ivRight;
  }

  @Override
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  public static BaseViewTitleBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseViewTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.pelbenor.uibase.R.layout.base_view_title, parent, false);
    // parent must be non-null when attachToParent is set; otherwise the view stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseViewTitleBinding bind(android.view.View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the
    // constructor.
    missingId: {
      android.widget.RelativeLayout baseTitle = (android.widget.RelativeLayout) rootView;
      id = com.pelbenor.uibase.R.id.bt_back;
      // findChildViewById searches below the root; the cast to LinearLayout follows from the
      // generic return type and fails with ClassCastException if the view has another type.
      android.widget.LinearLayout btBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.iv_back;
      android.widget.ImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.tvBack;
      android.widget.TextView tvBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.tvTitle;
      android.widget.TextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.customRightFl;
      android.widget.FrameLayout customRightFl = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (customRightFl == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.tvRight;
      android.widget.TextView tvRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }
      id = com.pelbenor.uibase.R.id.ivRight;
      android.widget.ImageView ivRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; rootView and baseTitle are the same view.
      return new BaseViewTitleBinding((android.widget.RelativeLayout) rootView, baseTitle, btBack, ivBack, tvBack, tvTitle, customRightFl, tvRight, ivRight);
    }
    // id still holds the lookup that failed, e.g. R.id.tvTitle when the title text is absent,
    // giving a name of the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A broken layout fails here at bind time instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for a layout whose root is itself the appRoot FrameLayout, so rootView and appRoot
 * are one object. inflate always inflates the layout detached and adds it to parent only when
 * attachToParent is set; bind casts the given view without any child lookup.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.base_fragment_contain_layout.
public final class BaseFragmentContainLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final android.widget.FrameLayout rootView;
  public final android.widget.FrameLayout appRoot;

  private BaseFragmentContainLayoutBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout appRoot) {
    this.rootView = rootView;
    this.appRoot = appRoot;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static BaseFragmentContainLayoutBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseFragmentContainLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(com.pelbenor.uibase.R.layout.base_fragment_contain_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since the view is added to it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseFragmentContainLayoutBinding bind(android.view.View rootView) {
    // Throws ClassCastException when rootView is not a FrameLayout.
    return new BaseFragmentContainLayoutBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) rootView);
  }
}

/*
 * Exposes the oldcamel layout's FrameLayout contentLayout and StableFragmentTabHost tabHost as
 * final fields, which the constructor sets once. The static inflate and bind methods delegate to
 * ViewDataBinding with the default component and cast the result to this type.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_activity_oldcamel.
public abstract class LayoutSymActivityOldcamelBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.FrameLayout contentLayout;
  public final com.pelbenor.uibase.widget.tab.StableFragmentTabHost tabHost;

  /**
   * Subclasses pass in the views that mapBindings has already found; _localFieldCount is the
   * number of observable fields the binding tracks.
   */
  protected LayoutSymActivityOldcamelBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.FrameLayout contentLayout, com.pelbenor.uibase.widget.tab.StableFragmentTabHost tabHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.tabHost = tabHost;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  public static LayoutSymActivityOldcamelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<LayoutSymActivityOldcamelBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_oldcamel, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSymActivityOldcamelBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutSymActivityOldcamelBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_oldcamel, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSymActivityOldcamelBinding bind(android.view.View view) {
    return (LayoutSymActivityOldcamelBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_oldcamel);
  }
}

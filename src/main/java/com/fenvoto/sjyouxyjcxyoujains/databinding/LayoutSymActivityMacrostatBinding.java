/*
 * Exposes the macrostat layout as a data binding whose root is its only bound view, so it declares
 * no public view fields. Both inflate overloads and bind delegate to ViewDataBinding with the
 * default component and cast the result to this type.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_activity_macrostat.
public abstract class LayoutSymActivityMacrostatBinding extends androidx.databinding.ViewDataBinding {

  protected LayoutSymActivityMacrostatBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutSymActivityMacrostatBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<LayoutSymActivityMacrostatBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_macrostat, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root takes no layout params from one and nothing is attached.
   */
  public static LayoutSymActivityMacrostatBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutSymActivityMacrostatBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_macrostat, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already-inflated view of this layout instead of inflating a new one.
   */
  public static LayoutSymActivityMacrostatBinding bind(android.view.View view) {
    return (LayoutSymActivityMacrostatBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_activity_macrostat);
  }
}

/*
 * Exposes the majorcellar dialog layout's title, message and two button TextViews as final fields,
 * which the constructor fills from whatever its subclass passes in. The static inflate and bind
 * methods delegate to ViewDataBinding with the default component and cast the result to this type.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_dialog_majorcellar.
public abstract class LayoutSymDialogMajorcellarBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvMessage;
  public final android.widget.TextView btnLeft;
  public final android.widget.TextView btnRight;

  /**
   * Order matters: the subclass passes its mapped views as title, message, left and right,
   * matching this parameter list.
   */
  protected LayoutSymDialogMajorcellarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvMessage, android.widget.TextView btnLeft, android.widget.TextView btnRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  public static LayoutSymDialogMajorcellarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<LayoutSymDialogMajorcellarBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_dialog_majorcellar, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the three-argument form with a null parent and no attaching.
   */
  public static LayoutSymDialogMajorcellarBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutSymDialogMajorcellarBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_dialog_majorcellar, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the same default component that inflate passes.
   */
  public static LayoutSymDialogMajorcellarBinding bind(android.view.View view) {
    return (LayoutSymDialogMajorcellarBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_dialog_majorcellar);
  }
}

/*
 * Exposes the randomparam item layout's five TextView fields, which the constructor fills from the
 * views its subclass maps. The static inflate and bind methods delegate to ViewDataBinding with
 * the default component and cast the result to this type.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_item_randomparam.
public abstract class LayoutSymItemRandomparamBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView monthText;
  public final android.widget.TextView periodText;
  public final android.widget.TextView principalValue;
  public final android.widget.TextView interestValue;
  public final android.widget.TextView paymentValue;

  /**
   * The five views arrive in the order monthText, periodText, principalValue, interestValue,
   * paymentValue; passing them in another order would assign them to the wrong fields without any
   * error.
   */
  protected LayoutSymItemRandomparamBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView monthText, android.widget.TextView periodText, android.widget.TextView principalValue, android.widget.TextView interestValue, android.widget.TextView paymentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthText = monthText;
    this.periodText = periodText;
    this.principalValue = principalValue;
    this.interestValue = interestValue;
    this.paymentValue = paymentValue;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  public static LayoutSymItemRandomparamBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<LayoutSymItemRandomparamBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_randomparam, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSymItemRandomparamBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<LayoutSymItemRandomparamBinding>inflateInternal(inflater, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_randomparam, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSymItemRandomparamBinding bind(android.view.View view) {
    return (LayoutSymItemRandomparamBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.fenvoto.sjyouxyjcxyoujains.R.layout.layout_sym_item_randomparam);
  }
}

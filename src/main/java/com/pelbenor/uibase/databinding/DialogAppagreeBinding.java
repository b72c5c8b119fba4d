/*
 * Holds the four text views of the agreement dialog layout, in the order title, message, cancel
 * and confirm. The binding is made either by inflating that layout or by attaching to a view that
 * was already inflated from it, and every static method uses the default binding component.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.dialog_appagree.
public abstract class DialogAppagreeBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView tvTitle;
  public final android.widget.TextView tvMsg;
  public final android.widget.TextView btnCancel;
  public final android.widget.TextView btnConfirm;

  protected DialogAppagreeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, android.widget.TextView tvTitle, android.widget.TextView tvMsg, android.widget.TextView btnCancel, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters to the inflated view.
   */
  public static DialogAppagreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<DialogAppagreeBinding>inflateInternal(inflater, com.pelbenor.uibase.R.layout.dialog_appagree, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent. The agreement dialog uses this form before it passes the root to
   * setContentView.
   */
  public static DialogAppagreeBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<DialogAppagreeBinding>inflateInternal(inflater, com.pelbenor.uibase.R.layout.dialog_appagree, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from this same layout, cast to this type.
   */
  public static DialogAppagreeBinding bind(android.view.View view) {
    return (DialogAppagreeBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.pelbenor.uibase.R.layout.dialog_appagree);
  }
}

/*
 * Declares the data-binding contract for layout_sym_windyclock: two button text views and three
 * bindable string variables, content, sure and cancel, whose setters are left abstract. The
 * getters read the protected fields directly, so they return whatever a concrete setter last
 * stored. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.layout_sym_windyclock, using the default binding component unless one is passed.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvoto.sjyouxyjcxyoujains.R;

public abstract class LayoutSymWindyclockBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @Bindable
  protected String mCancel;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mSure;

  /**
   * _localFieldCount is the number of observed local fields handed to ViewDataBinding; the
   * concrete class passes 0.
   */
  protected LayoutSymWindyclockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  public abstract void setSure(@Nullable String sure);

  @Nullable
  public String getSure() {
    return mSure;
  }

  public abstract void setCancel(@Nullable String cancel);

  @Nullable
  public String getCancel() {
    return mCancel;
  }

  @NonNull
  public static LayoutSymWindyclockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSymWindyclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSymWindyclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is set and returns the
    // binding typed as this class.
    return ViewDataBinding.<LayoutSymWindyclockBinding>inflateInternal(inflater, R.layout.layout_sym_windyclock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSymWindyclockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSymWindyclockBinding>inflateInternal(inflater, R.layout.layout_sym_windyclock, null, false, component);
  }

  public static LayoutSymWindyclockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSymWindyclockBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSymWindyclockBinding)bind(component, view, R.layout.layout_sym_windyclock);
  }
}

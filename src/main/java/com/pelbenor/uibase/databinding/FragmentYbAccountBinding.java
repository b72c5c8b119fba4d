/*
 * Declares the abstract data binding holder for R.layout.fragment_yb_account, exposing the title
 * bar and the logout and delete rows as final fields. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach
 * ViewDataBinding.bind. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass passes the already located views to the
 * constructor, which assigns them once.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class FragmentYbAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountDelete;

  @NonNull
  public final LinearLayout accountLogout;

  @NonNull
  public final BaseTitleLayout titleview;

  /**
   * The parameter order is accountDelete, accountLogout, titleview. A subclass must pass its views
   * in that order, whatever slots they came from.
   */
  public FragmentYbAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountDelete, LinearLayout accountLogout, BaseTitleLayout titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountDelete = accountDelete;
    this.accountLogout = accountLogout;
    this.titleview = titleview;
  }

  @NonNull
  public static FragmentYbAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYbAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYbAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library, so with it true the inflated tree is attached to
    // root.
    return ViewDataBinding.<FragmentYbAccountBinding>inflateInternal(inflater, R.layout.fragment_yb_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYbAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses no parent and no attachment, so the caller receives a detached tree.
    return ViewDataBinding.<FragmentYbAccountBinding>inflateInternal(inflater, R.layout.fragment_yb_account, null, false, component);
  }

  public static FragmentYbAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYbAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The general ViewDataBinding returned for this layout id is narrowed to this type.
    return (FragmentYbAccountBinding)bind(component, view, R.layout.fragment_yb_account);
  }
}

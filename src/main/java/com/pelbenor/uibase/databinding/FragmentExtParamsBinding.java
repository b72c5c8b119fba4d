/*
 * Declares the abstract data binding holder for R.layout.fragment_ext_params. It exposes the title
 * bar, the parameters container, the log panel, the log text view and the copy button as final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * both bind overloads end in ViewDataBinding.bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The fields are set only through the constructor, which a
 * subclass calls with views it has already resolved.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class FragmentExtParamsBinding extends ViewDataBinding {
  @NonNull
  public final Button copyLog;

  @NonNull
  public final TextView logContent;

  @NonNull
  public final LinearLayout logPanel;

  @NonNull
  public final LinearLayout paramsContainer;

  @NonNull
  public final BaseTitleLayout titleview;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive already found, in the
   * order the parameters list them.
   */
  public FragmentExtParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyLog, TextView logContent, LinearLayout logPanel, LinearLayout paramsContainer,
      BaseTitleLayout titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyLog = copyLog;
    this.logContent = logContent;
    this.logPanel = logPanel;
    this.paramsContainer = paramsContainer;
    this.titleview = titleview;
  }

  @NonNull
  public static FragmentExtParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExtParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike an inflate-then-addView approach, attachToRoot is passed to the library itself, so
    // with it true the new tree is attached to root.
    return ViewDataBinding.<FragmentExtParamsBinding>inflateInternal(inflater, R.layout.fragment_ext_params, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExtParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses no parent and no attachment, so the caller receives a detached view tree.
    return ViewDataBinding.<FragmentExtParamsBinding>inflateInternal(inflater, R.layout.fragment_ext_params, null, false, component);
  }

  public static FragmentExtParamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExtParamsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, which is narrowed here for this layout id.
    return (FragmentExtParamsBinding)bind(component, view, R.layout.fragment_ext_params);
  }
}

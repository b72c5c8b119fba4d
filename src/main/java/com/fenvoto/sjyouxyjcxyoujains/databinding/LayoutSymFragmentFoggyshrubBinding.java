/*
 * Declares the typed handle for the layout_sym_fragment_foggyshrub layout: eleven final view
 * references plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * subclass constructor fills the fields through the protected constructor here. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

/**
 * Abstract so that a subclass supplies the views it has located; every field below is final and
 * set once in the constructor.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutSymFragmentFoggyshrubBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstMonthValue;

  @NonNull
  public final TextView loanAmountHint;

  @NonNull
  public final TextView methodEqualPayment;

  @NonNull
  public final TextView methodEqualPrincipal;

  @NonNull
  public final RecyclerView scheduleContainer;

  @NonNull
  public final TextView summaryLabel;

  @NonNull
  public final BaseTitleLayout titleView;

  @NonNull
  public final TextView totalInterestValue;

  @NonNull
  public final TextView totalMonthsValue;

  @NonNull
  public final TextView totalPaymentValue;

  @NonNull
  public final TextView yearValue;

  /**
   * Stores views that the subclass has already found. The subclass passes 0 for _localFieldCount,
   * so no observable fields are tracked.
   */
  protected LayoutSymFragmentFoggyshrubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView firstMonthValue, TextView loanAmountHint,
      TextView methodEqualPayment, TextView methodEqualPrincipal, RecyclerView scheduleContainer,
      TextView summaryLabel, BaseTitleLayout titleView, TextView totalInterestValue,
      TextView totalMonthsValue, TextView totalPaymentValue, TextView yearValue) {
    // The base class gets the root and field count before any field is assigned, because Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstMonthValue = firstMonthValue;
    this.loanAmountHint = loanAmountHint;
    this.methodEqualPayment = methodEqualPayment;
    this.methodEqualPrincipal = methodEqualPrincipal;
    this.scheduleContainer = scheduleContainer;
    this.summaryLabel = summaryLabel;
    this.titleView = titleView;
    this.totalInterestValue = totalInterestValue;
    this.totalMonthsValue = totalMonthsValue;
    this.totalPaymentValue = totalPaymentValue;
    this.yearValue = yearValue;
  }

  /**
   * Inflates with a parent whose layout parameters apply; when attachToRoot is true, the new view
   * is also added to root.
   */
  @NonNull
  public static LayoutSymFragmentFoggyshrubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSymFragmentFoggyshrubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one call, keyed by this layout id.
    return ViewDataBinding.<LayoutSymFragmentFoggyshrubBinding>inflateInternal(inflater, R.layout.layout_sym_fragment_foggyshrub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSymFragmentFoggyshrubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller receives the root detached and must add it to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSymFragmentFoggyshrubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the parentless inflate above.
    return ViewDataBinding.<LayoutSymFragmentFoggyshrubBinding>inflateInternal(inflater, R.layout.layout_sym_fragment_foggyshrub, null, false, component);
  }

  public static LayoutSymFragmentFoggyshrubBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSymFragmentFoggyshrubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind call returns a binding for this layout, which holds when the
    // view came from layout_sym_fragment_foggyshrub.
    return (LayoutSymFragmentFoggyshrubBinding)bind(component, view, R.layout.layout_sym_fragment_foggyshrub);
  }
}

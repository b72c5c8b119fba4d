/*
 * Declares the data-binding holder for the layout_sym_fragment_temporalscore layout, exposing
 * thirteen views as final fields. These are five EditText inputs named for loan amount, years,
 * rate, rate multiplier and first repayment, TextView options named for loan type and repayment
 * method, a rate date text, calculate and reset texts, and a BaseTitleLayout title. Instances come
 * from the static bind and inflate factories, which pass this layout id to the ViewDataBinding
 * base so the runtime builds the concrete subclass. That subclass supplies the views once through
 * the protected constructor.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class LayoutSymFragmentTemporalscoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView calculateButton;

  @NonNull
  public final EditText firstRepayValue;

  @NonNull
  public final EditText loanAmountValue;

  @NonNull
  public final TextView loanTypeCommercial;

  @NonNull
  public final TextView loanTypeFund;

  @NonNull
  public final EditText loanYearsValue;

  @NonNull
  public final TextView methodEqualPayment;

  @NonNull
  public final TextView methodEqualPrincipal;

  @NonNull
  public final TextView rateDateText;

  @NonNull
  public final EditText rateMultiplierValue;

  @NonNull
  public final EditText rateValue;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final BaseTitleLayout titleView;

  /**
   * Views arrive ordered alphabetically by field name; the subclass picks each one from its own
   * slot number.
   */
  protected LayoutSymFragmentTemporalscoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView calculateButton, EditText firstRepayValue,
      EditText loanAmountValue, TextView loanTypeCommercial, TextView loanTypeFund,
      EditText loanYearsValue, TextView methodEqualPayment, TextView methodEqualPrincipal,
      TextView rateDateText, EditText rateMultiplierValue, EditText rateValue, TextView resetText,
      BaseTitleLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculateButton = calculateButton;
    this.firstRepayValue = firstRepayValue;
    this.loanAmountValue = loanAmountValue;
    this.loanTypeCommercial = loanTypeCommercial;
    this.loanTypeFund = loanTypeFund;
    this.loanYearsValue = loanYearsValue;
    this.methodEqualPayment = methodEqualPayment;
    this.methodEqualPrincipal = methodEqualPrincipal;
    this.rateDateText = rateDateText;
    this.rateMultiplierValue = rateMultiplierValue;
    this.rateValue = rateValue;
    this.resetText = resetText;
    this.titleView = titleView;
  }

  /**
   * Uses the default component, which is null unless one was set through DataBindingUtil.
   */
  public static LayoutSymFragmentTemporalscoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSymFragmentTemporalscoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the runtime creates for view under this layout id, cast to this type.
    return (LayoutSymFragmentTemporalscoreBinding)bind(component, view, R.layout.layout_sym_fragment_temporalscore);
  }

  @NonNull
  public static LayoutSymFragmentTemporalscoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload, so the result is detached and the caller must attach its
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSymFragmentTemporalscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters for the inflated view and receives it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSymFragmentTemporalscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, creating the binding and mapping its views
    // in one step.
    return (LayoutSymFragmentTemporalscoreBinding)inflateInternal(inflater, R.layout.layout_sym_fragment_temporalscore, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSymFragmentTemporalscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a standalone tree with no parent-derived layout params.
    return (LayoutSymFragmentTemporalscoreBinding)inflateInternal(inflater, R.layout.layout_sym_fragment_temporalscore, null, false, component);
  }
}

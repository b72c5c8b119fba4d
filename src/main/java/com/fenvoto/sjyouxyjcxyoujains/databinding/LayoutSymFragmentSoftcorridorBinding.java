/*
 * Declares the data-binding holder for the layout_sym_fragment_softcorridor layout. It keeps one
 * final field per view that code reaches: twenty MaterialButton keys named for the digits zero to
 * nine, the arithmetic operators, bracket, percent, dot, clear, delete and equals, plus a display
 * TextView and a BaseTitleLayout title. Outside code gets instances through the static bind and
 * inflate factories, which pass this layout id to the ViewDataBinding base so the data-binding
 * runtime builds the matching subclass. That subclass fills the fields once in the constructor, so
 * a holder stays tied to the one view tree it was built from.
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

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.google.android.material.button.MaterialButton;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class LayoutSymFragmentSoftcorridorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBracket;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDivide;

  @NonNull
  public final MaterialButton btnDot;

  @NonNull
  public final MaterialButton btnEight;

  @NonNull
  public final MaterialButton btnEqual;

  @NonNull
  public final MaterialButton btnFive;

  @NonNull
  public final MaterialButton btnFour;

  @NonNull
  public final MaterialButton btnMinus;

  @NonNull
  public final MaterialButton btnMultiply;

  @NonNull
  public final MaterialButton btnNine;

  @NonNull
  public final MaterialButton btnOne;

  @NonNull
  public final MaterialButton btnPercent;

  @NonNull
  public final MaterialButton btnPlus;

  @NonNull
  public final MaterialButton btnSeven;

  @NonNull
  public final MaterialButton btnSix;

  @NonNull
  public final MaterialButton btnThree;

  @NonNull
  public final MaterialButton btnTwo;

  @NonNull
  public final MaterialButton btnZero;

  @NonNull
  public final TextView displayText;

  @NonNull
  public final BaseTitleLayout titleView;

  /**
   * Receives every view already resolved by the subclass, ordered alphabetically by field name
   * rather than by position in the layout. _localFieldCount is the number of observable fields the
   * base should watch.
   */
  protected LayoutSymFragmentSoftcorridorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnBracket, MaterialButton btnClear,
      MaterialButton btnDelete, MaterialButton btnDivide, MaterialButton btnDot,
      MaterialButton btnEight, MaterialButton btnEqual, MaterialButton btnFive,
      MaterialButton btnFour, MaterialButton btnMinus, MaterialButton btnMultiply,
      MaterialButton btnNine, MaterialButton btnOne, MaterialButton btnPercent,
      MaterialButton btnPlus, MaterialButton btnSeven, MaterialButton btnSix,
      MaterialButton btnThree, MaterialButton btnTwo, MaterialButton btnZero, TextView displayText,
      BaseTitleLayout titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBracket = btnBracket;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEight = btnEight;
    this.btnEqual = btnEqual;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnPercent = btnPercent;
    this.btnPlus = btnPlus;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.displayText = displayText;
    this.titleView = titleView;
  }

  /**
   * Shortcut for bind(view, component) using the default DataBindingComponent, which is null
   * unless one was set through DataBindingUtil.
   */
  public static LayoutSymFragmentSoftcorridorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSymFragmentSoftcorridorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind matches the view against this layout id and returns the binding the runtime
    // created for it; the cast holds because that binding was built for this layout.
    return (LayoutSymFragmentSoftcorridorBinding)bind(component, view, R.layout.layout_sym_fragment_softcorridor);
  }

  @NonNull
  public static LayoutSymFragmentSoftcorridorBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates with no parent and without
    // attaching, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSymFragmentSoftcorridorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. root supplies layout
    // parameters and, when attachToRoot is true, receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSymFragmentSoftcorridorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which creates the binding and
    // maps its views in the same step.
    return (LayoutSymFragmentSoftcorridorBinding)inflateInternal(inflater, R.layout.layout_sym_fragment_softcorridor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSymFragmentSoftcorridorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree whose root has no layout params taken from a
    // parent.
    return (LayoutSymFragmentSoftcorridorBinding)inflateInternal(inflater, R.layout.layout_sym_fragment_softcorridor, null, false, component);
  }
}

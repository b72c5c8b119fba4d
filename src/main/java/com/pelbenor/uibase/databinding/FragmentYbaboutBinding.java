/*
 * Declares the abstract data binding holder for R.layout.fragment_ybabout. Its final fields are
 * the title bar, four LinearLayout rows (yh, ys, vip, account), the vip and account dividers, and
 * the email row with its text view. Each inflate overload calls ViewDataBinding.inflateInternal
 * with that layout id, and each bind overload calls ViewDataBinding.bind. The component-free
 * overloads pass DataBindingUtil.getDefaultComponent(). The fields are filled once by the
 * constructor, using views a subclass has already located.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public abstract class FragmentYbaboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutAccount;

  /**
   * This is typed as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View aboutAccountDivider;

  @NonNull
  public final LinearLayout aboutEmail;

  @NonNull
  public final TextView aboutEmailText;

  @NonNull
  public final LinearLayout aboutVip;

  @NonNull
  public final View aboutVipDivider;

  @NonNull
  public final LinearLayout aboutYh;

  @NonNull
  public final LinearLayout aboutYs;

  @NonNull
  public final BaseTitleLayout titleview;

  /**
   * The parameter order is alphabetical by field, not by position in the layout. A subclass must
   * match this order when passing its views.
   */
  public FragmentYbaboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutAccount, View aboutAccountDivider, LinearLayout aboutEmail,
      TextView aboutEmailText, LinearLayout aboutVip, View aboutVipDivider, LinearLayout aboutYh,
      LinearLayout aboutYs, BaseTitleLayout titleview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAccount = aboutAccount;
    this.aboutAccountDivider = aboutAccountDivider;
    this.aboutEmail = aboutEmail;
    this.aboutEmailText = aboutEmailText;
    this.aboutVip = aboutVip;
    this.aboutVipDivider = aboutVipDivider;
    this.aboutYh = aboutYh;
    this.aboutYs = aboutYs;
    this.titleview = titleview;
  }

  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library, so with it true the new tree is attached to
    // root.
    return ViewDataBinding.<FragmentYbaboutBinding>inflateInternal(inflater, R.layout.fragment_ybabout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentYbaboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This uses a null parent and no attachment, so the caller receives a detached view tree.
    return ViewDataBinding.<FragmentYbaboutBinding>inflateInternal(inflater, R.layout.fragment_ybabout, null, false, component);
  }

  public static FragmentYbaboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYbaboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this layout id is narrowed to this type.
    return (FragmentYbaboutBinding)bind(component, view, R.layout.fragment_ybabout);
  }
}

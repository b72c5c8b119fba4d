/*
 * Binds the layout_sym_privatecolumn layout to typed fields under a FrameLayout root: three
 * FrameLayout cards, three divider views and three AppCompatTextViews for hour, minute and second,
 * plus a BaseTitleLayout title. inflate loads the layout and passes the result to bind. bind finds
 * all ten children by id in a fixed order and only then calls the private constructor, so every
 * public field of a returned binding is set. bind also accepts a view inflated elsewhere, as long
 * as that view is a FrameLayout containing all ten ids.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymPrivatecolumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardHour;

  @NonNull
  public final FrameLayout cardMinute;

  @NonNull
  public final FrameLayout cardSecond;

  /**
   * The divider fields are typed only as View, so a child of any view class under these ids is
   * accepted without a narrowing cast.
   */
  @NonNull
  public final View dividerHour;

  @NonNull
  public final View dividerMinute;

  @NonNull
  public final View dividerSecond;

  /**
   * BaseTitleLayout comes from the uibase library; bind requires it like every other child, and
   * there is no fallback when it is absent.
   */
  @NonNull
  public final BaseTitleLayout title;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  private LayoutSymPrivatecolumnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardHour, @NonNull FrameLayout cardMinute,
      @NonNull FrameLayout cardSecond, @NonNull View dividerHour, @NonNull View dividerMinute,
      @NonNull View dividerSecond, @NonNull BaseTitleLayout title,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute,
      @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.cardHour = cardHour;
    this.cardMinute = cardMinute;
    this.cardSecond = cardSecond;
    this.dividerHour = dividerHour;
    this.dividerMinute = dividerMinute;
    this.dividerSecond = dividerSecond;
    this.title = title;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymPrivatecolumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymPrivatecolumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here, and attaching happens separately below. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_sym_privatecolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymPrivatecolumnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. A missing child breaks out
    // with id set to its id, and getResourceName turns that id into a readable name. For example,
    // a layout without tvMinute passes cardHour through tvHour and then reports tvMinute.
    missingId: {
      id = R.id.cardHour;
      // Assigning the result to a FrameLayout variable casts the found view. A child with this id
      // but of another type therefore throws ClassCastException here, not the missing-view error.
      FrameLayout cardHour = ViewBindings.findChildViewById(rootView, id);
      if (cardHour == null) {
        break missingId;
      }

      id = R.id.cardMinute;
      FrameLayout cardMinute = ViewBindings.findChildViewById(rootView, id);
      if (cardMinute == null) {
        break missingId;
      }

      id = R.id.cardSecond;
      FrameLayout cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.dividerHour;
      View dividerHour = ViewBindings.findChildViewById(rootView, id);
      if (dividerHour == null) {
        break missingId;
      }

      id = R.id.dividerMinute;
      View dividerMinute = ViewBindings.findChildViewById(rootView, id);
      if (dividerMinute == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      AppCompatTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      AppCompatTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root cast runs last. A root that holds all ten children but is not a FrameLayout still
      // fails here with ClassCastException.
      return new LayoutSymPrivatecolumnBinding((FrameLayout) rootView, cardHour, cardMinute,
          cardSecond, dividerHour, dividerMinute, dividerSecond, title, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

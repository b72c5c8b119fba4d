/*
 * Binds layout_sym_fragment_shyice, a FrameLayout root, to typed final fields: eight LinearLayout
 * cards, a BaseTitleLayout, and the root itself. Both inflate overloads inflate the layout and
 * hand the root to bind. bind checks the nine children by id in a fixed order and only then calls
 * the private constructor, so a binding never holds a null view. If any child is missing, bind
 * throws a NullPointerException naming the first missing id instead of returning.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymFragmentShyiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardBarrage;

  @NonNull
  public final LinearLayout cardCalculator;

  @NonNull
  public final LinearLayout cardCompass;

  @NonNull
  public final LinearLayout cardFlashlight;

  @NonNull
  public final LinearLayout cardLevel;

  @NonNull
  public final LinearLayout cardLoan;

  @NonNull
  public final LinearLayout cardTimeScreen;

  @NonNull
  public final LinearLayout cardWheel;

  /**
   * Same object as rootView and getRoot(): bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final FrameLayout tabtthrid;

  @NonNull
  public final BaseTitleLayout titleBar;

  /**
   * Private, so only bind creates instances, and only after all nine lookups have succeeded.
   */
  private LayoutSymFragmentShyiceBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardBarrage, @NonNull LinearLayout cardCalculator,
      @NonNull LinearLayout cardCompass, @NonNull LinearLayout cardFlashlight,
      @NonNull LinearLayout cardLevel, @NonNull LinearLayout cardLoan,
      @NonNull LinearLayout cardTimeScreen, @NonNull LinearLayout cardWheel,
      @NonNull FrameLayout tabtthrid, @NonNull BaseTitleLayout titleBar) {
    this.rootView = rootView;
    this.cardBarrage = cardBarrage;
    this.cardCalculator = cardCalculator;
    this.cardCompass = cardCompass;
    this.cardFlashlight = cardFlashlight;
    this.cardLevel = cardLevel;
    this.cardLoan = cardLoan;
    this.cardTimeScreen = cardTimeScreen;
    this.cardWheel = cardWheel;
    this.tabtthrid = tabtthrid;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentShyiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's own layout_ attributes get no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentShyiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's root rather than the
    // parent. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sym_fragment_shyice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentShyiceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The cards are checked first, then titleBar; if several views are missing, the message names
    // whichever comes first in this order.
    missingId: {
      id = R.id.cardBarrage;
      LinearLayout cardBarrage = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrage == null) {
        break missingId;
      }

      id = R.id.cardCalculator;
      LinearLayout cardCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cardCalculator == null) {
        break missingId;
      }

      id = R.id.cardCompass;
      LinearLayout cardCompass = ViewBindings.findChildViewById(rootView, id);
      if (cardCompass == null) {
        break missingId;
      }

      id = R.id.cardFlashlight;
      LinearLayout cardFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (cardFlashlight == null) {
        break missingId;
      }

      id = R.id.cardLevel;
      LinearLayout cardLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardLevel == null) {
        break missingId;
      }

      id = R.id.cardLoan;
      LinearLayout cardLoan = ViewBindings.findChildViewById(rootView, id);
      if (cardLoan == null) {
        break missingId;
      }

      id = R.id.cardTimeScreen;
      LinearLayout cardTimeScreen = ViewBindings.findChildViewById(rootView, id);
      if (cardTimeScreen == null) {
        break missingId;
      }

      id = R.id.cardWheel;
      LinearLayout cardWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWheel == null) {
        break missingId;
      }

      // The root is cast before titleBar is looked up, so a root that is not a FrameLayout fails
      // with ClassCastException even if titleBar is also missing.
      FrameLayout tabtthrid = (FrameLayout) rootView;

      id = R.id.titleBar;
      // Typed lookup: a view with this id that is not a BaseTitleLayout fails with
      // ClassCastException.
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new LayoutSymFragmentShyiceBinding((FrameLayout) rootView, cardBarrage, cardCalculator,
          cardCompass, cardFlashlight, cardLevel, cardLoan, cardTimeScreen, cardWheel, tabtthrid,
          titleBar);
    }
    // id still holds the lookup that broke out, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

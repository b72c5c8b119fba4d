/*
 * Binds the layout_sym_fragment_fuzzywrench layout, whose root is a FrameLayout, to typed fields.
 * The inflate overloads inflate the layout detached, optionally add it to the parent, and then
 * call bind. bind looks up eleven required child views by id in a fixed order. The first lookup
 * that returns null stops the search and the method throws a NullPointerException naming that id;
 * otherwise the private constructor stores the views. The tabtwo field is not looked up but is the
 * root view itself.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.fenvoto.sjyouxyjcxyoujains.ui.checkin.SlideToCheckInView;

public final class LayoutSymFragmentFuzzywrenchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dotsContainer;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout recordCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final SlideToCheckInView sliderCheckin;

  @NonNull
  public final FrameLayout tabtwo;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvTabDone;

  @NonNull
  public final TextView tvTabPending;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances come from bind, which has already checked every view for null.
   */
  private LayoutSymFragmentFuzzywrenchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dotsContainer, @NonNull ImageView imgDone,
      @NonNull LinearLayout recordCard, @NonNull RecyclerView rvCards,
      @NonNull SlideToCheckInView sliderCheckin, @NonNull FrameLayout tabtwo,
      @NonNull TextView tvEmpty, @NonNull TextView tvMonth, @NonNull TextView tvStreak,
      @NonNull TextView tvTabDone, @NonNull TextView tvTabPending, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
    this.imgDone = imgDone;
    this.recordCard = recordCard;
    this.rvCards = rvCards;
    this.sliderCheckin = sliderCheckin;
    this.tabtwo = tabtwo;
    this.tvEmpty = tvEmpty;
    this.tvMonth = tvMonth;
    this.tvStreak = tvStreak;
    this.tvTabDone = tvTabDone;
    this.tvTabPending = tvTabPending;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentFuzzywrenchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentFuzzywrenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view separately, so bind receives the inflated
    // root rather than the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_sym_fragment_fuzzywrench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentFuzzywrenchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can report which view
    // was missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception.
    missingId: {
      id = R.id.dotsContainer;
      // findChildViewById searches the views under rootView; on null, the break leaves id set to
      // R.id.dotsContainer.
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      id = R.id.imgDone;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.recordCard;
      LinearLayout recordCard = ViewBindings.findChildViewById(rootView, id);
      if (recordCard == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.sliderCheckin;
      SlideToCheckInView sliderCheckin = ViewBindings.findChildViewById(rootView, id);
      if (sliderCheckin == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so a root that is not a FrameLayout
      // throws ClassCastException instead of the missing-id error.
      FrameLayout tabtwo = (FrameLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStreak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tvTabDone;
      TextView tvTabDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDone == null) {
        break missingId;
      }

      id = R.id.tvTabPending;
      TextView tvTabPending = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPending == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached when all eleven lookups succeed; rootView is passed twice, as rootView and as
      // tabtwo.
      return new LayoutSymFragmentFuzzywrenchBinding((FrameLayout) rootView, dotsContainer, imgDone,
          recordCard, rvCards, sliderCheckin, tabtwo, tvEmpty, tvMonth, tvStreak, tvTabDone,
          tvTabPending, tvTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

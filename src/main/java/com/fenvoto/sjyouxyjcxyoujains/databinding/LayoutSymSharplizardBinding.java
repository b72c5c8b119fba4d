/*
 * Wraps an inflated layout_sym_sharplizard view tree and gives typed access to its LinearLayout
 * root, the compass dial and the direction text. Both inflate overloads end in bind, which looks
 * up each required child by id. It then either builds the instance or throws, naming the absent
 * view.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolCompassDialView;

public final class LayoutSymSharplizardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyToolCompassDialView compassDial;

  @NonNull
  public final TextView tvDirection;

  private LayoutSymSharplizardBinding(@NonNull LinearLayout rootView,
      @NonNull SyToolCompassDialView compassDial, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.compassDial = compassDial;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymSharplizardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymSharplizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because true would make the inflater
    // return the parent instead of the layout root that bind needs. The parent still supplies
    // layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_sym_sharplizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymSharplizardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view; if only
    // tvDirection is absent, the message carries that entry. The root must be a LinearLayout or
    // the cast throws.
    missingId: {
      id = R.id.compassDial;
      SyToolCompassDialView compassDial = ViewBindings.findChildViewById(rootView, id);
      if (compassDial == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      return new LayoutSymSharplizardBinding((LinearLayout) rootView, compassDial, tvDirection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

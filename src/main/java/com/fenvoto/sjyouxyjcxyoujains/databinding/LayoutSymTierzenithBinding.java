/*
 * Holds typed references into the layout_sym_tierzenith tree: a LinearLayout root, a title image,
 * a result text, a plain start view, a tabone frame, a turntable view and a frame named
 * turntableWrap. The inflate overloads create the views and hand the root to bind. bind looks up
 * all six children by id and either returns a complete binding or throws for the first one it
 * cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolTurntableCenterView;

public final class LayoutSymTierzenithBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageTitle;

  @NonNull
  public final TextView result;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View start;

  @NonNull
  public final FrameLayout tabone;

  @NonNull
  public final SyToolTurntableCenterView turntable;

  @NonNull
  public final FrameLayout turntableWrap;

  private LayoutSymTierzenithBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pageTitle, @NonNull TextView result, @NonNull View start,
      @NonNull FrameLayout tabone, @NonNull SyToolTurntableCenterView turntable,
      @NonNull FrameLayout turntableWrap) {
    this.rootView = rootView;
    this.pageTitle = pageTitle;
    this.result = result;
    this.start = start;
    this.tabone = tabone;
    this.turntable = turntable;
    this.turntableWrap = turntableWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymTierzenithBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymTierzenithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent; addView then attaches it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sym_tierzenith, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymTierzenithBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: pageTitle, result, start, tabone, turntable, turntableWrap. If
    // both result and turntable are absent, the break happens at result and only result is
    // reported. A root that is not a LinearLayout fails the cast at the end instead.
    missingId: {
      id = R.id.pageTitle;
      ImageView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.start;
      View start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tabone;
      FrameLayout tabone = ViewBindings.findChildViewById(rootView, id);
      if (tabone == null) {
        break missingId;
      }

      id = R.id.turntable;
      SyToolTurntableCenterView turntable = ViewBindings.findChildViewById(rootView, id);
      if (turntable == null) {
        break missingId;
      }

      id = R.id.turntableWrap;
      FrameLayout turntableWrap = ViewBindings.findChildViewById(rootView, id);
      if (turntableWrap == null) {
        break missingId;
      }

      return new LayoutSymTierzenithBinding((LinearLayout) rootView, pageTitle, result, start,
          tabone, turntable, turntableWrap);
    }
    // getResourceName turns the int id into its package:type/entry name so the message identifies
    // the view. It throws Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

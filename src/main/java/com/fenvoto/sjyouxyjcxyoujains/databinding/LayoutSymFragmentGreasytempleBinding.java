/*
 * Binds the layout_sym_fragment_greasytemple layout to typed fields; its root is a FrameLayout.
 * bind treats the root itself as flashlightRoot, then looks up five required children by id. A
 * null lookup ends the search and throws a NullPointerException naming the id that failed. inflate
 * inflates the layout detached, adds it to the parent when asked, and then binds it.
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

public final class LayoutSymFragmentGreasytempleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flashlightRoot;

  @NonNull
  public final LinearLayout permissionBanner;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final LinearLayout switchKnob;

  @NonNull
  public final FrameLayout switchTrack;

  @NonNull
  public final BaseTitleLayout titleBar;

  private LayoutSymFragmentGreasytempleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flashlightRoot, @NonNull LinearLayout permissionBanner,
      @NonNull FrameLayout switchContainer, @NonNull LinearLayout switchKnob,
      @NonNull FrameLayout switchTrack, @NonNull BaseTitleLayout titleBar) {
    this.rootView = rootView;
    this.flashlightRoot = flashlightRoot;
    this.permissionBanner = permissionBanner;
    this.switchContainer = switchContainer;
    this.switchKnob = switchKnob;
    this.switchTrack = switchTrack;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentGreasytempleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentGreasytempleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root and attaching happens afterwards.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_sym_fragment_greasytemple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentGreasytempleBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      // The cast comes first and needs no id; a root that is not a FrameLayout throws
      // ClassCastException before any lookup.
      FrameLayout flashlightRoot = (FrameLayout) rootView;

      id = R.id.permissionBanner;
      // Searches beneath rootView; on null, the break leaves id as R.id.permissionBanner for the
      // message.
      LinearLayout permissionBanner = ViewBindings.findChildViewById(rootView, id);
      if (permissionBanner == null) {
        break missingId;
      }

      id = R.id.switchContainer;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.switchKnob;
      LinearLayout switchKnob = ViewBindings.findChildViewById(rootView, id);
      if (switchKnob == null) {
        break missingId;
      }

      id = R.id.switchTrack;
      FrameLayout switchTrack = ViewBindings.findChildViewById(rootView, id);
      if (switchTrack == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all five lookups have returned views.
      return new LayoutSymFragmentGreasytempleBinding((FrameLayout) rootView, flashlightRoot,
          permissionBanner, switchContainer, switchKnob, switchTrack, titleBar);
    }
    // Resolves the id to its resource name, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_sym_fragment_muddymirror layout, whose root is a FrameLayout, to typed fields.
 * bind looks up three required children by id and stores the root itself as minenav. The first
 * null lookup throws a NullPointerException naming that id, and inflate feeds a freshly inflated
 * view into bind.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentMuddymirrorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as minenav.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnFeedback;

  @NonNull
  public final FrameLayout minenav;

  @NonNull
  public final TextView name;

  private LayoutSymFragmentMuddymirrorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAbout, @NonNull LinearLayout btnFeedback,
      @NonNull FrameLayout minenav, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnFeedback = btnFeedback;
    this.minenav = minenav;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentMuddymirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentMuddymirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned. It is added to parent afterwards
    // when attachToParent is true, which fails at addView if parent is null.
    View root = inflater.inflate(R.layout.layout_sym_fragment_muddymirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentMuddymirrorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failure can be reported after the block.
    int id;
    missingId: {
      id = R.id.btnAbout;
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root of another type throws
      // ClassCastException rather than the missing-id error, after btnAbout and btnFeedback have
      // already been found.
      FrameLayout minenav = (FrameLayout) rootView;

      id = R.id.name;
      // On null, id is still R.id.name when the break reaches the exception.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LayoutSymFragmentMuddymirrorBinding((FrameLayout) rootView, btnAbout, btnFeedback,
          minenav, name);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

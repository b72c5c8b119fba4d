/*
 * Gives typed access to the layout's root and its tvTextFbdli text. inflate creates the view tree
 * and passes the root to bind. bind checks for the text view and either returns the binding or
 * throws with the view's resource name.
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

/**
 * Binds sj_com_fenvoto_sjyouxyjcxyoujains_bixmqd_activity_pztfcb: a LinearLayout root with one
 * required TextView, tvTextFbdli.
 */
public final class SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextFbdli;

  private SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding(
      @NonNull LinearLayout rootView, @NonNull TextView tvTextFbdli) {
    this.rootView = rootView;
    this.tvTextFbdli = tvTextFbdli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is what bind receives. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.sj_com_fenvoto_sjyouxyjcxyoujains_bixmqd_activity_pztfcb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, the break fires only when tv_text_fbdli is not found below the root,
    // so that is the only name the error can carry. A root that is not a LinearLayout fails the
    // cast instead.
    missingId: {
      id = R.id.tv_text_fbdli;
      TextView tvTextFbdli = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFbdli == null) {
        break missingId;
      }

      return new SjComFenvotoSjyouxyjcxyoujainsBixmqdActivityPztfcbBinding((LinearLayout) rootView,
          tvTextFbdli);
    }
    // getResourceName yields the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

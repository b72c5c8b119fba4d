/*
 * Binds layout_sym_vastradar: a LinearLayout root holding an add-new text, a RecyclerView list, a
 * name EditText and a BaseTitleLayout title. bind looks up those four children by id and throws
 * with the first missing one's resource name. The root is exposed twice, through getRoot and as
 * the bg field.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymVastradarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addnew;

  /**
   * Same object as rootView; it is taken from the root itself, not found by lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final EditText name;

  @NonNull
  public final BaseTitleLayout title;

  private LayoutSymVastradarBinding(@NonNull LinearLayout rootView, @NonNull TextView addnew,
      @NonNull LinearLayout bg, @NonNull RecyclerView listview, @NonNull EditText name,
      @NonNull BaseTitleLayout title) {
    this.rootView = rootView;
    this.addnew = addnew;
    this.bg = bg;
    this.listview = listview;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymVastradarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymVastradarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, comes back for bind. A
    // true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_sym_vastradar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymVastradarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addnew;
      TextView addnew = ViewBindings.findChildViewById(rootView, id);
      if (addnew == null) {
        break missingId;
      }

      // No id is set and no null check is done here, so a missing-view error can only name addnew,
      // listview, name or title, never bg. The cast requires the root to be a LinearLayout.
      LinearLayout bg = (LinearLayout) rootView;

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutSymVastradarBinding((LinearLayout) rootView, addnew, bg, listview, name,
          title);
    }
    // The message carries the package:type/entry name of whichever lookup broke out, for example
    // the title entry if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

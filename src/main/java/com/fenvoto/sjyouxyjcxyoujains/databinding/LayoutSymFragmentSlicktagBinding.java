/*
 * Binds layout_sym_fragment_slicktag, a FrameLayout root, to six typed final fields: an ImageView,
 * a TextView, an EditText, two LinearLayouts and a RecyclerView. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the six children by id in declaration order
 * and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming the first id not found, so a returned binding never holds a null
 * view.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class LayoutSymFragmentSlicktagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private LayoutSymFragmentSlicktagBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnSearch, @NonNull LinearLayout emptyView,
      @NonNull EditText etSearch, @NonNull LinearLayout loadingOverlay,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentSlicktagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentSlicktagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root, not parent.
    // attachToParent = true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_sym_fragment_slicktag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentSlicktagBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      // The found view must be a TextView; a view of another type with this id fails with
      // ClassCastException at this assignment.
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six lookups found views; the cast of the root to FrameLayout throws ClassCastException
      // if the layout's root has another type.
      return new LayoutSymFragmentSlicktagBinding((FrameLayout) rootView, btnBack, btnSearch,
          emptyView, etSearch, loadingOverlay, recyclerView);
    }
    // Example: if etSearch is missing, the fourth lookup breaks out with id = R.id.etSearch, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

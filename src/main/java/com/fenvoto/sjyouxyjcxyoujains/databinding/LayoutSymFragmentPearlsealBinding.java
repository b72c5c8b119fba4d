/*
 * Binds the views of layout_sym_fragment_pearlseal, whose root is a FrameLayout, to typed final
 * fields so callers can use them without their own lookups. Either inflate overload inflates the
 * layout and hands the root to bind. bind finds 21 required children by id in a fixed order,
 * reuses the root as the 22nd field, and passes them all to the private constructor. bind can also
 * be called directly on a view inflated elsewhere. A binding exists only once every lookup has
 * succeeded, so no field is null and none changes for the life of the object.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentPearlsealBinding implements ViewBinding {
  /**
   * The inflated or bound root, returned by getRoot. bind casts it to FrameLayout, so a root of
   * any other type fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout fabCompose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivFolderArrow;

  @NonNull
  public final ImageView ivUnread;

  @NonNull
  public final LinearLayout loadingOverlay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout tabFolder;

  @NonNull
  public final LinearLayout tabManage;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final LinearLayout tabUnread;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child, so
   * this field and getRoot() always return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout tabone;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvFolderLabel;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so bind is the only way to create a binding; it just stores views that bind has
   * already found and checked.
   */
  private LayoutSymFragmentPearlsealBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnMenu, @NonNull LinearLayout emptyView, @NonNull EditText etSearch,
      @NonNull LinearLayout fabCompose, @NonNull ImageView ivEmpty, @NonNull ImageView ivFolder,
      @NonNull ImageView ivFolderArrow, @NonNull ImageView ivUnread,
      @NonNull LinearLayout loadingOverlay, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchBar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LinearLayout tabFolder, @NonNull LinearLayout tabManage, @NonNull LinearLayout tabRow,
      @NonNull LinearLayout tabUnread, @NonNull FrameLayout tabone, @NonNull TextView tvEmptyText,
      @NonNull TextView tvFolderLabel, @NonNull TextView tvManage, @NonNull TextView tvTitle,
      @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.fabCompose = fabCompose;
    this.ivEmpty = ivEmpty;
    this.ivFolder = ivFolder;
    this.ivFolderArrow = ivFolderArrow;
    this.ivUnread = ivUnread;
    this.loadingOverlay = loadingOverlay;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.tabFolder = tabFolder;
    this.tabManage = tabManage;
    this.tabRow = tabRow;
    this.tabUnread = tabUnread;
    this.tabone = tabone;
    this.tvEmptyText = tvEmptyText;
    this.tvFolderLabel = tvFolderLabel;
    this.tvManage = tvManage;
    this.tvTitle = tvTitle;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentPearlsealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams from a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentPearlsealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; a given parent only supplies layout params for the
    // root. With attach set, inflate would return the parent instead of the layout's root, so
    // attaching is done separately below and bind always receives the root.
    View root = inflater.inflate(R.layout.layout_sym_fragment_pearlseal, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentPearlsealBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each lookup sets id before searching, so id always matches the step that broke out. Lookups
    // run in the order below, so if several views are missing, only the earliest one is reported.
    missingId: {
      id = R.id.btnMenu;
      // findChildViewById searches the views under rootView for this id and returns the match cast
      // to the declared variable type. A view with this id but of another type fails here with
      // ClassCastException.
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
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

      id = R.id.fabCompose;
      LinearLayout fabCompose = ViewBindings.findChildViewById(rootView, id);
      if (fabCompose == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivFolderArrow;
      ImageView ivFolderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderArrow == null) {
        break missingId;
      }

      id = R.id.ivUnread;
      ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivUnread == null) {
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

      id = R.id.searchBar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tabFolder;
      LinearLayout tabFolder = ViewBindings.findChildViewById(rootView, id);
      if (tabFolder == null) {
        break missingId;
      }

      id = R.id.tabManage;
      LinearLayout tabManage = ViewBindings.findChildViewById(rootView, id);
      if (tabManage == null) {
        break missingId;
      }

      id = R.id.tabRow;
      LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.tabUnread;
      LinearLayout tabUnread = ViewBindings.findChildViewById(rootView, id);
      if (tabUnread == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is cast to FrameLayout. id is left unchanged and
      // still holds tabUnread's id, which does no harm because nothing can break out at this step.
      FrameLayout tabone = (FrameLayout) rootView;

      id = R.id.tvEmptyText;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tvFolderLabel;
      TextView tvFolderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderLabel == null) {
        break missingId;
      }

      id = R.id.tvManage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views, so every argument passed here is
      // non-null.
      return new LayoutSymFragmentPearlsealBinding((FrameLayout) rootView, btnMenu, emptyView,
          etSearch, fabCompose, ivEmpty, ivFolder, ivFolderArrow, ivUnread, loadingOverlay,
          recyclerView, searchBar, swipeRefresh, tabFolder, tabManage, tabRow, tabUnread, tabone,
          tvEmptyText, tvFolderLabel, tvManage, tvTitle, tvUnread);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the view; for example, a layout without tvTitle fails at the
    // twentieth lookup and reports the name of R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a fragment layout whose root is a FrameLayout to seventeen child views: two ImageViews,
 * six LinearLayouts, a ProgressBar, seven TextViews and a WebView. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child by id under that root in a
 * fixed order and passes them all to the private constructor, or throws with the name of the first
 * id it cannot find. The class only stores references to these views: it sets no content,
 * listeners or visibility on any of them.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentBrassrankBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnDelete, btnForward and btnReply are LinearLayouts rather than buttons, so callers attach
   * click handling to the containers themselves.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnForward;

  @NonNull
  public final LinearLayout btnReply;

  @NonNull
  public final ImageView btnStar;

  @NonNull
  public final LinearLayout layoutDetailInfo;

  @NonNull
  public final LinearLayout layoutFromRow;

  @NonNull
  public final LinearLayout layoutToRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEmptyContent;

  @NonNull
  public final TextView tvFromDetail;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvToDetail;

  /**
   * Nothing in this class loads, pauses or destroys the WebView; the binding only holds the
   * reference, and the WebView's lifecycle is left to the code that uses it.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, and only after all seventeen lookups have returned views, so
   * every field of a binding refers to a view in the same root.
   */
  private LayoutSymFragmentBrassrankBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnDelete, @NonNull LinearLayout btnForward,
      @NonNull LinearLayout btnReply, @NonNull ImageView btnStar,
      @NonNull LinearLayout layoutDetailInfo, @NonNull LinearLayout layoutFromRow,
      @NonNull LinearLayout layoutToRow, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDetail, @NonNull TextView tvEmptyContent, @NonNull TextView tvFromDetail,
      @NonNull TextView tvSender, @NonNull TextView tvSubject, @NonNull TextView tvTimeDetail,
      @NonNull TextView tvToDetail, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnForward = btnForward;
    this.btnReply = btnReply;
    this.btnStar = btnStar;
    this.layoutDetailInfo = layoutDetailInfo;
    this.layoutFromRow = layoutFromRow;
    this.layoutToRow = layoutToRow;
    this.progressBar = progressBar;
    this.tvDetail = tvDetail;
    this.tvEmptyContent = tvEmptyContent;
    this.tvFromDetail = tvFromDetail;
    this.tvSender = tvSender;
    this.tvSubject = tvSubject;
    this.tvTimeDetail = tvTimeDetail;
    this.tvToDetail = tvToDetail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentBrassrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root carries no container layout
    // parameters until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentBrassrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if given, only sizes the root's layout parameters,
    // and the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sym_fragment_brassrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentBrassrankBinding bind(@NonNull View rootView) {
    // Generated form: each missing child breaks out with its id for the error message.
    int id;
    // The search is limited to rootView, so ids such as btnBack or tvSubject that also occur in
    // other layouts resolve to this layout's views. Lookups stop at the first miss: if progressBar
    // is absent, id equals R.id.progressBar at the break, the eight lookups after it never run,
    // and the exception names progressBar.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnForward;
      LinearLayout btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnReply;
      LinearLayout btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.btnStar;
      ImageView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.layoutDetailInfo;
      LinearLayout layoutDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailInfo == null) {
        break missingId;
      }

      id = R.id.layoutFromRow;
      LinearLayout layoutFromRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFromRow == null) {
        break missingId;
      }

      id = R.id.layoutToRow;
      LinearLayout layoutToRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutToRow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      TextView tvEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      id = R.id.tvFromDetail;
      TextView tvFromDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDetail == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvTimeDetail;
      TextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      id = R.id.tvToDetail;
      TextView tvToDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvToDetail == null) {
        break missingId;
      }

      id = R.id.webView;
      // A view with this id that is not a WebView throws ClassCastException at this assignment,
      // because the lookup returns the variable's type.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutSymFragmentBrassrankBinding((FrameLayout) rootView, btnBack, btnDelete,
          btnForward, btnReply, btnStar, layoutDetailInfo, layoutFromRow, layoutToRow, progressBar,
          tvDetail, tvEmptyContent, tvFromDetail, tvSender, tvSubject, tvTimeDetail, tvToDetail,
          webView);
    }
    // getResourceName gives the id in package:type/entry form, so the NullPointerException below
    // reports which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a fragment layout whose root is a FrameLayout to fourteen child views: two ImageViews,
 * three EditTexts, three LinearLayouts, a nested FrameLayout, a BaseTitleLayout and four
 * TextViews. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each child by id in a fixed order and passes them all to the private constructor, so every
 * public field of a returned binding refers to a view inside the same root. The class only stores
 * references: it sets no text, listeners or visibility on any of them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;
import com.pelbenor.uibase.base.BaseTitleLayout;

public final class LayoutSymFragmentAmberlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a FrameLayout rather
   * than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnPickFile;

  @NonNull
  public final ImageView btnPickPhoto;

  @NonNull
  public final EditText etBody;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final LinearLayout groupOriginalSection;

  @NonNull
  public final LinearLayout layoutFileAttachments;

  @NonNull
  public final LinearLayout layoutImageAttachments;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final BaseTitleLayout titleBar;

  @NonNull
  public final TextView tvOriginalContent;

  @NonNull
  public final TextView tvOriginalHint;

  @NonNull
  public final TextView tvOriginalMeta;

  @NonNull
  public final TextView tvSenderValue;

  private LayoutSymFragmentAmberlockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnPickFile, @NonNull ImageView btnPickPhoto, @NonNull EditText etBody,
      @NonNull EditText etSubject, @NonNull EditText etTo,
      @NonNull LinearLayout groupOriginalSection, @NonNull LinearLayout layoutFileAttachments,
      @NonNull LinearLayout layoutImageAttachments, @NonNull FrameLayout loadingOverlay,
      @NonNull BaseTitleLayout titleBar, @NonNull TextView tvOriginalContent,
      @NonNull TextView tvOriginalHint, @NonNull TextView tvOriginalMeta,
      @NonNull TextView tvSenderValue) {
    this.rootView = rootView;
    this.btnPickFile = btnPickFile;
    this.btnPickPhoto = btnPickPhoto;
    this.etBody = etBody;
    this.etSubject = etSubject;
    this.etTo = etTo;
    this.groupOriginalSection = groupOriginalSection;
    this.layoutFileAttachments = layoutFileAttachments;
    this.layoutImageAttachments = layoutImageAttachments;
    this.loadingOverlay = loadingOverlay;
    this.titleBar = titleBar;
    this.tvOriginalContent = tvOriginalContent;
    this.tvOriginalHint = tvOriginalHint;
    this.tvOriginalMeta = tvOriginalMeta;
    this.tvSenderValue = tvSenderValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymFragmentAmberlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root then has no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymFragmentAmberlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters, because attachToRoot is
    // always false; the conditional addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sym_fragment_amberlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymFragmentAmberlockBinding bind(@NonNull View rootView) {
    // Generated form: each missing child breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if etTo is absent, id
    // holds R.id.etTo at the break, the nine lookups after it never run, and the exception names
    // etTo.
    missingId: {
      id = R.id.btnPickFile;
      // findChildViewById returns the type the variable expects, so a view that has the right id
      // but a different class throws ClassCastException at the assignment rather than reaching the
      // null check.
      ImageView btnPickFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPickFile == null) {
        break missingId;
      }

      id = R.id.btnPickPhoto;
      ImageView btnPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPickPhoto == null) {
        break missingId;
      }

      id = R.id.etBody;
      EditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.etSubject;
      EditText etSubject = ViewBindings.findChildViewById(rootView, id);
      if (etSubject == null) {
        break missingId;
      }

      id = R.id.etTo;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.groupOriginalSection;
      LinearLayout groupOriginalSection = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginalSection == null) {
        break missingId;
      }

      id = R.id.layoutFileAttachments;
      LinearLayout layoutFileAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileAttachments == null) {
        break missingId;
      }

      id = R.id.layoutImageAttachments;
      LinearLayout layoutImageAttachments = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAttachments == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar must be a BaseTitleLayout or a subclass of it; a view of any other class with
      // this id fails at this assignment.
      BaseTitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvOriginalContent;
      TextView tvOriginalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalContent == null) {
        break missingId;
      }

      id = R.id.tvOriginalHint;
      TextView tvOriginalHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalHint == null) {
        break missingId;
      }

      id = R.id.tvOriginalMeta;
      TextView tvOriginalMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalMeta == null) {
        break missingId;
      }

      id = R.id.tvSenderValue;
      TextView tvSenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderValue == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new LayoutSymFragmentAmberlockBinding((FrameLayout) rootView, btnPickFile, btnPickPhoto,
          etBody, etSubject, etTo, groupOriginalSection, layoutFileAttachments,
          layoutImageAttachments, loadingOverlay, titleBar, tvOriginalContent, tvOriginalHint,
          tvOriginalMeta, tvSenderValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception text
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

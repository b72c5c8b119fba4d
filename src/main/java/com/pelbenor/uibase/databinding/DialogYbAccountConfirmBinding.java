/*
 * Holds direct references to the account confirmation dialog's root LinearLayout, its cancel and
 * ok buttons and its title and content text views, each found once by id. The inflate overloads
 * inflate R.layout.dialog_yb_account_confirm and pass the root to bind. Callers with an already
 * inflated view call bind directly. bind looks up every child and either builds the holder or
 * throws, naming the first id it could not find.
 */
package com.pelbenor.uibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.uibase.R;

public final class DialogYbAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton accountConfirmCancel;

  @NonNull
  public final TextView accountConfirmContent;

  @NonNull
  public final AppCompatButton accountConfirmOk;

  @NonNull
  public final TextView accountConfirmTitle;

  private DialogYbAccountConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton accountConfirmCancel, @NonNull TextView accountConfirmContent,
      @NonNull AppCompatButton accountConfirmOk, @NonNull TextView accountConfirmTitle) {
    this.rootView = rootView;
    this.accountConfirmCancel = accountConfirmCancel;
    this.accountConfirmContent = accountConfirmContent;
    this.accountConfirmOk = accountConfirmOk;
    this.accountConfirmTitle = accountConfirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYbAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYbAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards by hand. So when attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_yb_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYbAccountConfirmBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step stores its id before the search, so breaking out of this labelled block leaves id
    // naming the first missing view. The order is cancel, content, ok, then title.
    missingId: {
      id = R.id.account_confirm_cancel;
      AppCompatButton accountConfirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmCancel == null) {
        break missingId;
      }

      id = R.id.account_confirm_content;
      TextView accountConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmContent == null) {
        break missingId;
      }

      id = R.id.account_confirm_ok;
      AppCompatButton accountConfirmOk = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmOk == null) {
        break missingId;
      }

      id = R.id.account_confirm_title;
      TextView accountConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmTitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws a
      // ClassCastException if rootView is not a LinearLayout.
      return new DialogYbAccountConfirmBinding((LinearLayout) rootView, accountConfirmCancel,
          accountConfirmContent, accountConfirmOk, accountConfirmTitle);
    }
    // getResourceName expands the numeric id into its package:type/entry form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

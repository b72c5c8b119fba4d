/*
 * Binds the reward tip layout: a LinearLayout root holding two ImageViews and three TextViews
 * found by id. inflate creates the tree unattached, optionally adds it to parent, and passes it to
 * bind. bind looks up the children in a fixed order and throws on the first one that is missing,
 * so a binding is only built with all five views present.
 */
package com.pelbenor.uibasecsjads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelbenor.uibasecsjads.R;

public final class YbadFragmentRewardtipBinding implements ViewBinding {

  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final ImageView rewardCancel;
  
  @NonNull
  public final TextView rewardSure;
  
  @NonNull
  public final TextView rewardText;
  
  @NonNull
  public final TextView rewardTip;
  
  @NonNull
  public final ImageView rewardlogo;
  
  private YbadFragmentRewardtipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rewardCancel, @NonNull TextView rewardSure, @NonNull TextView rewardText,
      @NonNull TextView rewardTip, @NonNull ImageView rewardlogo) {
    this.rootView = rootView;
    this.rewardCancel = rewardCancel;
    this.rewardSure = rewardSure;
    this.rewardText = rewardText;
    this.rewardTip = rewardTip;
    this.rewardlogo = rewardlogo;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static YbadFragmentRewardtipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static YbadFragmentRewardtipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML layout params resolve while attach stays false. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ybad_fragment_rewardtip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static YbadFragmentRewardtipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Labeled block: a missing child breaks out while id still holds that lookup's id, so the code
    // after the block names exactly the absent view. For example, a missing reward_text reports
    // reward_text even though reward_cancel and reward_sure were found.
    missingId: {
      id = R.id.reward_cancel;
      // The cast happens before the null check, so a view of the wrong type throws
      // ClassCastException rather than reaching the missing-view report.
      ImageView rewardCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCancel == null) {
        break missingId;
      }

      id = R.id.reward_sure;
      TextView rewardSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardSure == null) {
        break missingId;
      }

      id = R.id.reward_text;
      TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.reward_tip;
      TextView rewardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTip == null) {
        break missingId;
      }

      id = R.id.rewardlogo;
      ImageView rewardlogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardlogo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new YbadFragmentRewardtipBinding((LinearLayout) rootView, rewardCancel, rewardSure,
          rewardText, rewardTip, rewardlogo);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

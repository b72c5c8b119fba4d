/*
 * Holds a view tree inflated from layout_sym_item_lemonset, rooted in a LinearLayout, with an
 * ImageView ivPreview and the TextViews tvSubtitle and tvTitle. Each inflate overload inflates the
 * layout and passes the root to bind, which also serves trees inflated elsewhere. bind checks the
 * children in a fixed order and either returns a fully populated binding or throws.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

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

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymItemLemonsetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LayoutSymItemLemonsetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPreview, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        // The constructor only stores the references; bind has already checked that each one is
        // non-null, and the fields are final, so they never change afterwards.
        this.ivPreview = ivPreview;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymItemLemonsetBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and false, so the root has no container-derived
        // layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymItemLemonsetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sym_item_lemonset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymItemLemonsetBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is ivPreview, tvSubtitle, tvTitle. A tree with the image but neither
        // text view stops at tvSubtitle, which is the one reported.
        missingId: {
            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the tree's root is a LinearLayout.
            return new LayoutSymItemLemonsetBinding((LinearLayout) rootView, ivPreview, tvSubtitle,
                    tvTitle);
        }
        // The numeric ID left in id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

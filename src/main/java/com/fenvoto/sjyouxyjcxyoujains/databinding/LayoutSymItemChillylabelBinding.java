/*
 * Holds a view tree inflated from layout_sym_item_chillylabel, rooted in a LinearLayout, with a
 * nested LinearLayout logoutContainer and the TextViews tvAccountAvatar and tvAccountEmail.
 * Callers obtain an instance from an inflate overload or from bind on an existing tree. bind finds
 * each child by ID before calling the private constructor, so every field refers to a live view in
 * the same tree as getRoot.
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

public final class LayoutSymItemChillylabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a child container found by its own ID, separate from the root, even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout logoutContainer;

    @NonNull
    public final TextView tvAccountAvatar;

    @NonNull
    public final TextView tvAccountEmail;

    private LayoutSymItemChillylabelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout logoutContainer, @NonNull TextView tvAccountAvatar,
            @NonNull TextView tvAccountEmail) {
        this.rootView = rootView;
        this.logoutContainer = logoutContainer;
        this.tvAccountAvatar = tvAccountAvatar;
        this.tvAccountEmail = tvAccountEmail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymItemChillylabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymItemChillylabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is forced off in the inflater call, so a parent passed here only shapes the
        // root's layout params until the addView below runs.
        View root = inflater.inflate(R.layout.layout_sym_item_chillylabel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymItemChillylabelBinding bind(@NonNull View rootView) {
        int id;
        // The views are checked in the order logoutContainer, tvAccountAvatar, tvAccountEmail, and
        // the first null one ends the search.
        missingId: {
            id = R.id.logoutContainer;
            LinearLayout logoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoutContainer == null) {
                break missingId;
            }

            id = R.id.tvAccountAvatar;
            TextView tvAccountAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountAvatar == null) {
                break missingId;
            }

            id = R.id.tvAccountEmail;
            TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountEmail == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a tree with any other root class fails here
            // even when all three children exist.
            return new LayoutSymItemChillylabelBinding((LinearLayout) rootView, logoutContainer,
                    tvAccountAvatar, tvAccountEmail);
        }
        // The resource name of the first missing ID becomes part of the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

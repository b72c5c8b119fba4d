/*
 * Binds a view tree inflated from layout_sym_item_blondrabbit, rooted in a RelativeLayout, to four
 * required children: the ImageViews btnRemove and ivFileIcon and the TextViews tvFileMeta and
 * tvFileName. Both inflate overloads inflate the layout and then hand the root to bind, which also
 * accepts a tree inflated elsewhere. bind checks each child in turn and builds the holder only
 * when all four exist, so the public fields are never null.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymItemBlondrabbitBinding implements ViewBinding {
    /**
     * The root stays private and is returned through getRoot as a RelativeLayout, matching the
     * cast made in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    @NonNull
    public final ImageView ivFileIcon;

    @NonNull
    public final TextView tvFileMeta;

    @NonNull
    public final TextView tvFileName;

    private LayoutSymItemBlondrabbitBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnRemove, @NonNull ImageView ivFileIcon,
            @NonNull TextView tvFileMeta, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.ivFileIcon = ivFileIcon;
        this.tvFileMeta = tvFileMeta;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymItemBlondrabbitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymItemBlondrabbitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params from it without attaching the
        // root. Attachment happens only through the addView call below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_sym_item_blondrabbit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymItemBlondrabbitBinding bind(@NonNull View rootView) {
        int id;
        // The break target sits just before the error path; any failed lookup skips construction,
        // and id still holds the ID of that lookup.
        missingId: {
            id = R.id.btnRemove;
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.ivFileIcon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.tvFileMeta;
            TextView tvFileMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvFileMeta == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // The constructor receives the views in the order they were found, and the root cast
            // throws if the tree's root is not a RelativeLayout.
            return new LayoutSymItemBlondrabbitBinding((RelativeLayout) rootView, btnRemove,
                    ivFileIcon, tvFileMeta, tvFileName);
        }
        // For example, a tree that has btnRemove and ivFileIcon but neither text view reports
        // tvFileMeta, since that view is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

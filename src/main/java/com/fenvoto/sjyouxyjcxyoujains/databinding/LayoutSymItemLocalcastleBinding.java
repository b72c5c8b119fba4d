/*
 * Binds a view tree inflated from layout_sym_item_localcastle, rooted in a LinearLayout, to a
 * SimpleMenuItem ivTabIcon and a TextView tvTabText. Both inflate overloads end in bind, which
 * resolves the two children by ID and constructs the holder only when both are present. Callers
 * then use the public final fields and getRoot to reach the views.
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
import com.pelbenor.uibase.widget.tab.SimpleMenuItem;

public final class LayoutSymItemLocalcastleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as SimpleMenuItem, so the view with this ID must be of that class, otherwise the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SimpleMenuItem ivTabIcon;

    @NonNull
    public final TextView tvTabText;

    private LayoutSymItemLocalcastleBinding(@NonNull LinearLayout rootView,
            @NonNull SimpleMenuItem ivTabIcon, @NonNull TextView tvTabText) {
        this.rootView = rootView;
        this.ivTabIcon = ivTabIcon;
        this.tvTabText = tvTabText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymItemLocalcastleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymItemLocalcastleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; it becomes the root's container
        // only through the addView below.
        View root = inflater.inflate(R.layout.layout_sym_item_localcastle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymItemLocalcastleBinding bind(@NonNull View rootView) {
        int id;
        // ivTabIcon is checked before tvTabText, so when both are absent, id still holds ivTabIcon
        // at the break.
        missingId: {
            id = R.id.ivTabIcon;
            SimpleMenuItem ivTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = R.id.tvTabText;
            TextView tvTabText = ViewBindings.findChildViewById(rootView, id);
            if (tvTabText == null) {
                break missingId;
            }

            // This cast needs the tree's root to be a LinearLayout.
            return new LayoutSymItemLocalcastleBinding((LinearLayout) rootView, ivTabIcon, tvTabText);
        }
        // The resource name of the missing ID is put into the NullPointerException message so the
        // absent view can be told apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

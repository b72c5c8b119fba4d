/*
 * Binds a view tree inflated from layout_sym_fragment_vividfield, whose root is a FrameLayout, to
 * a holder exposing its single RecyclerView, recyclerProviders. Both inflate overloads delegate to
 * bind, which constructs the binding only when that RecyclerView is present, so the field is never
 * null.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentVividfieldBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerProviders;

    private LayoutSymFragmentVividfieldBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView recyclerProviders) {
        this.rootView = rootView;
        this.recyclerProviders = recyclerProviders;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymFragmentVividfieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymFragmentVividfieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below rather than done by the inflater, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_sym_fragment_vividfield, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymFragmentVividfieldBinding bind(@NonNull View rootView) {
        int id;
        // With only one required view, a break leaves id set to recyclerProviders, so the
        // exception always names that view.
        missingId: {
            id = R.id.recyclerProviders;
            RecyclerView recyclerProviders = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProviders == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
            return new LayoutSymFragmentVividfieldBinding((FrameLayout) rootView, recyclerProviders);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

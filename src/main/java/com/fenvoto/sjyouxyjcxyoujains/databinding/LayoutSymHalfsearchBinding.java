/*
 * Holds a view tree inflated from layout_sym_halfsearch, rooted in a LinearLayout, together with
 * its SyToolLevelGaugeView levelGauge and the TextViews tvPitch and tvRoll. Either inflate
 * overload runs through bind, which finds the three children in a fixed order and throws on the
 * first one that is absent. A binding that is returned therefore has every reference set, and
 * callers reach the widgets through the public final fields and the root through getRoot.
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
import com.fenvoto.sjyouxyjcxyoujains.ui.sytool.SyToolLevelGaugeView;

public final class LayoutSymHalfsearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * If the view carrying this ID is of a different class, the assignment in bind throws
     * ClassCastException instead of returning null.
     */
    @NonNull
    public final SyToolLevelGaugeView levelGauge;

    @NonNull
    public final TextView tvPitch;

    @NonNull
    public final TextView tvRoll;

    private LayoutSymHalfsearchBinding(@NonNull LinearLayout rootView,
            @NonNull SyToolLevelGaugeView levelGauge, @NonNull TextView tvPitch,
            @NonNull TextView tvRoll) {
        this.rootView = rootView;
        this.levelGauge = levelGauge;
        this.tvPitch = tvPitch;
        this.tvRoll = tvRoll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymHalfsearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no parent-derived layout params, which suits callers that
        // add the root themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymHalfsearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sym_halfsearch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymHalfsearchBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is levelGauge, tvPitch, tvRoll. Because id always holds the ID
        // currently being searched, a tree lacking both text views reports tvPitch.
        missingId: {
            id = R.id.levelGauge;
            SyToolLevelGaugeView levelGauge = ViewBindings.findChildViewById(rootView, id);
            if (levelGauge == null) {
                break missingId;
            }

            id = R.id.tvPitch;
            TextView tvPitch = ViewBindings.findChildViewById(rootView, id);
            if (tvPitch == null) {
                break missingId;
            }

            id = R.id.tvRoll;
            TextView tvRoll = ViewBindings.findChildViewById(rootView, id);
            if (tvRoll == null) {
                break missingId;
            }

            // This cast requires the tree's root to be a LinearLayout.
            return new LayoutSymHalfsearchBinding((LinearLayout) rootView, levelGauge, tvPitch,
                    tvRoll);
        }
        // The numeric ID is turned into its resource name so the NullPointerException message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

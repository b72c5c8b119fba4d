/*
 * Binds a view tree inflated from layout_sym_item_gradualwhale, rooted in a LinearLayout, to two
 * required children: the ImageView cancel and the EditText name. Both inflate overloads delegate
 * to bind after inflating the layout. bind builds the holder only when both children exist and
 * otherwise throws with the first missing ID.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymItemGradualwhaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    /**
     * The field holds an EditText, so the view carrying this ID must be that class or a subclass
     * of it, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText name;

    private LayoutSymItemGradualwhaleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancel, @NonNull EditText name) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymItemGradualwhaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymItemGradualwhaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the root to parent here, so that flag needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_sym_item_gradualwhale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymItemGradualwhaleBinding bind(@NonNull View rootView) {
        int id;
        // cancel is looked up before name, so a tree lacking both views reports cancel.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // This cast requires the tree's root to be a LinearLayout.
            return new LayoutSymItemGradualwhaleBinding((LinearLayout) rootView, cancel, name);
        }
        // This line is reached only through a break and names the missing view in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps a view tree inflated from layout_sym_fragment_videosaw, whose root is a FrameLayout, and
 * holds typed references to its five required children: the TextViews btnSubmit and tvAgreement,
 * the CheckBox cbAgreement and the EditTexts etAuthCode and etEmail. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing tree to bind, and both paths
 * end in bind. bind resolves every child by ID and calls the private constructor only after all of
 * them are found, so an instance never holds a null field and its references stay fixed for its
 * lifetime.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoto.sjyouxyjcxyoujains.R;

public final class LayoutSymFragmentVideosawBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot; it is typed as FrameLayout
     * because bind casts the tree's root to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final EditText etAuthCode;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final TextView tvAgreement;

    private LayoutSymFragmentVideosawBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSubmit,
            @NonNull CheckBox cbAgreement, @NonNull EditText etAuthCode, @NonNull EditText etEmail,
            @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.cbAgreement = cbAgreement;
        this.etAuthCode = etAuthCode;
        this.etEmail = etEmail;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSymFragmentVideosawBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, so the caller
        // must supply them when it adds the root to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSymFragmentVideosawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but
        // attachment is forced off here so that the addView below is the only place the root is
        // attached; a true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_sym_fragment_videosaw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSymFragmentVideosawBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so breaking out of this block leaves id
        // naming the first absent view in the order btnSubmit, cbAgreement, etAuthCode, etEmail,
        // tvAgreement.
        missingId: {
            id = R.id.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.cbAgreement;
            CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.etAuthCode;
            EditText etAuthCode = ViewBindings.findChildViewById(rootView, id);
            if (etAuthCode == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the tree's root is not a FrameLayout, even
            // if all five children were found.
            return new LayoutSymFragmentVideosawBinding((FrameLayout) rootView, btnSubmit, cbAgreement,
                    etAuthCode, etEmail, tvAgreement);
        }
        // This line is reached only through a break. For example, a tree that has the first three
        // views but lacks etEmail reports the resource name of etEmail here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

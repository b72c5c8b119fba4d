/*
 * Concrete binding for the about fragment layout, which declares no variables. Its work is finding
 * nine child views under a ConstraintLayout root and tracking a dirty flag. The static table maps
 * each id to a slot in the array that mapBindings fills, and the private constructor casts those
 * slots into the parent's fields. mDirtyFlags is shared by the invalidate, pending-check and
 * execute methods under the object's lock.
 */
package com.pelbenor.uibase.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbenor.uibase.R;

public class FragmentYbaboutBindingImpl extends FragmentYbaboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the nine ids occupy slots 1 to 9 and mapBindings is asked
        // for 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleview, 1);
        sViewsWithIds.put(R.id.about_yh, 2);
        sViewsWithIds.put(R.id.about_ys, 3);
        sViewsWithIds.put(R.id.about_vip, 4);
        sViewsWithIds.put(R.id.about_vip_divider, 5);
        sViewsWithIds.put(R.id.about_account, 6);
        sViewsWithIds.put(R.id.about_account_divider, 7);
        sViewsWithIds.put(R.id.about_email, 8);
        sViewsWithIds.put(R.id.about_email_text, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentYbaboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentYbaboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameter list. about_account from slot 6
        // goes first, then slot 7 for its divider and slots 8 and 9 for email. titleview from slot
        // 1 goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelbenor.uibase.base.BaseTitleLayout) bindings[1]
            );
        // Unlike the parent fields, the root slot is cast to ConstraintLayout. A different root
        // type would throw a ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags begins with every bit set. This call narrows it to 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, and any non-zero value reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is kept and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply. Clearing the flag makes hasPendingBindings false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

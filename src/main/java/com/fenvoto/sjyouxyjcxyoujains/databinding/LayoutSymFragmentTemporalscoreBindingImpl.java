/*
 * Concrete binding for the temporalscore layout. mapBindings walks the inflated tree once, filling
 * a 14-slot array from the sViewsWithIds table with the root LinearLayout in slot 0, and the
 * private constructor passes those slots to the abstract parent in its parameter order. Since
 * nothing is stored or observed, the dirty-flag long only tracks one pending rebind: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvoto.sjyouxyjcxyoujains.R;

public class LayoutSymFragmentTemporalscoreBindingImpl extends LayoutSymFragmentTemporalscoreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 13 follow layout order; mapBindings is given 14 so the root also fits, at
        // slot 0.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.loanTypeCommercial, 2);
        sViewsWithIds.put(R.id.loanTypeFund, 3);
        sViewsWithIds.put(R.id.loanYearsValue, 4);
        sViewsWithIds.put(R.id.methodEqualPayment, 5);
        sViewsWithIds.put(R.id.methodEqualPrincipal, 6);
        sViewsWithIds.put(R.id.loanAmountValue, 7);
        sViewsWithIds.put(R.id.rateValue, 8);
        sViewsWithIds.put(R.id.rateMultiplierValue, 9);
        sViewsWithIds.put(R.id.rateDateText, 10);
        sViewsWithIds.put(R.id.firstRepayValue, 11);
        sViewsWithIds.put(R.id.calculateButton, 12);
        sViewsWithIds.put(R.id.resetText, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutSymFragmentTemporalscoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutSymFragmentTemporalscoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments use the parent's alphabetical order. For example, calculateButton, the first
        // parameter, reads bindings[12] because R.id.calculateButton maps to 12, while titleView,
        // the last, reads slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.pelbenor.uibase.base.BaseTitleLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the tag mapBindings used to identify the root, then setRootTag stores this binding
        // on the view so it can be retrieved from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending; bit 1 is the only bit this binding
                // uses. requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as the writes, so it sees the latest flag
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is kept; every variable id is answered with true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

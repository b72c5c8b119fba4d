/*
 * Supplies the concrete binding for the foggyshrub layout. A static table maps view ids to slots,
 * mapBindings fills a slot array from the root, and the constructor hands those slots to the
 * superclass fields. The layout declares no variables and no observable fields, so the dirty-flag
 * cycle uses a single bit and executeBindings only clears it.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvoto.sjyouxyjcxyoujains.R;

public class LayoutSymFragmentFoggyshrubBindingImpl extends LayoutSymFragmentFoggyshrubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot 0 is the root LinearLayout and the ids take slots 1 to 11, so the array passed to
        // mapBindings needs 12 entries. Adding a view means adding a slot and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.methodEqualPayment, 2);
        sViewsWithIds.put(R.id.methodEqualPrincipal, 3);
        sViewsWithIds.put(R.id.summaryLabel, 4);
        sViewsWithIds.put(R.id.totalPaymentValue, 5);
        sViewsWithIds.put(R.id.totalMonthsValue, 6);
        sViewsWithIds.put(R.id.firstMonthValue, 7);
        sViewsWithIds.put(R.id.totalInterestValue, 8);
        sViewsWithIds.put(R.id.loanAmountHint, 9);
        sViewsWithIds.put(R.id.yearValue, 10);
        sViewsWithIds.put(R.id.scheduleContainer, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSymFragmentFoggyshrubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutSymFragmentFoggyshrubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // firstMonthValue comes first and reads slot 7 because R.id.firstMonthValue maps to 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (com.pelbenor.uibase.base.BaseTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (field count 0), so nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so executing bindings just resets the flag that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the softcorridor layout. It resolves every view that has an id from the
 * inflated tree in one pass, hands them to the abstract parent, and then runs a minimal rebind
 * cycle. The static sViewsWithIds table gives each view id an array slot, mapBindings fills a
 * 23-slot array from it with the root LinearLayout in slot 0, and the private constructor reads
 * the slots in the parent's parameter order. No variables are stored and no fields are watched, so
 * the dirty-flag long only records whether the single pending rebind has run: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvoto.sjyouxyjcxyoujains.R;

public class LayoutSymFragmentSoftcorridorBindingImpl extends LayoutSymFragmentSoftcorridorBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow layout order. Changing views in the layout means renumbering these
        // entries, adjusting the array size passed to mapBindings, and updating the index each
        // parent argument reads.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.displayText, 2);
        sViewsWithIds.put(R.id.btnClear, 3);
        sViewsWithIds.put(R.id.btnBracket, 4);
        sViewsWithIds.put(R.id.btnDelete, 5);
        sViewsWithIds.put(R.id.btnDivide, 6);
        sViewsWithIds.put(R.id.btnSeven, 7);
        sViewsWithIds.put(R.id.btnEight, 8);
        sViewsWithIds.put(R.id.btnNine, 9);
        sViewsWithIds.put(R.id.btnMultiply, 10);
        sViewsWithIds.put(R.id.btnFour, 11);
        sViewsWithIds.put(R.id.btnFive, 12);
        sViewsWithIds.put(R.id.btnSix, 13);
        sViewsWithIds.put(R.id.btnMinus, 14);
        sViewsWithIds.put(R.id.btnOne, 15);
        sViewsWithIds.put(R.id.btnTwo, 16);
        sViewsWithIds.put(R.id.btnThree, 17);
        sViewsWithIds.put(R.id.btnPlus, 18);
        sViewsWithIds.put(R.id.btnPercent, 19);
        sViewsWithIds.put(R.id.btnZero, 20);
        sViewsWithIds.put(R.id.btnDot, 21);
        sViewsWithIds.put(R.id.btnEqual, 22);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutSymFragmentSoftcorridorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root at slot 0 plus the 22 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutSymFragmentSoftcorridorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // btnBracket comes first but reads bindings[4] because R.id.btnBracket was put at slot 4,
        // and btnClear, second, reads slot 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[21]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (com.pelbenor.uibase.base.BaseTitleLayout) bindings[1]
            );
        // Slot 0 holds the layout root, which mapBindings records without needing an entry in
        // sViewsWithIds.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock because rebinds and queries may come from
        // different threads. requestRebind is called after the lock is released.
        synchronized(this) {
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
            // Nothing is stored; any id and value get true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags is the only work done here,
            // and it ends the pending state set by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the majorcellar layout. mapBindings fills a five-slot array with the root LinearLayout and
 * the four id-tagged TextViews, and the constructor passes slots 1 to 4 to the parent in field
 * order. It binds no variables, so each rebind just clears mDirtyFlags.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_dialog_majorcellar.
public class LayoutSymDialogMajorcellarBindingImpl extends LayoutSymDialogMajorcellarBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.tvTitle, 1);
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.tvMessage, 2);
    // Slot numbers follow field order, so bindings[3] is btnLeft and becomes the third TextView
    // argument of the parent constructor.
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.btnLeft, 3);
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.btnRight, 4);
  }

  private final android.widget.LinearLayout mboundView0;
  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * narrows the flags to 1.
   */
  private long mDirtyFlags = -1;

  public LayoutSymDialogMajorcellarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutSymDialogMajorcellarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True between invalidateAll and the next executeBindings, which sets the flags back to
      // zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

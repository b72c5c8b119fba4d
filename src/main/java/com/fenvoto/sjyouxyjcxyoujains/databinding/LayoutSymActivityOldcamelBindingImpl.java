/*
 * Binds the oldcamel layout. The constructor maps the root and two id-tagged views into a
 * three-slot array, passes slots 1 and 2 to the parent as contentLayout and tabHost, and then
 * requests a first rebind. There are no variables or observables, so executeBindings only clears
 * the dirty flags.
 */
package com.fenvoto.sjyouxyjcxyoujains.databinding;

// Written as the Android binding compiler would for R.layout.layout_sym_activity_oldcamel.
public class LayoutSymActivityOldcamelBindingImpl extends LayoutSymActivityOldcamelBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The value is the array slot: content_layout goes to bindings[1] and tabHost to bindings[2],
    // while slot 0 holds the root.
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.content_layout, 1);
    sViewsWithIds.put(com.fenvoto.sjyouxyjcxyoujains.R.id.tabHost, 2);
  }

  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public LayoutSymActivityOldcamelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // 3 is the array size, one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSymActivityOldcamelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (com.pelbenor.uibase.widget.tab.StableFragmentTabHost) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind, so the first pass is already pending when
    // construction ends.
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

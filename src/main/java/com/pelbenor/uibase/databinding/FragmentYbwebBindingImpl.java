/*
 * Concrete binding for the web page layout. The constructor collects the root and the three views
 * that have IDs into a slot array, hands them to the parent fields and marks the binding dirty.
 * With no variables, a rebind only resets the dirty flag.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.fragment_ybweb.
public class FragmentYbwebBindingImpl extends FragmentYbwebBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slot indices; slots 1 to 3 match the argument order of the parent
   * constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.pelbenor.uibase.R.id.titleview, 1);
    sViewsWithIds.put(com.pelbenor.uibase.R.id.progressBar, 2);
    sViewsWithIds.put(com.pelbenor.uibase.R.id.webView, 3);
  }

  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public FragmentYbwebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // Four slots: the root plus the three views with IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentYbwebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0, (com.pelbenor.uibase.base.BaseTitleLayout) bindings[1], (android.widget.ProgressBar) bindings[2], (android.webkit.WebView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single dirty bit is enough because nothing beyond the initial bind is tracked.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until executeBindings has run once.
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

/*
 * Exposes the title bar, progress bar and web view of the web page layout. The binding is created
 * by inflating that layout or by binding an existing root, always with the default binding
 * component.
 */
package com.pelbenor.uibase.databinding;

// Written as the Android binding compiler would for R.layout.fragment_ybweb.
public abstract class FragmentYbwebBinding extends androidx.databinding.ViewDataBinding {
  public final com.pelbenor.uibase.base.BaseTitleLayout titleview;
  public final android.widget.ProgressBar progressBar;
  public final android.webkit.WebView webView;

  protected FragmentYbwebBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, com.pelbenor.uibase.base.BaseTitleLayout titleview, android.widget.ProgressBar progressBar, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleview = titleview;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters to the inflated view.
   */
  public static FragmentYbwebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.<FragmentYbwebBinding>inflateInternal(inflater, com.pelbenor.uibase.R.layout.fragment_ybweb, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  public static FragmentYbwebBinding inflate(android.view.LayoutInflater inflater) {
    return androidx.databinding.ViewDataBinding.<FragmentYbwebBinding>inflateInternal(inflater, com.pelbenor.uibase.R.layout.fragment_ybweb, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view inflated from this same layout, cast to this type.
   */
  public static FragmentYbwebBinding bind(android.view.View view) {
    return (FragmentYbwebBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, com.pelbenor.uibase.R.layout.fragment_ybweb);
  }
}

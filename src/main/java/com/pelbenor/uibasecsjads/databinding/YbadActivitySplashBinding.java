/*
 * Binds the splash layout, whose root is itself the single named FrameLayout, so rootView and
 * adSplashContainer are the same object. inflate builds the view tree unattached, adds it to
 * parent only on request, then passes it to bind to wrap.
 */
package com.pelbenor.uibasecsjads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelbenor.uibasecsjads.R;

public final class YbadActivitySplashBinding implements ViewBinding {
  
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final FrameLayout adSplashContainer;
  
  private YbadActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adSplashContainer) {
    this.rootView = rootView;
    this.adSplashContainer = adSplashContainer;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static YbadActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutParams declared on the root in XML are not generated, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static YbadActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ybad_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static YbadActivitySplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // There is no child lookup; the root cast is the container, and a root that is not a
    // FrameLayout throws ClassCastException.
    FrameLayout adSplashContainer = (FrameLayout) rootView;
    
    return new YbadActivitySplashBinding((FrameLayout) rootView, adSplashContainer);
  }
}

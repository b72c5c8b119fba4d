// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Shows a placeholder in the given container; tapping it (skip) closes the ad. */
public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationBaseManager manager = new MediationBaseManager();
    private SplashAdListener listener;

    public MediationBaseManager getMediationManager() { return manager; }

    public void setSplashAdListener(SplashAdListener l) { listener = l; }

    public void showSplashView(ViewGroup group) {
        View splashView = StubAdView.create(group.getContext(), v -> {
            group.removeView(v);
            if (listener != null) listener.onSplashAdClose(this, 1);
        });
        group.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onSplashAdShow(this);
    }
}

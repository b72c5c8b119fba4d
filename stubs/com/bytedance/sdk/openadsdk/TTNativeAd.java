// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** A self-rendered native ad: its view is a placeholder, and registering it reports the show. */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    private final MediationBaseManager manager = new MediationBaseManager();
    private final Context context;
    private View adView;

    TTNativeAd(Context context) { this.context = context; }

    public MediationBaseManager getMediationManager() { return manager; }

    public View getAdView() {
        if (adView == null && !manager.isDestroyed()) adView = StubAdView.create(context, null);
        return adView;
    }

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislikeCallback = callback; }

    /** The dislike "dialog" picks its first reason at once. */
    public TTAdDislike getDislikeDialog(Activity activity) {
        return () -> { if (dislikeCallback != null) dislikeCallback.onSelected(0, "不感兴趣", false); };
    }

    public void registerViewForInteraction(ViewGroup container, View view, AdInteractionListener l) {
        if (l != null) l.onAdShow(this);
    }

    public void destroy() { manager.destroy(); }
}

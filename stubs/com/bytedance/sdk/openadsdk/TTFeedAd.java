// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public class TTFeedAd extends TTNativeAd {
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context) { super(context); }

    public void setExpressRenderListener(MediationExpressRenderListener l) { renderListener = l; }

    public void render() {
        if (renderListener == null) return;
        renderListener.onRenderSuccess(getAdView(), 0f, 0f, true);
        renderListener.onAdShow();
    }
}

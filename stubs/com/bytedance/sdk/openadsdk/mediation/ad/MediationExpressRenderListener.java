// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onAdShow();
    void onAdClick();
    void onRenderSuccess(View view, float width, float height, boolean isExpress);
    void onRenderFail(View view, String message, int code);
}

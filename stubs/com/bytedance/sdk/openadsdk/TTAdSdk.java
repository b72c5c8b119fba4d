// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.openadsdk.mediation.IMediationManager;
import java.util.List;

public final class TTAdSdk {
    public interface Callback { void success(); void fail(int code, String message); }

    public static void init(Context context, TTAdConfig config) {}

    /** Init always succeeds. */
    public static void start(Callback callback) { callback.success(); }

    public static TTAdManager getAdManager() { return new TTAdManager(); }

    public static IMediationManager getMediationManager() {
        return new IMediationManager() {
            @Override public void preload(Activity activity, List<com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo> list, int parallelNum, int requestIntervalS) {}
        };
    }
}

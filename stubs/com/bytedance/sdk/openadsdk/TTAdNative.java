// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

/** Loads answer on the main thread: an empty code id fails with error 40006, any other fills. */
public class TTAdNative {
    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }
    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    static final int NO_CODE_ID = 40006;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) { this.context = context; }

    private static boolean empty(AdSlot slot) { return slot.getCodeId().isEmpty(); }

    /**
     * Every load in this stub answers from a main-thread post without any network, and fills for
     * any non-empty code id. The SDK fetches its ads remotely and can also fail with no fill.
     */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        handler.post(() -> { if (empty(slot)) l.onError(NO_CODE_ID, "empty code id"); else l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()); });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        handler.post(() -> { if (empty(slot)) l.onError(NO_CODE_ID, "empty code id"); else l.onRewardVideoAdLoad(new TTRewardVideoAd()); });
    }

    /**
     * The timeout is ignored here, while the SDK fails a splash load that outlasts it.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) {
        handler.post(() -> {
            if (empty(slot)) { l.onSplashLoadFail(new CSJAdError(NO_CODE_ID, "empty code id")); return; }
            CSJSplashAd ad = new CSJSplashAd();
            l.onSplashLoadSuccess(ad);
            l.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        handler.post(() -> {
            if (empty(slot)) { l.onError(NO_CODE_ID, "empty code id"); return; }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) ads.add(new TTFeedAd(context));
            l.onFeedAdLoad(ads);
        });
    }
}

// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation;

import android.app.Activity;
import java.util.List;

public interface IMediationManager {
    void preload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS);
}

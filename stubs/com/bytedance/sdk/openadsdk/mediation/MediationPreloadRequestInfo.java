// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;
import java.util.List;

public class MediationPreloadRequestInfo {
    private final int adType;
    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) { this.adType = adType; }
    public int getAdType() { return adType; }
}

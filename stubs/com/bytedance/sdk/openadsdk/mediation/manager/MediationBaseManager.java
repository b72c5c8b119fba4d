// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** Every stand-in ad is ready until destroyed, is not a template ad, and shows at ecpm "1500". */
public class MediationBaseManager {
    public static final String STUB_ECPM = "1500";
    private boolean destroyed;
    public boolean isReady() { return !destroyed; }
    public boolean isExpress() { return false; }
    public boolean isDestroyed() { return destroyed; }
    public MediationAdEcpmInfo getShowEcpm() { return new MediationAdEcpmInfo(STUB_ECPM); }
    public void destroy() { destroyed = true; }
}

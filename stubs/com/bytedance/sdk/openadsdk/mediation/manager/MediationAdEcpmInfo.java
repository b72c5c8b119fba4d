// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String ecpm;
    public MediationAdEcpmInfo(String ecpm) { this.ecpm = ecpm; }
    /** Price per thousand shows, in cents. */
    public String getEcpm() { return ecpm; }
}

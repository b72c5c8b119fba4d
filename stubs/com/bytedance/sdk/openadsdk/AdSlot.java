// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private String codeId = "";
    private int adCount = 1;

    public String getCodeId() { return codeId; }
    public int getAdCount() { return adCount; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String v) { slot.codeId = v == null ? "" : v; return this; }
        public Builder setAdCount(int v) { slot.adCount = v; return this; }
        /**
         * These setters drop their values in this stub, while the SDK's builder stores them on the
         * built slot.
         */
        public Builder setOrientation(int v) { return this; }
        public Builder setUserID(String v) { return this; }
        public Builder setRewardName(String v) { return this; }
        public Builder setRewardAmount(int v) { return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot v) { return this; }
        public AdSlot build() { return slot; }
    }
}

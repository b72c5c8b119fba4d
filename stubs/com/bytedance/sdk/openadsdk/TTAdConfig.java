// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String v) { return this; }
        public Builder appName(String v) { return this; }
        public Builder useMediation(boolean v) { return this; }
        public Builder debug(boolean v) { return this; }
        public Builder customController(TTCustomController v) { return this; }
        public Builder supportMultiProcess(boolean v) { return this; }
        public Builder setMediationConfig(MediationConfig v) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}

// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
    public static class Builder {
        public Builder setCustomLocalConfig(JSONObject config) { return this; }
        public MediationConfig build() { return new MediationConfig(); }
    }
}

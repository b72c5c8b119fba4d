// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    List<String> getCustomAppList();
    boolean isProgrammaticRecommend();
    boolean isLimitPersonalAds();
    List<String> getCustomDevImeis();
    boolean isCanUseOaid();
}

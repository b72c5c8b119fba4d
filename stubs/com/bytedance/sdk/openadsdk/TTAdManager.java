// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
}

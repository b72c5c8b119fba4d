// Stand-in for the ByteDance (Pangle/GroMore) ad SDK, not on Maven Central: no network, plain placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** The placeholder every stand-in ad shows: a coloured "广告" label; a tap on it closes the ad (a native one takes none). */
final class StubAdView {
    static TextView create(Context context, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setContentDescription("广告");
        view.setBackgroundColor(Color.rgb(255, 200, 0));
        view.setMinimumHeight(100);
        view.setOnClickListener(onClick);
        return view;
    }
}

/*
 * A callable that tells YbAdTool the secondary-page interstitial was not shown, for its event
 * token.
 */
package com.pelbenor.uibaseads

import android.app.Activity

/**
 * 广告环境未就绪时，在主线程通知 YbAdTool 插屏未展示。
 */
internal class TabDetailInsertNotReadyCallback(
    private val activity: Activity,
    private val eventToken: Long,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.notifyTabDetailInsertNotShow(activity, eventToken)
    }
}

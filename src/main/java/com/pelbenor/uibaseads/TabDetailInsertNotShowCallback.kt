/*
 * Main-thread action that tells YbAdTool the secondary-page interstitial was not shown for the
 * given event token.
 */
package com.pelbenor.uibaseads

import android.app.Activity

/**
 * 二级页插屏未展示时，在主线程通知 YbAdTool。
 */
internal class TabDetailInsertNotShowCallback(
    private val activity: Activity,
    private val eventToken: Long,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.notifyTabDetailInsertNotShow(activity, eventToken)
    }
}

/*
 * A callable that reports the end of a secondary-page interstitial flow to YbAdTool under its
 * event token.
 */
package com.pelbenor.uibaseads

import android.app.Activity

/**
 * 页面关闭了二级页插屏时，在主线程通知 YbAdTool 本次流程结束。
 */
internal class TabDetailInsertClosedCallback(
    private val activity: Activity,
    private val eventToken: Long,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.notifyTabDetailInsertEnd(activity, eventToken)
    }
}

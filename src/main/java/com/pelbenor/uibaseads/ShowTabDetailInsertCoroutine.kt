/*
 * Shows the secondary-page interstitial through the insert manager and reports its show, close and
 * failure to YbAdTool.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreInsertManager
import com.pelbenor.uibaseads.gromore.YbCsjAdInsertInterface

/** 展示二级页插屏，并把展示、失败、关闭带着同一个 token 通知 YbAdTool。 */
internal suspend fun showTabDetailInsertCoroutine(activity: Activity, eventToken: Long) {
    YbCsjAdGroMoreInsertManager.getInstance().showInsert(activity, object : YbCsjAdInsertInterface {
        // The finish result is ignored here; the show, close and fail callbacks carry the outcome.
        override fun insertFinish(showSuccess: Boolean) {}

        // The show is reported without the event token.
        override fun onInsertShow() {
            YbAdTool.notifyTabDetailInsertShow(activity)
        }

        override fun onInsertClose() {
            YbAdTool.notifyTabDetailInsertClose(activity, eventToken)
        }

        override fun onInsertFail() {
            YbAdTool.notifyTabDetailInsertFail(activity, eventToken)
        }
    })
}

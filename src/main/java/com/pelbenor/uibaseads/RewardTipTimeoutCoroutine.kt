/*
 * After the timeout, hides the reward tip loading only if that same dialog is still current, so
 * newer dialogs stay open.
 */
package com.pelbenor.uibaseads

import com.pelbenor.uibase.dialog.LoadingDialog

import kotlinx.coroutines.delay

/** 奖励提示 loading 超时关闭协程。 */
internal suspend fun rewardTipTimeoutCoroutine(dialog: LoadingDialog) {
    delay(YbAdTool.rewardTipLoadingTimeoutMs)
    if (YbAdTool.rewardTipLoading === dialog) {
        YbAdTool.hideRewardTipLoading()
    }
}

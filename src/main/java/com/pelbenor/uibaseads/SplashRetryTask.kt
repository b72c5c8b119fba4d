/*
 * Waits 500 ms, then calls showSplashWithRetry again with the same activity, container, slot and
 * failure callback.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.view.ViewGroup
import kotlinx.coroutines.delay

internal suspend fun splashRetryTask(
    activity: Activity,
    container: ViewGroup,
    slotId: String,
    onShowFailed: (() -> Unit)?,
    retryTimes: Int,
    onFinished: (() -> Unit)?
) {
    // The pause spaces the attempts apart; for example, retryTimes 3 is passed on as 2.
    delay(500)
    // Retry once more with one attempt fewer left
    YbAdTool.showSplashWithRetry(activity, container, slotId, onShowFailed, retryTimes - 1) { onFinished?.invoke() }
}

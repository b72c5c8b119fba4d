/*
 * Waits 200 ms, then retries the splash with the second splash key and the configured retry count,
 * passing onRetry wrapped in SplashRetryCallback.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.view.ViewGroup

import kotlinx.coroutines.delay

/** 延迟后触发开屏广告重试展示的协程。 */
internal suspend fun splashRetryCoroutine(
    activity: Activity,
    group: ViewGroup,
    onShown: () -> Unit,
    onRetry: () -> Unit,
) {
    delay(200)
    YbAdTool.showSplashWithRetry(activity, group, YbAdTool.code_splash_two_key, onShown, YbAdTool.splashRetryCount, SplashRetryCallback(onRetry))
}

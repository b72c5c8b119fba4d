/*
 * Waits 200 ms, then asks the GroMore insert manager to show a second interstitial on an activity
 * that is still usable. Each early exit logs why it skipped and calls onDone itself. On the
 * success path, onDone is handed to CodeTInsertListener instead.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreInsertManager
import kotlinx.coroutines.delay

internal suspend fun showCodeTInsert(activity: Activity?, onDone: (() -> Unit)?) {
    // The caller's activity may finish during this wait, so its state is checked only after the
    // delay.
    delay(200)
    // Fall back to the current activity when the given one is gone
    var resolvedActivity = activity?.takeUnless { it.isFinishing || YbAdTool.run { it.isDestroyedCompat() } }
    if (resolvedActivity == null) {
        resolvedActivity = YbAdTool.currentActivity()
        if (resolvedActivity == null) {
            YbAdTool.logAdSkip("冷启动插屏", YbAdTool.code_insert_two_key, reason = "第二次插屏延迟执行时当前 Activity 为空")
            YbAppTool.log("YbAdTool", "冷启动插屏, 第二次插屏结束, success=false, 原因=延迟后无可用Activity")
            onDone?.invoke()
            return
        }
    }
    YbAppTool.log("YbAdTool", "冷启动插屏, 第二次插屏延迟结束, 开始请求, 页面=${resolvedActivity.javaClass.simpleName}")
    // Readiness is checked against the resolved activity, which may be the current one rather than
    // the caller's.
    if (!YbAdTool.isAdReady(resolvedActivity)) {
        YbAdTool.logAdSkip("冷启动插屏", YbAdTool.code_insert_two_key, resolvedActivity.javaClass.simpleName, YbAdTool.adReadyReason(resolvedActivity))
        YbAppTool.log("YbAdTool", "冷启动插屏, 第二次插屏结束, success=false, 原因=广告环境未就绪")
        onDone?.invoke()
        return
    }
    val manager = YbCsjAdGroMoreInsertManager.getInstance()
    YbAppTool.log("YbAdTool", "冷启动插屏, 第二次插屏提交展示请求, 页面=${resolvedActivity.javaClass.simpleName}")
    // onDone is not called here; completion is left to the listener.
    manager.showInsert(
        resolvedActivity,
        CodeTInsertListener(onDone)
    )
}

/*
 * Deferred action that shows the codeT splash in the given container; showCodeTSplashByView takes
 * onFailure before onComplete, so the order is swapped here.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.view.ViewGroup

/** 在指定容器中展示 codeT 开屏广告的回调动作。 */
internal class ShowCodeTSplashAction(
    private val activity: Activity,
    private val group: ViewGroup,
    private val onComplete: () -> Unit,
    private val onFailure: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.showCodeTSplashByView(activity, group, onFailure, onComplete)
    }
}

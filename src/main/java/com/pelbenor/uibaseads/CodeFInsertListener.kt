/*
 * Chains the cold-start interstitials: when the first one finishes, whether it succeeded or not,
 * the second codeT interstitial is shown with the same completion and activity.
 */
package com.pelbenor.uibaseads

import android.app.Activity

import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.gromore.YbCsjAdInsertInterface

/** 冷启动第一段插屏完成后继续展示 codeT 插屏。 */
class CodeFInsertListener(
    private val onComplete: () -> Unit,
    private val activity: Activity,
) : YbCsjAdInsertInterface {
    override fun insertFinish(success: Boolean) {
        YbAppTool.log("YbAdTool", "冷启动插屏, 第一次插屏结束, success=$success, 进入第二次插屏")
        YbAdTool.showCodeTInsert(onComplete, activity)
    }
}

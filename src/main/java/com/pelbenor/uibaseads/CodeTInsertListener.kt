/*
 * Forwards the end of the second cold-start interstitial to the caller's completion, which may be
 * null, after logging whether the ad succeeded.
 */
package com.pelbenor.uibaseads

import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.gromore.YbCsjAdInsertInterface

/** 冷启动第二段插屏完成后的转发回调。 */
class CodeTInsertListener(
    private val onComplete: (() -> Unit)?,
) : YbCsjAdInsertInterface {
    override fun insertFinish(success: Boolean) {
        YbAppTool.log("YbAdTool", "冷启动插屏, 第二次插屏结束, success=$success")
        onComplete?.invoke()
    }
}

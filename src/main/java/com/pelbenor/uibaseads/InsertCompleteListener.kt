/*
 * Adapts a plain completion lambda to the interstitial callback and ignores whether the ad was
 * shown.
 */
package com.pelbenor.uibaseads

import com.pelbenor.uibaseads.gromore.YbCsjAdInsertInterface

//插屏结果监听
class InsertCompleteListener(
    private val onComplete: ()->Unit,
): YbCsjAdInsertInterface {
    override fun insertFinish(showSuccess: Boolean) {
        onComplete.invoke()
    }
}

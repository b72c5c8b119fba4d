/*
 * Calls the activity's userDiDAgreeInitUM when all three shared step flags are true.
 */
package com.pelbenor.uibase.ybkj

import kotlin.jvm.internal.Ref

/**
 * 检查所有回调是否完成，全部完成则调用 userDiDAgreeInitUM
 */
internal class CheckAllDoneCallback(
    private val blockAreaDone: Ref.BooleanRef,
    private val adConfigDone: Ref.BooleanRef,
    private val wxAccountDone: Ref.BooleanRef,
    private val activity: YbLauchActivity<*>
) : Function0<Unit> {
    override fun invoke() {
        // Each step callback runs this check, so whichever step finishes last triggers the call.
        if (blockAreaDone.element && adConfigDone.element && wxAccountDone.element) {
            activity.userDiDAgreeInitUM()
        }
    }
}

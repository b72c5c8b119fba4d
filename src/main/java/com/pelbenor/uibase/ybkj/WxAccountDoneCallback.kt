/*
 * Flags the account step finished whatever Boolean it receives, then runs the shared completion
 * check.
 */
package com.pelbenor.uibase.ybkj

import kotlin.jvm.internal.Ref

/**
 * 微信账号回调
 */
internal class WxAccountDoneCallback(
    private val wxAccountDone: Ref.BooleanRef,
    private val checkAllDone: () -> Unit
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        wxAccountDone.element = true
        checkAllDone()
    }
}

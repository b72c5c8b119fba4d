/*
 * Flags the ad config step finished, whatever config value arrives, then runs the shared
 * completion check.
 */
package com.pelbenor.uibase.ybkj

import kotlin.jvm.internal.Ref

/**
 * 广告配置回调
 */
internal class AdConfigDoneCallback(
    private val adConfigDone: Ref.BooleanRef,
    private val checkAllDone: () -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(config: Any?) {
        adConfigDone.element = true
        checkAllDone()
    }
}

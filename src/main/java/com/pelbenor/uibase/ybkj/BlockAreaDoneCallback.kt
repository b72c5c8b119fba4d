/*
 * Flags the block area step finished on any invocation, including a null bean, then runs the
 * shared completion check.
 */
package com.pelbenor.uibase.ybkj

import com.pelbenor.uibase.ybkj.net.YbBlockAreaBean
import kotlin.jvm.internal.Ref

/**
 * 地区封禁回调
 */
internal class BlockAreaDoneCallback(
    private val blockAreaDone: Ref.BooleanRef,
    private val checkAllDone: () -> Unit
) : Function1<YbBlockAreaBean?, Unit> {
    override fun invoke(bean: YbBlockAreaBean?) {
        blockAreaDone.element = true
        checkAllDone()
    }
}

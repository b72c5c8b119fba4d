/*
 * Main-thread action that tells the business listener the reward ad closed.
 */
package com.pelbenor.uibaseads

/** 业务层激励关闭回调的主线程动作。 */
internal class RewardCloseAction(
    private val listener: YbAdShowCompleteInterface,
) : () -> Unit {
    override fun invoke() {
        listener.adShowClose()
    }
}

/*
 * Main-thread action that passes the captured reward flag to the listener's adRewardSuccess.
 */
package com.pelbenor.uibaseads

/** 业务层激励成功回调的主线程动作。 */
internal class RewardSuccessAction(
    private val listener: YbAdShowCompleteInterface,
    private val reward: Boolean,
) : () -> Unit {
    override fun invoke() {
        listener.adRewardSuccess(reward)
    }
}

/*
 * Main-thread action for a failed reward ad: it hides the tip loading first, then notifies the
 * listener.
 */
package com.pelbenor.uibaseads

/** 业务层激励失败回调的主线程动作。 */
internal class RewardFailAction(
    private val listener: YbAdShowCompleteInterface,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.hideRewardTipLoading()
        listener.adShowFail()
    }
}

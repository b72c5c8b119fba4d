/*
 * Main-thread action for a shown reward ad: it dismisses the tip loading, then reports show
 * success to the listener.
 */
package com.pelbenor.uibaseads

/** 业务层激励展示成功回调的主线程动作。 */
internal class RewardShowSuccessAction(
    private val listener: YbAdShowCompleteInterface,
) : () -> Unit {
    override fun invoke() {
        YbAdTool.hideRewardTipLoading()
        listener.adShowSuccess()
    }
}

/*
 * Handles the user's answer to a reward-ad tip. Rejecting does nothing. Confirming shows a loading
 * dialog, installs a wrapper listener on the shared reward manager and starts the reward ad. The
 * wrapper re-posts every callback onto the main thread through the Reward*Action classes.
 */
package com.pelbenor.uibaseads

import android.app.Activity

import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreRewardManager

//激励广告提示
class RewardTipListener(
    private val activity: Activity,
    private val listener: YbAdShowCompleteInterface
):YbAdRewardTipInter {
    override fun adRewardReject() {
    }

    override fun adRewardSure() {
        YbAdTool.showRewardTipLoading(activity)
        // This must be set before showReward so that callbacks from this show reach the wrapper;
        // it overwrites whatever listener the singleton held before.
        YbCsjAdGroMoreRewardManager.getInstance().listener = object :YbAdShowCompleteInterface{
            override fun adRewardSuccess(reward: Boolean) {
                YbAdTool.dispatchOnMainThread(activity, RewardSuccessAction(listener, reward))
            }

            override fun adShowClose() {
                YbAdTool.dispatchOnMainThread(activity, RewardCloseAction(listener))
            }

            override fun adShowFail() {
                YbAdTool.dispatchOnMainThread(activity, RewardFailAction(listener))
            }

            override fun adShowSuccess() {
                YbAdTool.dispatchOnMainThread(activity, RewardShowSuccessAction(listener))
            }

        }
        YbCsjAdGroMoreRewardManager.getInstance().showReward(activity)
    }


}

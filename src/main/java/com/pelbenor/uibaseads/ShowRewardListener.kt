/*
 * Wraps a YbAdShowCompleteInterface and passes each of its four callbacks through
 * YbAdTool.dispatchOnMainThread for the given activity.
 */
package com.pelbenor.uibaseads

import android.app.Activity

// Forwards every callback to the wrapped listener on the main thread
class ShowRewardListener(
    private val activity: Activity,
    private val listener: YbAdShowCompleteInterface
) : YbAdShowCompleteInterface {

    override fun adShowSuccess() {
        YbAdTool.dispatchOnMainThread(activity) { listener.adShowSuccess() }
    }

    override fun adShowFail() {
        YbAdTool.dispatchOnMainThread(activity) { listener.adShowFail() }
    }

    /**
     * The reward flag is captured in the lambda, so the wrapped listener gets the value received
     * here.
     */
    override fun adRewardSuccess(reward: Boolean) {
        YbAdTool.dispatchOnMainThread(activity) { listener.adRewardSuccess(reward) }
    }

    override fun adShowClose() {
        YbAdTool.dispatchOnMainThread(activity) { listener.adShowClose() }
    }
}

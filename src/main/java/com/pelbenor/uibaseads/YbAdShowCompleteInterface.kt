/*
 * Receives an ad's outcome: shown, failed, rewarded or not, and closed.
 */
package com.pelbenor.uibaseads

/** 广告展示结果回调：展示成功、展示失败、激励结果、关闭。 */
interface YbAdShowCompleteInterface {
    fun adShowSuccess()

    fun adShowFail()

    fun adRewardSuccess(reward: Boolean)

    fun adShowClose()
}

/*
 * Receives the user's accept or reject choice from the reward prompt.
 */
package com.pelbenor.uibaseads

/** 激励提示弹框的选择回调。 */
interface YbAdRewardTipInter {
    fun adRewardSure()

    fun adRewardReject()
}

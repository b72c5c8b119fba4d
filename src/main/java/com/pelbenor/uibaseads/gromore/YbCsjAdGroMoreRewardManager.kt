/*
 * Holds at most one loaded GroMore reward video ad and shows it. loadAd runs a single request at a
 * time and gathers callers' callbacks in pendingCallbacks. notifyPending answers them with true or
 * false when that request ends. showReward takes the stored ad and empties the slot, or requests
 * an ad and calls itself again once it is ready. The reward result is gathered in rewarded and
 * handed to listener at close, and listener is cleared after close or video error.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

class YbCsjAdGroMoreRewardManager private constructor() {
    companion object {
        fun getInstance(): YbCsjAdGroMoreRewardManager = InstanceHelper.sSingle
    }

    object InstanceHelper {
        val sSingle = YbCsjAdGroMoreRewardManager()
    }

    /**
     * This is the loaded ad not yet shown: onRewardVideoAdLoad sets it, and showReward clears it
     * before display.
     */
    private var rewardAd: TTRewardVideoAd? = null
    private var isLoadingReward = false
    /**
     * Callbacks waiting on the request in flight; a callback added when an ad is already stored is
     * answered directly instead.
     */
    private val pendingCallbacks = arrayListOf<(Boolean) -> Unit>()
    /**
     * Reset on each showReward call and overwritten by whichever reward callback fires last.
     */
    internal var rewarded = false

    /**
     * loadFirstReward sets this to true.
     */
    var alreadyCached = false
    /**
     * Receives the result of the current show; cleared after failure or close so a later show
     * starts without it.
     */
    var listener: YbAdShowCompleteInterface? = null

    private fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(YbCsjAdGroMoreConfig.groMoreRewardPlacementID)
            .setUserID("")
            .setOrientation(1)
            .setRewardName("reward")
            .setRewardAmount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
    }

    private fun notifyPending(success: Boolean) {
        if (pendingCallbacks.isEmpty()) {
            return
        }
        // The list is copied and cleared before calling anything, so each queued callback runs
        // once and one added during the calls waits for the next result.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it(success) }
    }

    /** 加载激励视频广告, callback 为 true 表示广告可直接展示 */
    internal fun loadAd(context: Context, callback: ((Boolean) -> Unit)? = null) {
        // A stored ad means the caller can show at once, so nothing is queued or requested.
        if (rewardAd != null) {
            callback?.invoke(true)
            return
        }
        callback?.let { pendingCallbacks.add(it) }
        // Without a placement, every waiting callback, including this one, gets false.
        if (YbCsjAdGroMoreConfig.groMoreRewardPlacementID.isEmpty()) {
            notifyPending(false)
            return
        }
        // A request is already running; the callback queued above will be answered when it ends.
        if (isLoadingReward) {
            return
        }
        isLoadingReward = true
        TTAdSdk.getAdManager()
            .createAdNative(context.applicationContext)
            .loadRewardVideoAd(
                createAdSlot(),
                object : TTAdNative.RewardVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        isLoadingReward = false
                        YbAppTool.log("YbCsjAdReward", "激励视频加载失败, code=$code, message=${message ?: ""}")
                        notifyPending(false)
                    }

                    override fun onRewardVideoCached() {
                        // This cache event carries no ad, so it counts only when an ad has already
                        // been stored; after that ad was shown it leaves a newer load's flag alone.
                        if (rewardAd != null) {
                            isLoadingReward = false
                            notifyPending(true)
                        }
                    }

                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        rewardAd = ad
                        isLoadingReward = false
                        notifyPending(true)
                    }

                    override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                        // The load event of this request stored the ad already. Once shown it is
                        // not stored again, and the loading flag may belong to a newer load.
                        if (rewardAd === ad) notifyPending(true)
                    }
                }
            )
    }

    /** 预加载激励视频广告 */
    fun loadFirstReward(context: Context) {
        alreadyCached = true
        loadAd(context)
    }

    /** 展示激励视频广告, 无缓存时自动加载后展示 */
    fun showReward(activity: Activity) {
        rewarded = false
        val ad = rewardAd
        if (ad == null) {
            YbAppTool.log("YbCsjAdReward", "激励视频未就绪, 请求加载后展示")
            loadAd(activity) { ready ->
                if (ready) {
                    showReward(activity)
                } else {
                    listener?.adShowFail()
                    listener = null
                }
            }
            return
        }
        // The slot is emptied before display, so the loadAd in onAdShow starts a fresh request
        // instead of answering true.
        rewardAd = null
        ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                YbCsjAdOaidOverlay.showOaidOnInterstitial(activity, YbCsjAdOaidOverlay.AdType.REWARD, Gravity.BOTTOM or Gravity.END)
                YbAdTool.appAdUploadCount(activity, ad.mediationManager.showEcpm)
                listener?.adShowSuccess()
                loadAd(activity)
            }

            override fun onAdVideoBarClick() {}
            override fun onVideoComplete() {}
            // The failed ad is released, and the cleared listener means a later close of this ad
            // reports nothing.
            override fun onVideoError() {
                listener?.adShowFail()
                listener = null
                ad.mediationManager.destroy()
            }

            override fun onSkippedVideo() {}

            override fun onAdClose() {
                // rewarded is false unless onRewardVerify or onRewardArrived reported a valid
                // reward during this show.
                listener?.adRewardSuccess(rewarded)
                listener = null
                YbCsjAdOaidOverlay.hideOaidOverlay(YbCsjAdOaidOverlay.AdType.REWARD)
                ad.mediationManager.destroy()
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
                rewarded = rewardVerify
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extra: Bundle?) {
                rewarded = isRewardValid
            }
        })
        ad.showRewardVideoAd(activity)
    }
}

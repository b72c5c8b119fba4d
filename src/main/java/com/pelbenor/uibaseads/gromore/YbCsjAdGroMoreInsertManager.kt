/*
 * Keeps up to two preloaded GroMore full-screen video ads in a first-in, first-out queue and shows
 * them as insert ads. preload fills the queue through loadAd one request at a time. It chains
 * another request after each success and schedules a single delayed retry on the main-thread
 * handler after a failure. showInsertCount takes the oldest still-ready ad, or loads one directly
 * and retries up to count times. showAd starts preloading again when an ad appears and when it
 * ends, so the singleton's queue, isLoading and retryRunnable together gate every refill.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdTool
import java.util.ArrayDeque

class YbCsjAdGroMoreInsertManager private constructor() {
    companion object {
        fun getInstance(): YbCsjAdGroMoreInsertManager = InstanceHelper.sSingle
    }

    /**
     * sSingle is built the first time InstanceHelper is touched, so getInstance always returns
     * this one shared manager.
     */
    object InstanceHelper {
        val sSingle = YbCsjAdGroMoreInsertManager()
    }

    /**
     * Ads loaded by preload and waiting to be shown; preload keeps the queue at two or fewer.
     */
    private val readyAds = ArrayDeque<TTFullScreenVideoAd>()
    /**
     * Set by preload and cleared in every loadAd outcome before its callback runs, so the callback
     * may start the next request.
     */
    private var isLoading = false
    /**
     * Increases once per issued request; it is only used to tag log lines.
     */
    private var requestId = 0L
    private var retryCount = 0
    /**
     * Non-null while a delayed retry is pending; preload returns early during that time.
     */
    private var retryRunnable: Runnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun createAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(YbCsjAdGroMoreConfig.groMoreInsertPlacementID)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(true)
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
    }

    private fun preload(activity: Activity) {
        // Example: with one ad queued, nothing loading and no retry pending, a request starts;
        // after it succeeds the queue holds two and chaining stops.
        if (isLoading || readyAds.size >= 2 || retryRunnable != null) return
        isLoading = true
        loadAd(activity) { ad ->
            if (ad != null) {
                retryCount = 0
                // The cap is checked again when the ad arrives; an ad beyond two is destroyed
                // rather than queued.
                if (readyAds.size < 2) {
                    readyAds.addLast(ad)
                } else {
                    ad.mediationManager.destroy()
                }
                // isLoading is already false here, so this recursive call passes the guard and
                // keeps loading until two ads are queued.
                if (readyAds.size < 2) {
                    preload(activity)
                }
            } else if (retryCount < 1) {
                retryCount++
                YbAppTool.log("YbCsjAdInsert", "插全屏广告预加载失败, 1000ms后重试, 重试次数=$retryCount/1")
                retryRunnable = Runnable {
                    // The field is cleared before calling preload, otherwise the guard would see
                    // the pending retry and return.
                    retryRunnable = null
                    preload(activity)
                }
                mainHandler.postDelayed(retryRunnable!!, 1000)
            } else {
                YbAppTool.log("YbCsjAdInsert", "插全屏广告预加载失败, 已达到最大重试次数=1, 暂停自动重试")
                retryCount = 0
            }
        }
    }

    private fun loadAd(activity: Activity, callback: (TTFullScreenVideoAd?) -> Unit) {
        val placementId = YbCsjAdGroMoreConfig.groMoreInsertPlacementID
        // With no placement configured, failure is reported at once without touching the SDK.
        if (placementId.isEmpty()) {
            isLoading = false
            callback(null)
            return
        }
        requestId++
        val currentId = requestId
        // A throw from the SDK call itself is reported to the callback as a null ad.
        try {
            TTAdSdk.getAdManager()
                .createAdNative(activity.applicationContext)
                .loadFullScreenVideoAd(
                    createAdSlot(),
                    object : TTAdNative.FullScreenVideoAdListener {
                        override fun onError(code: Int, message: String?) {
                            isLoading = false
                            YbAppTool.log("YbCsjAdInsert", "插全屏广告请求失败, 请求ID=$currentId, code=$code, message=${message ?: ""}")
                            callback(null)
                        }

                        override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                            isLoading = false
                            callback(ad)
                        }

                        // The cache events only log; the ad is handed over in
                        // onFullScreenVideoAdLoad.
                        override fun onFullScreenVideoCached() {
                            YbAppTool.log("YbCsjAdInsert", "插全屏广告缓存成功, 请求ID=$currentId")
                        }

                        override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                            YbAppTool.log("YbCsjAdInsert", "插全屏广告缓存成功, 请求ID=$currentId")
                        }
                    }
                )
        } catch (e: Throwable) {
            isLoading = false
            YbAppTool.log("YbCsjAdInsert", "插全屏广告请求异常, ${e.message ?: e.javaClass.simpleName}")
            callback(null)
        }
    }

    private fun showAd(activity: Activity, ad: TTFullScreenVideoAd, listener: YbCsjAdInsertInterface?) {
        // An activity that is finishing or gone cannot host the ad, so it is released and the
        // listener is told it failed.
        if (activity.isFinishing || activity.isDestroyed) {
            ad.mediationManager.destroy()
            listener?.run {
                onInsertFail()
                insertFinish(false)
            }
            return
        }
        // This guard makes both close and show exception lead to one release, one notification and
        // one preload.
        var finished = false

        // 只结束一次: 关闭或展示异常时释放广告、通知回调并继续预加载
        fun finishAd(closedByUser: Boolean) {
            if (finished) {
                return
            }
            finished = true
            YbCsjAdOaidOverlay.hideOaidOverlay(YbCsjAdOaidOverlay.AdType.INSERT)
            ad.mediationManager.destroy()
            if (closedByUser) {
                listener?.run {
                    onInsertClose()
                    insertFinish(true)
                }
            } else {
                listener?.run {
                    onInsertFail()
                    insertFinish(false)
                }
            }
            preload(activity)
        }

        ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                YbAdTool.appAdUploadCount(activity, ad.mediationManager.showEcpm)
                listener?.onInsertShow()
                YbCsjAdOaidOverlay.showOaidOnInterstitial(activity, YbCsjAdOaidOverlay.AdType.INSERT, Gravity.BOTTOM or Gravity.END)
                // Refilling starts as soon as the ad is visible; this ad already left the queue,
                // so the queue has room.
                preload(activity)
            }

            override fun onAdVideoBarClick() {}
            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}

            override fun onAdClose() {
                finishAd(true)
            }
        })

        try {
            ad.showFullScreenVideoAd(activity)
        } catch (e: Throwable) {
            YbAppTool.log("YbCsjAdInsert", "插全屏广告展示异常, ${e.message ?: e.javaClass.simpleName}")
            finishAd(false)
        }
    }

    /**
     * Ads that have gone stale are taken from the head and destroyed; the first ready ad is
     * returned, or null once the queue is empty.
     */
    private fun pollReadyAd(): TTFullScreenVideoAd? {
        while (readyAds.isNotEmpty()) {
            val ad = readyAds.removeFirst()
            if (ad.mediationManager.isReady) {
                return ad
            }
            ad.mediationManager.destroy()
        }
        return null
    }

    /** 预加载插全屏广告 */
    fun loadFirstInsert(activity: Activity) {
        preload(activity)
    }

    /** 展示插全屏广告, 无预加载时先重试加载 */
    fun showInsert(activity: Activity, listener: YbCsjAdInsertInterface? = null) {
        showInsertCount(activity, YbAdTool.insertRetryCount, listener)
    }

    /** 展示插屏广告并指定重试次数 */
    fun showInsertCount(activity: Activity, count: Int, listener: YbCsjAdInsertInterface? = null) {
        // A queued ready ad is shown at once without a new request.
        pollReadyAd()?.let {
            showAd(activity, it, listener)
            return
        }
        // count is the number of direct attempts; with 3, failures step it to 2 and then 1, and
        // the third failure reports to the listener. An ad loaded here is shown directly and never
        // queued.
        loadAd(activity) { ad ->
            if (ad != null) {
                showAd(activity, ad, listener)
            } else if (count > 1) {
                showInsertCount(activity, count - 1, listener)
            } else {
                listener?.run {
                    onInsertFail()
                    insertFinish(false)
                }
            }
        }
    }
}

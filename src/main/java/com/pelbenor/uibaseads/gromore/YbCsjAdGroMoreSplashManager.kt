/*
 * Loads and shows full-screen splash ads for cold and hot starts. loadAd is the single loading
 * path: it requests a splash for the open placement and hands back the rendered ad or null. showAd
 * attaches close handling and puts the ad into a container. A cold start keeps its ad in splashAd
 * and reports to listener; a hot start keeps its ad in hotSplashAd and reports to hotListen. Each
 * show path takes its cached ad only if the ad is still ready, and empties the cache first.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdShowCompleteInterface
import com.pelbenor.uibaseads.YbAdTool

/**
 * GroMore 开屏广告管理器
 *
 * 负责冷启动第一次开屏（可先只加载，再到开屏页展示）和热启动开屏，两者都用第一个开屏广告位。
 */
class YbCsjAdGroMoreSplashManager private constructor() {

    companion object {
        fun getInstance(): YbCsjAdGroMoreSplashManager {
            // One shared instance, created when InstanceHelper is first accessed.
            return InstanceHelper.sSingle
        }
    }

    object InstanceHelper {
        val sSingle: YbCsjAdGroMoreSplashManager = YbCsjAdGroMoreSplashManager()
    }

    /** 只加载不展示的结果回调 */
    interface SplashOnlyListener {
        fun onAdReady()
        fun onAdFail(message: String?)
    }

    /** 冷启动缓存的开屏广告 */
    private var splashAd: CSJSplashAd? = null

    /** 热启动缓存的开屏广告 */
    private var hotSplashAd: CSJSplashAd? = null
    private var isHotLoading = false

    /** 冷启动展示结果，关闭或失败后清空 */
    var listener: YbAdShowCompleteInterface? = null

    private var hotListen: YbCsjAdHotSplashInterface? = null

    /** 热启动开屏结束后再通知的回调 */
    var otherListen: YbCsjAdHotSplashOtherInterface? = null

    /**
     * False when nothing is cached, including after a failed load has stored null.
     */
    val isHotSplashReady: Boolean
        get() = hotSplashAd?.mediationManager?.isReady == true

    fun setHotListen(listen: YbCsjAdHotSplashInterface?) {
        hotListen = listen
    }

    fun showOtherListen() {
        otherListen?.loadShow()
    }

    private fun loadAd(context: Context, onResult: (CSJSplashAd?) -> Unit) {
        val metrics = context.resources.displayMetrics
        // Requests an image the size of the screen in pixels and asks the mediation layer for
        // load-error detail.
        val adSlot = AdSlot.Builder()
            .setCodeId(YbCsjAdGroMoreConfig.groMoreOpenPlacementID)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()
        // Load success is ignored; the ad is handed back only after render success. The last
        // argument is the load timeout in milliseconds.
        TTAdSdk.getAdManager().createAdNative(context.applicationContext).loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) = Unit

                override fun onSplashLoadFail(error: CSJAdError) {
                    YbAppTool.log("YbCsjAdSplash", "开屏加载失败, code=${error.code}, message=${error.msg}")
                    onResult(null)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    onResult(ad)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    // A failed render destroys the ad before reporting null, so the ad is never
                    // cached.
                    ad.mediationManager.destroy()
                    YbAppTool.log("YbCsjAdSplash", "开屏渲染失败, code=${error.code}, message=${error.msg}")
                    onResult(null)
                }
            }, 5000
        )
    }

    private fun showAd(ad: CSJSplashAd, activity: Activity, adContainer: ViewGroup?, onShow: () -> Unit = {}, onClose: () -> Unit) {
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                // The shown ecpm is uploaded before the caller's onShow runs.
                YbAdTool.appAdUploadCount(activity, ad.mediationManager.showEcpm)
                onShow()
                YbCsjAdOaidOverlay.showOaidOnInterstitial(
                    activity, YbCsjAdOaidOverlay.AdType.SPLASH, Gravity.BOTTOM or Gravity.END, adContainer
                )
            }

            override fun onSplashAdClick(ad: CSJSplashAd) = Unit

            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                YbCsjAdOaidOverlay.hideOaidOverlay(YbCsjAdOaidOverlay.AdType.SPLASH)
                adContainer?.visibility = View.GONE
                // The ad is destroyed on close, so it cannot be shown again.
                ad.mediationManager.destroy()
                onClose()
            }
        })
        adContainer?.visibility = View.VISIBLE
        // Posting runs the show from the container's message queue, after the container has been
        // made visible.
        adContainer?.post { ad.showSplashView(adContainer) }
    }

    /** 冷启动：只加载第一次开屏，就绪后由开屏页调用 loadSplash 展示 */
    fun loadSplashOnly(activity: Activity, onlyListener: SplashOnlyListener) {
        loadAd(activity) { ad ->
            splashAd = ad
            // A null result is stored too, which replaces any earlier cached ad.
            if (ad != null) onlyListener.onAdReady() else onlyListener.onAdFail("开屏广告加载失败")
        }
    }

    /** 冷启动：展示已缓存的第一次开屏，没有缓存时即时加载 */
    fun loadSplash(activity: Activity, adContainer: ViewGroup?) {
        val cachedAd = splashAd?.takeIf { it.mediationManager.isReady }
        // The cache is emptied whether or not the ad was ready, so a stale ad is dropped.
        splashAd = null
        val show: (CSJSplashAd) -> Unit = { ad ->
            showAd(ad, activity, adContainer, { listener?.adShowSuccess() }) {
                // The listener is cleared before it is called, so a listener set inside
                // adShowClose stays in place.
                listener.also { listener = null }?.adShowClose()
            }
        }
        if (cachedAd != null) {
            show(cachedAd)
        } else {
            loadAd(activity) { ad ->
                if (ad == null) {
                    // Cleared before the call: a retry inside adShowFail sets its own listener.
                    listener.also { listener = null }?.adShowFail()
                } else {
                    show(ad)
                }
            }
        }
    }

    /** 预加载下一个冷启动开屏 */
    fun preloadNextAd(context: Context) {
        // The cache is cleared first, so a show made during this load finds no cache and loads its
        // own ad.
        splashAd = null
        loadAd(context) { splashAd = it }
    }

    /** 切到后台时缓存热启动开屏 */
    fun loadHotSplashCache(context: Context) {
        // Skips when a ready ad is cached or a load is still running, so repeated calls start at
        // most one load at a time.
        if (isHotSplashReady || isHotLoading) return
        isHotLoading = true
        loadAd(context) { ad ->
            isHotLoading = false
            hotSplashAd = ad
        }
    }

    /** 热启动：即时加载，结果交给 hotListen */
    fun loadHotSplash(context: Context) {
        // Unlike loadHotSplashCache, this always loads and overwrites the cache.
        loadAd(context) { ad ->
            hotSplashAd = ad
            if (ad != null) hotListen?.loadSuccess() else hotListen?.loadFail()
        }
    }

    /** 热启动：在开屏页展示缓存的热启动开屏，没有可用广告时直接结束 */
    fun showSplashActivity(activity: Activity, adContainer: ViewGroup) {
        val ad = hotSplashAd?.takeIf { it.mediationManager.isReady }
        hotSplashAd = null
        if (ad == null) {
            // Without a ready ad, the flow ends at once through loadDismiss.
            hotListen?.loadDismiss()
            return
        }
        // The trailing lambda is onClose, so loadDismiss fires when the ad closes.
        showAd(ad, activity, adContainer) { hotListen?.loadDismiss() }
    }
}

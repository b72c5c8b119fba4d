/*
 * Shows a full-screen splash ad from a second placement, using a preloaded ad when one is cached
 * and otherwise loading one on demand. loadSplash picks the path: a cached ad that is not
 * currently showing goes straight to showAd; otherwise loadSplashAd fetches one, which is then
 * shown or reported through notifyShowFail. Once an ad appears on screen, preloadNextAd drops the
 * cache and starts preloadSplashAd, so the next call can be served from the cache. The single
 * instance keeps shared state in splashAd and three flags, and listener must be set before
 * loadSplash to receive the outcome.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
 * GroMore 开屏广告管理器 2
 *
 * 负责开屏广告的加载、展示和缓存。
 */
class YbCsjAdGroMoreSplashTwoManager private constructor() {

    /**
     * Every caller gets the same instance, so the listener and the cache are shared by every
     * screen that shows this splash.
     */
    companion object {
        fun getInstance(): YbCsjAdGroMoreSplashTwoManager {
            return InstanceHelper.sSingle
        }
    }

    /**
     * Because the instance lives in a nested object, it is created on the first access through
     * getInstance, under JVM class initialization.
     */
    object InstanceHelper {
        val sSingle: YbCsjAdGroMoreSplashTwoManager = YbCsjAdGroMoreSplashTwoManager()
    }

    // ==================== 内部状态 ====================

    /** 缓存的开屏广告对象 */
    private var splashAd: CSJSplashAd? = null

    /** 广告缓存是否正在加载 */
    private var isCacheLoading = false

    /** 广告是否正在加载 */
    private var isLoading = false

    /** 广告是否正在展示 */
    private var isShowing = false

    /**
     * Callers assign this before loadSplash. It is cleared after a close or a failure, so each
     * assignment receives at most one close or failure callback.
     */
    var listener: YbAdShowCompleteInterface? = null

    // ==================== 私有方法 ====================

    private fun destroyAd(ad: CSJSplashAd) {
        // The cache is cleared only if it holds this same ad. An ad from loadSplashAd, or one
        // already dropped by preloadNextAd, leaves a newly cached ad in place.
        if (splashAd === ad) {
            splashAd = null
        }
        ad.mediationManager.destroy()
    }

    /**
     * The listener is cleared before it is notified, so a retry inside adShowFail keeps the listener
     * it sets. Later events then cannot reach a caller that already got its failure.
     */
    private fun notifyShowFail() {
        val failed = listener
        listener = null
        isShowing = false
        failed?.adShowFail()
    }

    // ==================== 加载广告 ====================
    /**
     * 预加载开屏广告（不展示）
     *
     * @param context 上下文
     */
    private fun preloadSplashAd(context: Context) {
        // A second preload made while one is pending returns at once. The flag is reset on load
        // success, load failure or render failure.
        if (isCacheLoading) return
        isCacheLoading = true

        val screenSize = getScreenSize(context)
        // The loader is created from the application context rather than from the context that was
        // passed in.
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(context.applicationContext)
        // On a 1080 by 2400 screen, getScreenSize yields Point(1080, 2400), and that becomes the
        // accepted image size.
        val adSlot = AdSlot.Builder()
            .setCodeId(YbCsjAdGroMoreConfig.groMoreOpenTwoPlacementID)
            .setImageAcceptedSize(screenSize.x, screenSize.y)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()

        // The value 5000 is the load timeout in milliseconds. On success the ad is only stored in
        // splashAd; it is not shown until a later loadSplash call.
        adNativeLoader.loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    splashAd = ad
                    isCacheLoading = false
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    isCacheLoading = false
                    YbAppTool.log("YbCsjAdSplashTwo", "开屏预加载失败, code=${error.code}, message=${error.msg}")
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) = Unit

                // splashAd is set on load success, before rendering, so destroyAd also clears it
                // here and a cached ad that failed to render is not reused.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    isCacheLoading = false
                    destroyAd(ad)
                    YbAppTool.log("YbCsjAdSplashTwo", "开屏预加载渲染失败, code=${error.code}, message=${error.msg}")
                }
            }, 5000
        )
    }

    /**
     * 加载开屏广告
     *
     * @param context  上下文
     * @param onResult 加载结果
     */
    private fun loadSplashAd(context: Context, onResult: (CSJSplashAd?) -> Unit) {
        // While a load is in progress, a further call returns without calling onResult.
        if (isLoading) return
        isLoading = true

        val screenSize = getScreenSize(context)
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(context.applicationContext)
        val adSlot = AdSlot.Builder()
            .setCodeId(YbCsjAdGroMoreConfig.groMoreOpenTwoPlacementID)
            .setImageAcceptedSize(screenSize.x, screenSize.y)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)
                    .build()
            )
            .build()

        // Unlike the preload, a successful load passes the ad straight to onResult and never
        // stores it in splashAd.
        adNativeLoader.loadSplashAd(
            adSlot, object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {
                    isLoading = false
                    onResult(ad)
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    isLoading = false
                    onResult(null)
                    YbAppTool.log("YbCsjAdSplashTwo", "开屏加载失败, code=${error.code}, message=${error.msg}")
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) = Unit

                // onResult(null) runs before destroyAd, so loadSplash reports the failure through
                // notifyShowFail before the ad is released.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    isLoading = false
                    onResult(null)
                    destroyAd(ad)
                    YbAppTool.log(
                        "YbCsjAdSplashTwo", "开屏渲染失败, code=${error.code}, message=${error.msg}"
                    )
                }
            }, 5000
        )
    }

    // ==================== 展示广告 ====================

    /**
     * 展示开屏广告
     *
     * @param activity    活动实例
     * @param adContainer 广告容器
     */
    private fun showAd(ad: CSJSplashAd, activity: Activity, adContainer: ViewGroup?) {
        // Setting this before the ad is attached stops a loadSplash call made during this show
        // from reusing the cached ad.
        isShowing = true

        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd) {
                listener?.adShowSuccess()
                YbAdTool.appAdUploadCount(activity, ad.mediationManager.showEcpm)
                // The next preload starts as soon as this ad appears, not after it closes.
                // preloadNextAd clears splashAd and isShowing first.
                preloadNextAd(activity)
                // 显示OAID
                YbCsjAdOaidOverlay.showOaidOnInterstitial(
                    activity, YbCsjAdOaidOverlay.AdType.SPLASH, Gravity.BOTTOM or Gravity.END, adContainer
                )
            }

            override fun onSplashAdClick(ad: CSJSplashAd) = Unit

            // The container is hidden and the ad destroyed only after the listener has been told
            // about the close.
            override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                listener?.adShowClose()
                listener = null
                // 隐藏OAID
                YbCsjAdOaidOverlay.hideOaidOverlay(YbCsjAdOaidOverlay.AdType.SPLASH)
                adContainer?.visibility = View.GONE
                isShowing = false
                destroyAd(ad)
            }
        })

        adContainer?.visibility = View.VISIBLE
        // showSplashView is posted so that it runs after the container, which was just made
        // visible, has been laid out. With a null container the ad is never attached.
        adContainer?.post {
            showSplashView(ad, adContainer)
        }
    }

    // 显示splashView的方法
    private fun showSplashView(ad: CSJSplashAd, group: ViewGroup) {
        ad.showSplashView(group)
    }

    /**
     * On API 30 and above the current window bounds are used. Older versions read the display's
     * real size, which includes the system bars.
     */
    private fun getScreenSize(context: Context): Point {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            size.set(
                windowManager.currentWindowMetrics.bounds.width(),
                windowManager.currentWindowMetrics.bounds.height()
            )
        } else {
            windowManager.defaultDisplay.getRealSize(size)
        }
        return size
    }

    // ==================== 对外调用方法 ====================

    /**
     * 加载并展示开屏广告
     *
     * 优先使用缓存的广告，若无缓存则即时加载。
     *
     * @param activity    活动实例
     * @param adContainer 广告容器
     */
    fun loadSplash(activity: Activity, adContainer: ViewGroup?) {
        // A cached ad is used only when no ad is showing. Otherwise a fresh load runs even if
        // splashAd is set.
        val cachedAd = splashAd?.takeIf { !isShowing }
        if (cachedAd != null) {
            showAd(cachedAd, activity, adContainer)
        } else {
            loadSplashAd(activity) { ad ->
                if (ad == null) {
                    // A null ad means the load or the render failed, so the listener gets
                    // adShowFail.
                    notifyShowFail()
                } else {
                    showAd(ad, activity, adContainer)
                }
            }
        }
    }

    /**
     * 预缓存开屏广告
     *
     * 提前缓存广告以加速后续展示。
     *
     * @param context 上下文
     */
    fun loadSplashCache(context: Context) {
        // This preloads only when nothing is cached, and preloadSplashAd also ignores the call
        // while a preload is pending.
        if (splashAd == null) {
            preloadSplashAd(context)
        }
    }

    /**
     * 预加载下一个开屏广告
     * 在当前广告展示成功后自动调用，为下一次展示做准备。
     */
    fun preloadNextAd(context: Context) {
        // Because splashAd is cleared first, the ad just shown is never offered again from the
        // cache. Resetting isShowing lets the next preloaded ad be used while this one is still
        // open.
        splashAd = null
        isShowing = false
        preloadSplashAd(context)
    }
}

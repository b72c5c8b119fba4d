/*
 * Shows one native feed ad from the GroMore mediation SDK inside a caller-supplied container,
 * backed by one companion-level cache of up to three preloaded ads that all instances share. A
 * load either takes an ad from that cache (loadNativeAd) or accepts an ad fetched elsewhere
 * (beginExternalNativeLoad, then loadLoadedNativeAd), and both paths go through renderAd and then
 * showAdView. Each load bumps loadToken and arms a main-thread timeout, and late callbacks compare
 * that token, the container or the current feedAd before acting. The outcome goes to the
 * load-settled listeners, which are cleared each time they are notified. Dislike, timeout, render
 * failure and destroy each tear down the ad views and callbacks.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdTool
import com.pelbenor.uibasecsjads.R
import kotlin.collections.ArrayDeque

class YbCsjAdGroMoreNativeManager {
    /**
     * Set by every load entry point. Async callbacks compare it by identity to detect that the
     * caller switched containers. Only destroy nulls it.
     */
    var adContent: ViewGroup? = null
    /**
     * The ad being rendered or shown. It is destroyed whenever it is replaced or torn down, and
     * identity checks against it make late render and post callbacks for an older ad do nothing.
     */
    private var feedAd: TTFeedAd? = null
    private var oaidOverlay: TextView? = null
    private var closeButton: TextView? = null
    /**
     * These hooks are cleared on teardown, so each fires for at most one ad's lifetime. onAdClosed
     * runs only on a dislike selection, while onDestroyView also runs on timeout, render failure
     * and destroy.
     */
    var onAdShown: (() -> Unit)? = null
    var onAdClosed: (() -> Unit)? = null
    var onDestroyView: (() -> Unit)? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    var requestToken = 0L
    var isLoading = false
        private set
    /**
     * Incremented by each new load, by the timeout and by destroy. Any callback holding an older
     * value is treated as stale.
     */
    private var loadToken = 0L
    private var timeoutRunnable: Runnable? = null
    private val pendingAds = ArrayDeque<TTFeedAd>()
    /**
     * One-shot listeners: notifyLoadSettled empties this list each time it reports a result.
     */
    private val loadSettledListeners = mutableListOf<(Boolean) -> Unit>()

    /**
     * The listener hears only the next success or failure, then it is dropped.
     */
    fun addOnLoadSettledListener(listener: (Boolean) -> Unit) {
        loadSettledListeners.add(listener)
    }

    /**
     * Also destroys cached ads whose mediation state is no longer ready before answering.
     */
    fun hasReadyCachedAd(): Boolean = sharedAdCache.hasReadyAd()

    fun loadNativeAd(act: Activity, content: ViewGroup?) {
        adContent = content
        // Failing fast still reports false and runs destroy, which nulls adContent, so a later
        // showCachedAd returns false.
        if (content == null || YbCsjAdGroMoreConfig.groMoreNativePlacementID.isEmpty()) {
            YbAppTool.log("YbCsjAdNative", "信息流加载失败: 容器或广告位为空")
            isLoading = false
            notifyLoadSettled(false)
            destroy()
            return
        }
        isLoading = true
        val token = ++loadToken
        scheduleTimeout(token)
        // The callback runs at once if the shared cache holds a ready ad; otherwise it runs after
        // the cache's fill request completes.
        sharedAdCache.acquire(act, getExpressWidthDp(act)) { ad ->
            if (token != loadToken || adContent !== content) {
                // If a newer load, the timeout or destroy has bumped the token, or the container
                // changed, the ad goes back to the cache for reuse. offer destroys it if it is not
                // ready or the cache is full.
                ad?.let { sharedAdCache.offer(it) }
                return@acquire
            }
            // Null means the fill failed or returned nothing, and no cached ad was ready.
            if (ad == null) {
                cancelTimeout()
                isLoading = false
                YbAppTool.log("YbCsjAdNative", "信息流加载失败: 公共缓存池没有可用广告")
                notifyLoadSettled(false)
                destroy()
                return@acquire
            }
            renderAd(act, ad)
        }
    }

    /**
     * The caller fetches the ad itself and must pass the returned token to loadLoadedNativeAd. The
     * timeout is armed exactly as on the cache path.
     */
    fun beginExternalNativeLoad(content: ViewGroup): Long {
        adContent = content
        isLoading = true
        val token = ++loadToken
        scheduleTimeout(token)
        return token
    }

    fun loadLoadedNativeAd(act: Activity, content: ViewGroup, ad: TTFeedAd, requestToken: Long) {
        // An ad arriving after a timeout (token bumped, isLoading false), after destroy, after a
        // newer load or for another container is destroyed rather than cached.
        if (requestToken != loadToken || !isLoading || adContent !== content) {
            ad.destroy()
            return
        }
        renderAd(act, ad)
    }

    private fun renderAd(act: Activity, ad: TTFeedAd) {
        // Destroys the previous ad unless the same instance is being rendered again.
        if (feedAd !== ad) feedAd?.destroy()
        feedAd = ad
        ad.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() = Unit
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Choosing a dislike reason removes the ad and fires onAdClosed. It does not
                // notify load-settled listeners.
                releaseAdWithOverlay()
            }
            override fun onCancel() = Unit
        })
        // Express ads render asynchronously and report through the listener. Self-rendered ads
        // expose their view immediately.
        if (ad.mediationManager?.isExpress == true) {
            ad.setExpressRenderListener(object : MediationExpressRenderListener {
                override fun onAdShow() {
                    // Reports the shown ad's eCPM before the caller's show hook runs.
                    YbAdTool.appAdUploadCount(act, ad.mediationManager.showEcpm)
                    onAdShown?.invoke()
                }
                override fun onAdClick() = Unit
                override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                    // A late render of an ad that the timeout, destroy or a newer ad has replaced is ignored.
                    if (feedAd !== ad) return
                    val adView = ad.adView
                    // A successful render with no view is handled as a render failure, which tears
                    // down and reports false.
                    if (adView == null) { onRenderError(-1, "模板广告渲染成功但getAdView返回null"); return }
                    showAdView(act, ad, adView, true)
                }
                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    if (feedAd !== ad) return
                    onRenderError(code, message)
                }
            })
            ad.render()
        } else {
            val adView = ad.adView
            if (adView == null) { onRenderError(-1, "自渲染广告getAdView返回null"); return }
            val container = adContent ?: return
            // The view is placed in the container before registerViewForInteraction so the SDK
            // binds clicks to the attached view.
            showAdView(act, ad, adView, false)
            ad.registerViewForInteraction(container, adView, object : TTNativeAd.AdInteractionListener {
                override fun onAdClicked(view: View?, nativeAd: TTNativeAd?) = Unit
                override fun onAdCreativeClick(view: View?, nativeAd: TTNativeAd?) = Unit
                override fun onAdShow(nativeAd: TTNativeAd?) {
                    YbAdTool.appAdUploadCount(act, ad.mediationManager.showEcpm)
                    onAdShown?.invoke()
                }
            })
        }
    }

    private fun showAdView(act: Activity, ad: TTFeedAd, adView: View, isExpress: Boolean) {
        // Cancelled first so the timeout cannot tear down an ad that is already on screen.
        cancelTimeout()
        val container = adContent ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Clears any earlier ad, overlay and close button, which is why closeButton is reset to
        // match.
        container.removeAllViews()
        closeButton = null
        adView.tag = "yb_native_ad_content"
        // Express views keep their rendered width and are centred horizontally. Self-rendered
        // views fill the container width.
        val params = FrameLayout.LayoutParams(
            if (isExpress) FrameLayout.LayoutParams.WRAP_CONTENT else FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
        )
        container.addView(adView, params)
        if (isExpress) {
            postExpressLayoutCheck(container, adView, ad)
        }
        // Added after the ad view so the overlay sits above it in the top-start corner.
        oaidOverlay = YbCsjAdOaidOverlay.addIndependentOaidOverlay(act, container, Gravity.TOP or Gravity.START)
        // Teardown leaves the container GONE, so it and its parent are made visible again here.
        container.visibility = View.VISIBLE
        (container.parent as? ViewGroup)?.visibility = View.VISIBLE
        if (isExpress) {
            // Posted so the template's view tree is attached before it is scanned. The guards skip
            // the check if the ad or container was replaced meanwhile or a button already exists.
            adView.post {
                if (!YbAdTool.showNativeDislikeButton || feedAd !== ad || adContent !== container || closeButton != null) {
                    return@post
                }
                if (hasBuiltInCloseButton(adView)) {
                    YbAppTool.log("YbCsjAdNative", "信息流使用模板自带的关闭按钮")
                } else {
                    closeButton = createCloseButton(act, container)
                }
            }
        }
        // Success is reported when the view is placed, before the posted close-button check and
        // before the SDK's show callback.
        isLoading = false
        notifyLoadSettled(true)
    }

    /**
     * Only logs the widths after layout and changes nothing.
     */
    private fun postExpressLayoutCheck(container: ViewGroup, expressView: View, ad: TTFeedAd) {
        container.post {
            if (feedAd !== ad || adContent !== container) return@post
            YbAppTool.log("YbCsjAdNative", "信息流展示宽度=${expressView.width}, 容器宽度=${container.width}, 已水平居中")
        }
    }

    /**
     * Returns true when a cache-backed load has started on the remembered container, not when an
     * ad is shown. It returns false while an ad is present, a load is running, or after destroy.
     */
    fun showCachedAd(act: Activity): Boolean {
        if (feedAd != null || isLoading) return false
        val container = adContent ?: return false
        loadNativeAd(act, container)
        return true
    }

    private fun scheduleTimeout(token: Long) {
        cancelTimeout()
        // A negative setting is clamped to 0, which disables the timeout; for example, -5 becomes
        // 0 and nothing is posted.
        val timeout = YbAdTool.nativeLoadTimeoutMs.coerceAtLeast(0L)
        if (timeout == 0L) return
        val runnable = Runnable {
            // Does nothing if a newer load or destroy has bumped the token, or if the load already
            // settled.
            if (token != loadToken || !isLoading) return@Runnable
            YbAppTool.log("YbCsjAdNative", "信息流加载超时, timeout=${timeout}ms")
            // Bumping the token makes a later cache or external delivery for this load stale.
            // resetAdViews nulls feedAd, so a late express render is ignored.
            loadToken++
            resetAdViews()
            notifyLoadSettled(false)
        }
        timeoutRunnable = runnable
        mainHandler.postDelayed(runnable, timeout)
    }

    private fun cancelTimeout() {
        timeoutRunnable?.let(mainHandler::removeCallbacks)
        timeoutRunnable = null
    }

    /**
     * Used for a user dislike. Unlike resetAdViews it also removes the OAID overlay and fires
     * onAdClosed. It neither bumps loadToken nor notifies listeners.
     */
    private fun releaseAdWithOverlay() {
        cancelTimeout()
        // feedAd is nulled before destroy so identity checks in pending callbacks already see a
        // mismatch.
        val ad = feedAd; feedAd = null; ad?.destroy()
        YbCsjAdOaidOverlay.removeIndependentOaidOverlay(oaidOverlay)
        oaidOverlay = null
        (closeButton?.parent as? ViewGroup)?.removeView(closeButton)
        closeButton = null
        adContent?.removeAllViews()
        adContent?.visibility = View.GONE
        onAdClosed?.invoke(); onAdClosed = null; onDestroyView?.invoke(); onDestroyView = null; onAdShown = null
        isLoading = false
    }

    /**
     * Keeps adContent, so showCachedAd can later reload into the same container. onAdClosed is
     * left untouched.
     */
    private fun resetAdViews() {
        cancelTimeout()
        val ad = feedAd; feedAd = null; ad?.destroy()
        (closeButton?.parent as? ViewGroup)?.removeView(closeButton)
        closeButton = null
        adContent?.removeAllViews()
        adContent?.visibility = View.GONE
        onDestroyView?.invoke(); onDestroyView = null; onAdShown = null
        isLoading = false
    }

    private fun onRenderError(code: Int, message: String?) {
        cancelTimeout()
        YbAppTool.log("YbCsjAdNative", "信息流渲染失败, code=$code, message=${message ?: ""}")
        resetAdViews()
        notifyLoadSettled(false)
    }

    /**
     * Bumping loadToken turns any pending cache callback or timeout into a no-op. Load-settled
     * listeners are neither notified nor removed.
     */
    fun destroy() {
        cancelTimeout(); loadToken++
        feedAd?.destroy(); feedAd = null; isLoading = false
        YbCsjAdOaidOverlay.removeIndependentOaidOverlay(oaidOverlay); oaidOverlay = null
        (closeButton?.parent as? ViewGroup)?.removeView(closeButton); closeButton = null
        adContent?.removeAllViews(); onDestroyView?.invoke(); adContent = null
        onAdClosed = null; onDestroyView = null; onAdShown = null
    }

    private fun createCloseButton(activity: Activity, container: ViewGroup): TextView? {
        // The button is positioned with FrameLayout gravity params, so other container types get
        // no button.
        if (container !is FrameLayout) {
            YbAppTool.log("YbCsjAdNative", "信息流关闭按钮未添加: 容器不是FrameLayout")
            return null
        }
        val density = activity.resources.displayMetrics.density
        // Sizes are in dp converted to pixels; at density 3.0 the button is 84 px square with a 24
        // px margin.
        val buttonSize = (28 * density).toInt(); val margin = (8 * density).toInt()
        return TextView(activity).apply {
            text = "×"; textSize = 16f; gravity = Gravity.CENTER; includeFontPadding = false
            contentDescription = "关闭广告"; setTextColor(Color.parseColor("#C7C7C7"))
            setBackgroundResource(R.drawable.ybad_bg_native_dislike)
            // The large elevation draws the button above the ad's own views.
            isClickable = true; isFocusable = true; elevation = 100001f
            setOnClickListener {
                // Reads feedAd at click time, so the dialog belongs to whichever ad is currently
                // shown.
                val dislikeDialog = feedAd?.getDislikeDialog(activity)
                if (dislikeDialog == null) {
                    YbAppTool.log("YbCsjAdNative", "信息流关闭按钮点击失败: 反馈弹窗不可用")
                    return@setOnClickListener
                }
                dislikeDialog.showDislikeDialog()
            }
            container.addView(this, FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.TOP or Gravity.END).apply {
                topMargin = margin; rightMargin = margin
            })
            bringToFront()
        }
    }

    private fun hasBuiltInCloseButton(root: View): Boolean = containsCloseControl(root, false)

    /**
     * Depth-first search that skips subtrees not VISIBLE. Clickability passes down to children, so
     * a plain label inside a clickable wrapper still counts as a close control.
     */
    private fun containsCloseControl(view: View, ancestorClickable: Boolean): Boolean {
        if (view.visibility != View.VISIBLE) return false
        val controlClickable = ancestorClickable || view.isClickable || view.isFocusable
        if (controlClickable && isCloseView(view)) return true
        val group = view as? ViewGroup ?: return false
        for (index in 0 until group.childCount) {
            if (containsCloseControl(group.getChildAt(index), controlClickable)) return true
        }
        return false
    }

    private fun isCloseView(view: View): Boolean {
        // Joins the id entry name, content description, tag, text and class name into one
        // lowercase string and substring-matches the keywords. For example, an id named "iv_close"
        // matches "close". runCatching covers ids that have no resource entry name.
        val resName = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull().orEmpty()
        val signals = listOf<String?>(resName, view.contentDescription?.toString(), view.tag?.toString(),
            (view as? TextView)?.text?.toString(), view.javaClass.name).filterNotNull().joinToString(" ").lowercase()
        val keywords = listOf("close", "dislike", "feedback", "dismiss", "关闭", "不感兴趣", "反馈")
        return keywords.any { it in signals }
    }

    private fun getExpressWidthDp(context: Context): Float = computeExpressWidthDp(context)

    private fun notifyLoadSettled(success: Boolean) {
        // Copied and cleared before invoking, so a listener that registers another listener queues
        // it for the next settle rather than this one.
        val listeners = loadSettledListeners.toList()
        loadSettledListeners.clear()
        listeners.forEach { it(success) }
    }

    // ---------- 多广告请求 ----------

    companion object {
        private fun computeExpressWidthDp(context: Context): Float {
            val density = context.resources.displayMetrics.density
            // Screen width in dp minus the horizontal margin on both sides, at least 1. For
            // example, 1080 px at density 3.0 is 360 dp, and a 16 dp margin leaves 328 dp.
            return ((context.resources.displayMetrics.widthPixels / density) - YbAdTool.nativeHorizontalMarginDp * 2).coerceAtLeast(1f)
        }

        /**
         * Loads in batches of at most three until count is reached, and calls callback once with
         * what was gathered when a batch is empty or fails. A count below 1 is treated as 1.
         */
        fun requestNativeAds(activity: Activity, count: Int, callback: (List<TTFeedAd>) -> Unit) {
            val requestCount = count.coerceAtLeast(1)
            if (YbCsjAdGroMoreConfig.groMoreNativePlacementID.isEmpty()) { callback(emptyList()); return }
            val ads = ArrayList<TTFeedAd>()
            fun loadBatch() {
                if (ads.size >= requestCount) { callback(ads.take(requestCount)); return }
                // For a count of 5, the first batch asks for 3; if 3 arrive, the next asks for 2.
                val nextCount = (requestCount - ads.size).coerceIn(1, 3)
                TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(
                    AdSlot.Builder().setCodeId(YbCsjAdGroMoreConfig.groMoreNativePlacementID).setAdCount(nextCount)
                        .setExpressViewAcceptedSize(computeExpressWidthDp(activity), 0f)
                        .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject(
                            "show_adn_load_error_detail", true).build()).build(),
                    object : TTAdNative.FeedAdListener {
                        override fun onFeedAdLoad(loadedAds: List<TTFeedAd>?) {
                            val batch = loadedAds.orEmpty()
                            if (batch.isEmpty()) {
                                YbAppTool.log("YbCsjAdNative", "批量信息流加载完成但返回空列表, 已返回=${ads.size}/$requestCount")
                                callback(ads.take(requestCount)); return
                            }
                            ads.addAll(batch); loadBatch()
                        }
                        override fun onError(errCode: Int, msg: String?) {
                            YbAppTool.log("YbCsjAdNative", "批量信息流加载失败, 已返回=${ads.size}/$requestCount, code=$errCode, message=${msg.orEmpty()}")
                            callback(ads.take(requestCount))
                        }
                    }
                )
            }
            loadBatch()
        }

        fun clearCachedAds() { sharedAdCache.clear() }

        /**
         * One cache per process, holding at most three ads.
         */
        private val sharedAdCache = NativeAdCache(3)
    }

    // ---------- 内部缓存 ----------

    private class NativeAdCache(private val maxCount: Int) {
        private val cachedAds = ArrayDeque<TTFeedAd>()
        private val pendingCallbacks = mutableListOf<(TTFeedAd?) -> Unit>()
        private var loading = false
        /**
         * The application context and width are stored so refillIfNeeded can top up the cache
         * later without an Activity.
         */
        private var appContext: Context? = null
        private var widthDp = 0f

        fun hasReadyAd(): Boolean {
            removeNotReadyAds()
            return cachedAds.isNotEmpty()
        }

        fun acquire(context: Activity, widthDp: Float, callback: (TTFeedAd?) -> Unit) {
            appContext = context.applicationContext; this.widthDp = widthDp
            // When an ad is found, let returns Unit, which is non-null, so the callback is queued
            // only when no ready ad exists.
            pollReadyAd()?.let(callback) ?: pendingCallbacks.add(callback)
            // Runs after every acquire, so taking an ad also triggers a top-up.
            fillCache(context, widthDp)
        }

        fun offer(ad: TTFeedAd) {
            if (!ad.mediationManager.isReady || cachedAds.size >= maxCount) { ad.destroy(); return }
            // Added at the front so a returned ad is the next one served.
            cachedAds.addFirst(ad)
        }

        /**
         * Waiting callbacks receive null, so their loads settle as failures.
         */
        fun clear() {
            cachedAds.forEach { it.destroy() }; cachedAds.clear()
            val callbacks = pendingCallbacks.toList(); pendingCallbacks.clear()
            callbacks.forEach { it(null) }
            loading = false; appContext = null; widthDp = 0f
        }

        private fun fillCache(context: Context, widthDp: Float) {
            // Only one request runs at a time. Callers that arrive meanwhile wait in
            // pendingCallbacks.
            if (loading || cachedAds.size >= maxCount) return
            if (YbCsjAdGroMoreConfig.groMoreNativePlacementID.isEmpty()) { deliverAd(null); return }
            loading = true
            // Requests only the free slots; with one ad cached, two are requested.
            val count = (maxCount - cachedAds.size).coerceIn(1, maxCount)
            YbAppTool.log("YbCsjAdNative", "公共信息流缓存开始, 当前缓存=${cachedAds.size}, 请求数量=$count")
            TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(
                AdSlot.Builder().setCodeId(YbCsjAdGroMoreConfig.groMoreNativePlacementID).setAdCount(count)
                    .setExpressViewAcceptedSize(widthDp, 0f)
                    .setMediationAdSlot(MediationAdSlot.Builder().setExtraObject(
                        "show_adn_load_error_detail", true).build()).build(),
                object : TTAdNative.FeedAdListener {
                    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                        loading = false
                        val loadedAds = ads.orEmpty()
                        if (loadedAds.isEmpty()) {
                            // An empty result fails the waiters without retrying.
                            YbAppTool.log("YbCsjAdNative", "公共信息流加载完成但没有返回广告, 不重新请求")
                            deliverAd(null); return
                        }
                        // offer can add ads while the request is running, so only the slots still
                        // free are filled and the extras are destroyed.
                        val addCount = (maxCount - cachedAds.size).coerceAtLeast(0)
                        loadedAds.forEachIndexed { index, ad ->
                            if (index < addCount) cachedAds.addLast(ad) else ad.destroy()
                        }
                        YbAppTool.log("YbCsjAdNative", "公共信息流缓存成功, 数量=${cachedAds.size}")
                        deliverPending()
                    }
                    override fun onError(code: Int, message: String?) {
                        loading = false
                        YbAppTool.log("YbCsjAdNative", "公共信息流加载失败, code=$code, message=${message ?: ""}")
                        deliverAd(null)
                    }
                }
            )
        }

        /**
         * Serves in FIFO order, destroying ads that are no longer ready along the way.
         */
        private fun pollReadyAd(): TTFeedAd? {
            while (cachedAds.isNotEmpty()) {
                val ad = cachedAds.removeFirst()
                if (ad.mediationManager.isReady) return ad
                YbAppTool.log("YbCsjAdNative", "公共信息流缓存广告不可用, 销毁并尝试下一个")
                ad.destroy()
            }
            return null
        }

        private fun removeNotReadyAds() {
            // Filtering into a new list first lets the loop remove from cachedAds without changing
            // the list it iterates.
            cachedAds.filter { !it.mediationManager.isReady }.forEach { ad ->
                cachedAds.remove(ad); ad.destroy()
            }
        }

        /**
         * Each waiter in turn gets the next ready ad, or null once the cache runs dry, and then
         * the cache is topped up. With two waiters and three cached ads, one ad remains and the
         * refill asks for two.
         */
        private fun deliverPending() {
            if (pendingCallbacks.isEmpty()) return
            val callbacks = pendingCallbacks.toList(); pendingCallbacks.clear()
            callbacks.forEach { it(pollReadyAd()) }
            refillIfNeeded()
        }

        private fun deliverAd(ad: TTFeedAd?) {
            val callbacks = pendingCallbacks.toList(); pendingCallbacks.clear()
            // After a failed fill each waiter still tries the cache, because offer may have
            // returned ads in the meantime.
            callbacks.forEach { it(ad ?: pollReadyAd()) }
        }

        /**
         * Uses the context and width saved by the last acquire, and does nothing after clear until
         * the next acquire.
         */
        private fun refillIfNeeded() {
            if (cachedAds.size >= maxCount || loading) return
            val context = appContext ?: return
            fillCache(context, widthDp)
        }
    }
}

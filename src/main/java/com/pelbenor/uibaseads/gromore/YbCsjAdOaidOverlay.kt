/*
 * Shows a small, non-interactive label over ad screens with the tail of the cached device ID, the
 * version digits, a timestamp and a render count. One overlay view per ad type is cached in
 * overlayViews and moved between parents rather than rebuilt. For one ad type,
 * showOaidOnInterstitial starts a session keyed by a fresh token, listens to activity lifecycle
 * events and keeps trying to attach the view, retrying every 100 ms. It returns a hide function,
 * also kept in hideCallbacks. Starting a new session for the same type first ends the previous
 * one, and the token check makes any leftover work from older sessions stop.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.pelbenor.uibase.utils.DevicesIdUtils
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdApplication
import com.pelbenor.uibaseads.YbAdTool
import kotlin.jvm.internal.Ref

/**
 * OAID 浮层
 *
 * 在广告上方显示设备标识、版本号和时间。
 */
object YbCsjAdOaidOverlay {
    /**
     * 广告类型
     */
    enum class AdType {
        SPLASH,
        INSERT,
        REWARD,
        NATIVE
    }

    /**
     * Cached overlay per ad type, built with the application context so the cached view does not
     * hold an Activity; attaching moves this same instance into a new container.
     */
    private val overlayViews: MutableMap<AdType, TextView> = mutableMapOf()
    /**
     * Global counter; each showOaidOnInterstitial call increments it, so tokens are unique across
     * all ad types.
     */
    private var sessionSeq: Long = 0L
    /**
     * Token of the active session per ad type; a session whose token no longer matches stops
     * retrying and its hide leaves the maps and the view to the newer session.
     */
    private val overlayTokens: MutableMap<AdType, Long> = mutableMapOf()
    /**
     * Hide function of the active session per ad type; called with false when a new session
     * replaces it and with true by hideOaidOverlay.
     */
    private val hideCallbacks: MutableMap<AdType, (Boolean) -> Unit> = mutableMapOf()
    /**
     * Shared by all ad types and incremented on every text refresh, so the fourth field shows how
     * many times any overlay was redrawn.
     */
    private var renderCounter: Long = 0L

    /**
     * Returns null until a device ID is cached. The text set here has minutes but no seconds or
     * count, and every caller overwrites it at once through updateOverlayText.
     */
    private fun createOverlayView(context: Context): TextView? {
        // 使用 DevicesIdUtils 缓存的设备 ID
        val id = DevicesIdUtils.getCachedDeviceId()
        if (id.isEmpty()) return null

        // 渲染时实时计算最后10位
        val last10 = if (id.length > 10) id.takeLast(10) else id

        // 渲染时实时获取版本号
        val versionName = YbAppTool.getAppVersionName(context)
        // Dots are dropped from the version, so "2.10.1" becomes "2101".
        val version = versionName.replace(".", "")
        val timeStr = java.text.SimpleDateFormat("MMddHHmm", java.util.Locale.getDefault())
            .format(java.util.Date())
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = "$last10|$version|$timeStr"
            setTextColor(android.graphics.Color.BLACK)
            textSize = 9f
            // removeOaidOverlay finds the view through this tag.
            tag = "yb_ad_oaid_overlay"
            // Not clickable or focusable, so touches go to the ad views below.
            isClickable = false
            isFocusable = false
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            setPadding((5 * density).toInt(), (2 * density).toInt(), (5 * density).toInt(), (2 * density).toInt())
            background = android.graphics.drawable.GradientDrawable().apply {
                setColor(android.graphics.Color.parseColor("#80FFFFFF"))
                cornerRadius = 4 * density
            }
        }
    }

    private fun getOrCreateOverlay(context: Context, adType: AdType): TextView? {
        // Nothing is cached while the ID is missing, so a later call can still create the view
        // once the ID is ready.
        if (overlayViews[adType] == null && DevicesIdUtils.getCachedDeviceId().isEmpty()) return null
        if (overlayViews[adType] == null) {
            createOverlayView(context.applicationContext)?.let { overlayViews[adType] = it }
        }
        return overlayViews[adType]
    }

    /**
     * Requires the view to already be a child of container. It raises the view now and again after
     * the next message, the next animation frame and 100 ms, so children added to the container
     * after this call still end up below it.
     */
    private fun raiseOverlayWithRetries(view: TextView, container: ViewGroup?) {
        if (container == null || view.parent !== container) return
        bringOverlayToFront(view, container)
        container.post { bringOverlayToFront(view, container) }
        container.postOnAnimation { bringOverlayToFront(view, container) }
        container.postDelayed({ bringOverlayToFront(view, container) }, 100)
    }

    private fun bringOverlayToFront(view: TextView, container: ViewGroup) {
        if (view.parent !== container) return
        view.bringToFront()
        // The large elevation keeps it above siblings that have their own elevation, since
        // bringToFront alone changes only the drawing order.
        view.elevation = 100000f
    }

    private fun attachOverlayToActivity(
        container: ViewGroup?,
        adType: AdType,
        attachedActivity: Ref.ObjectRef<Activity?>,
        stopped: Ref.BooleanRef,
        token: Long,
        gravity: Int,
        activity: Activity
    ): Boolean {
        // Returns true only when the view was added; false tells retryAttachOverlay to try again
        // later.
        if (stopped.element || overlayTokens[adType] != token) return false
        if (activity.isFinishing || activity.isDestroyed) return false
        // An explicit container is used whatever the activity is; otherwise the overlay goes into
        // the activity's content view.
        val activityContainer: ViewGroup? = container ?: activity.findViewById(android.R.id.content)
        if (activityContainer == null) {
            YbAppTool.log("yb_ad_oaid_overlay", "OAID浮层挂载失败, content为空, activity=${activity.javaClass.simpleName}")
            return false
        }
        // An explicit container that is not yet in a window is not used; the caller retries later.
        if (container != null && container.windowToken == null) {
            YbAppTool.log("yb_ad_oaid_overlay", "OAID浮层等待开屏容器挂载, activity=${activity.javaClass.simpleName}")
            return false
        }

        val view = getOrCreateOverlay(activity, adType) ?: run {
            YbAppTool.log("yb_ad_oaid_overlay", "OAID浮层挂载失败, 设备标识尚未准备好")
            return false
        }
        updateOverlayText(view, activity)

        // 如果已有父容器，先移除
        (view.parent as? ViewGroup)?.removeView(view)

        val density = activity.resources.displayMetrics.density
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = gravity
            val margin = (16 * density).toInt()
            // Each side's margin is chosen by testing gravity against that side's constant: 16 dp
            // on the sides, 40 dp top and 50 dp bottom, multiplied by density to get pixels.
            setMargins(
                if ((gravity and Gravity.START) != 0) margin else 0,
                if ((gravity and Gravity.TOP) != 0) (40 * density).toInt() else 0,
                if ((gravity and Gravity.END) != 0) margin else 0,
                if ((gravity and Gravity.BOTTOM) != 0) (50 * density).toInt() else 0
            )
        }
        activityContainer.addView(view, layoutParams)
        raiseOverlayWithRetries(view, activityContainer)

        // Records the host activity so onActivityResumed can tell whether to move the overlay or
        // only raise it.
        attachedActivity.element = activity
        YbAppTool.log("yb_ad_oaid_overlay", "OAID浮层已添加, activity=${activity.javaClass.simpleName}")
        return true
    }

    /**
     * Targets the app's current foreground activity, falling back to the requesting one. On
     * failure it reposts itself every 100 ms. retryCount is shared by every call of one session,
     * including those started from lifecycle callbacks, so all chains together post at most 40
     * retries.
     */
    private fun retryAttachOverlay(
        requestActivity: Activity,
        retryCount: Ref.IntRef,
        mainHandler: Handler,
        stopped: Ref.BooleanRef,
        adType: AdType,
        token: Long,
        container: ViewGroup?,
        attachedActivity: Ref.ObjectRef<Activity?>,
        gravity: Int
    ) {
        // Stops a chain once hide has run or a newer session owns this ad type.
        if (stopped.element || overlayTokens[adType] != token) return

        val targetActivity = YbAdApplication.currentActivity() ?: requestActivity
        if (attachOverlayToActivity(container, adType, attachedActivity, stopped, token, gravity, targetActivity)) {
            return
        }

        // Post-increment compares the old value, so retries are posted while it is 0 through 39,
        // which makes 40 in total.
        if (retryCount.element++ < 40) {
            mainHandler.postDelayed({
                retryAttachOverlay(
                    requestActivity,
                    retryCount,
                    mainHandler,
                    stopped,
                    adType,
                    token,
                    container,
                    attachedActivity,
                    gravity
                )
            }, 100)
        } else {
            YbAppTool.log("yb_ad_oaid_overlay", "OAID浮层重试结束, 未找到可挂载的广告Activity")
        }
    }

    /**
     * Builds "last10|version|MMddHHmmss|count"; with version "1.2.3" the second field is "123" and
     * the count is the value after this call's increment.
     */
    private fun updateOverlayText(view: TextView, context: Context) {
        val id = DevicesIdUtils.getCachedDeviceId()
        // Without an ID the previous text is left as it is.
        if (id.isEmpty()) return

        // 每次渲染时实时计算最后10位
        val last10 = if (id.length > 10) id.takeLast(10) else id

        val versionName = YbAppTool.getAppVersionName(context)
        val version = versionName.replace(".", "")

        // 生成时间戳 (格式: MMddHHmmss)
        val timeStr = java.text.SimpleDateFormat("MMddHHmmss", java.util.Locale.getDefault())
            .format(java.util.Date())

        // 递增渲染计数器
        renderCounter += 1

        // OAID后10位|版本号|时间戳|渲染次数
        view.text = "$last10|$version|$timeStr|$renderCounter"
    }

    /**
     * 添加 OAID 测试浮层到容器（独立方法，不依赖广告）
     *
     * @param context 上下文
     * @param container 容器 ViewGroup
     * @param gravity 显示位置，默认右下角
     * @return 返回创建的 TextView，用于后续管理
     */
    fun addIndependentOaidOverlay(
        context: Context,
        container: ViewGroup,
        gravity: Int = Gravity.END or Gravity.BOTTOM
    ): TextView? {
        // Each call makes a new view that is not stored in overlayViews, so hideOaidOverlay never
        // touches it; the caller must keep the result for removeIndependentOaidOverlay.
        if (!YbAdTool.showOaidOverlay) return null
        val view = createOverlayView(context) ?: return null
        updateOverlayText(view, context)

        val density = context.resources.displayMetrics.density
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = gravity
            val margin = (16 * density).toInt()
            // Same side rules as attachOverlayToActivity, but with a 30 dp top margin.
            setMargins(
                if ((gravity and Gravity.START) != 0) margin else 0,
                if ((gravity and Gravity.TOP) != 0) (30 * density).toInt() else 0,
                if ((gravity and Gravity.END) != 0) margin else 0,
                if ((gravity and Gravity.BOTTOM) != 0) (50 * density).toInt() else 0
            )
        }

        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, layoutParams)
        raiseOverlayWithRetries(view, container)
        return view
    }

    /**
     * 添加 OAID 测试浮层到容器（复用 NATIVE 类型的浮层）
     *
     * @param context 上下文
     * @param container 容器
     * @param gravity 显示位置，默认右下角
     */
    fun addOaidOverlay(context: Context, container: ViewGroup, gravity: Int = Gravity.END or Gravity.BOTTOM) {
        // Uses the cached NATIVE view, so calling it for a second container moves the single view
        // there.
        if (!YbAdTool.showOaidOverlay) return
        val view = getOrCreateOverlay(context, AdType.NATIVE) ?: return
        updateOverlayText(view, context)
        val existingParent = view.parent as? ViewGroup
        if (existingParent != null && existingParent !== container) {
            existingParent.removeView(view)
        }
        // 检查是否已经添加过
        if (view.parent === container) return

        val density = context.resources.displayMetrics.density
        val margin = (16 * density).toInt()
        val topMargin = (20 * density).toInt()
        val bottomMargin = (50 * density).toInt()

        // Only a FrameLayout gets gravity and margins; other containers get plain wrap-content
        // params.
        val layoutParams = when (container) {
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = gravity
                setMargins(
                    if ((gravity and Gravity.START) != 0) margin else 0,
                    if ((gravity and Gravity.TOP) != 0) topMargin else 0,
                    if ((gravity and Gravity.END) != 0) margin else 0,
                    if ((gravity and Gravity.BOTTOM) != 0) bottomMargin else 0
                )
            }

            else -> ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        container.addView(view, layoutParams)
        raiseOverlayWithRetries(view, container)
    }

    /**
     * 隐藏指定广告类型的 OAID 测试浮层
     */
    fun hideOaidOverlay(adType: AdType) {
        // invoke returns Unit, never null, so the cached view is detached directly only when no
        // session is active; otherwise the session's hide does a full teardown.
        hideCallbacks[adType]?.invoke(true) ?: overlayViews[adType]?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }

    /**
     * 移除独立创建的 OAID 浮层
     */
    fun removeIndependentOaidOverlay(textView: View?) {
        (textView?.parent as? ViewGroup)?.removeView(textView)
    }

    /**
     * 移除 OAID 浮层
     */
    fun removeOaidOverlay(container: ViewGroup?) {
        // Finds the overlay through the tag set in createOverlayView and removes it from this
        // container.
        container?.findViewWithTag<View>("yb_ad_oaid_overlay")?.let {
            container.removeView(it)
        }
    }

    /**
     * 在插屏广告上展示 OAID 浮层，并返回隐藏方法
     *
     * @param hostActivity 广告所在 Activity
     * @param adType 广告类型标识
     * @param gravity 浮层位置
     * @param overlayContainer 可选的容器；为 null 时挂到广告 Activity 的 content
     * @return 调用后隐藏并移除浮层；测试浮层关闭时返回 null
     */
    fun showOaidOnInterstitial(
        hostActivity: Activity,
        adType: AdType = AdType.INSERT,
        gravity: Int = Gravity.END or Gravity.BOTTOM,
        overlayContainer: ViewGroup? = null
    ): (() -> Unit)? {
        if (!YbAdTool.showOaidOverlay) return null

        // At this point the old session's token still matches, so its hide takes the full-teardown
        // branch but keeps the view attached for reuse.
        hideCallbacks[adType]?.invoke(false)
        val token = sessionSeq + 1
        sessionSeq = token
        overlayTokens[adType] = token

        val application = hostActivity.application
        // Each session has its own Handler, so removeCallbacksAndMessages(null) in hide clears
        // only this session's posted work.
        val mainHandler = Handler(Looper.getMainLooper())
        // Ref holders are mutable state shared by the retry chain, the lifecycle callback and
        // hide.
        val attachedActivity = Ref.ObjectRef<Activity?>()
        val stopped = Ref.BooleanRef()
        val retryCount = Ref.IntRef()

        val lifecycleCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // Any activity start in the app, such as an ad activity opening, triggers a new attach
            // attempt after the start finishes.
            override fun onActivityStarted(started: Activity) {
                if (stopped.element || overlayTokens[adType] != token) return
                mainHandler.post {
                    retryAttachOverlay(
                        hostActivity,
                        retryCount,
                        mainHandler,
                        stopped,
                        adType,
                        token,
                        overlayContainer,
                        attachedActivity,
                        gravity
                    )
                }
            }

            override fun onActivityResumed(resumed: Activity) {
                if (stopped.element || overlayTokens[adType] != token) return
                // With a fixed container it raises the existing view, then re-runs attach, which
                // removes and re-adds the view once the container is in a window.
                if (overlayContainer != null) {
                    overlayViews[adType]?.let { raiseOverlayWithRetries(it, overlayContainer) }
                    retryAttachOverlay(
                        hostActivity,
                        retryCount,
                        mainHandler,
                        stopped,
                        adType,
                        token,
                        overlayContainer,
                        attachedActivity,
                        gravity
                    )
                    return
                }
                // A different activity came to the front, so the overlay is moved there directly,
                // with no retry on failure.
                if (resumed !== attachedActivity.element) {
                    attachOverlayToActivity(overlayContainer, adType, attachedActivity, stopped, token, gravity, resumed)
                    return
                }

                // The same host was resumed; the view is only raised again.
                val activityContainer = resumed.findViewById<ViewGroup>(android.R.id.content)
                overlayViews[adType]?.let { view ->
                    raiseOverlayWithRetries(view, activityContainer)
                }
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        }

        application.registerActivityLifecycleCallbacks(lifecycleCallback)
        // The first attempt runs at once; later ones come from retries and lifecycle events.
        retryAttachOverlay(hostActivity, retryCount, mainHandler, stopped, adType, token, overlayContainer, attachedActivity, gravity)

        lateinit var hide: (Boolean) -> Unit
        hide = { removeView: Boolean ->
            if (overlayTokens[adType] != token) {
                stopped.element = true
                mainHandler.removeCallbacksAndMessages(null)
                try {
                    // Any exception from unregistering is ignored, so hide can be called more than
                    // once.
                    application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
                } catch (_: Exception) {
                }
            } else {
                overlayTokens.remove(adType)
                hideCallbacks.remove(adType)
                stopped.element = true
                mainHandler.removeCallbacksAndMessages(null)
                attachedActivity.element = null

                try {
                    application.unregisterActivityLifecycleCallbacks(lifecycleCallback)
                } catch (_: Exception) {
                }

                // The view stays cached in overlayViews and is only detached when removeView is
                // true.
                overlayViews[adType]?.let { view ->
                    if (removeView) {
                        (view.parent as? ViewGroup)?.removeView(view)
                    }
                }
            }
        }
        hideCallbacks[adType] = hide

        // The returned function always detaches the view.
        return { hide(true) }
    }
}

/*
 * Routes the app's ad placements to the GroMore managers. These are the cold-start interstitial
 * and splash chains, per-key and tab interstitials, rewarded video with an optional tip dialog,
 * and native feed ads. Most entry points first check isAdReady (SDK initialised and network up)
 * and the per-key switch from checkADOpen. When an ad can't be shown they log a reason through
 * logAdSkip and hand control straight to the caller's completion or reward callback. Native ads
 * are tracked in shared maps keyed by their tagged FrameLayout containers, with per-parent request
 * tokens so an old load cannot re-trigger display, and one lifecycle observer per activity that
 * destroys them. The object also converts ecpm values for reporting with retries, and fans
 * tab-detail insert events out to the current activity and fragment, ending each event once per
 * listener and token.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.pelbenor.uibase.base.BaseActivity
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.dialog.LoadingDialog
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbUserTool
import com.pelbenor.uibase.ybkj.net.YbAppNet
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreConfig
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreInsertManager
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreNativeManager
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreRewardManager
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreSplashManager
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreSplashTwoManager
import com.pelbenor.uibaseads.gromore.YbCsjAdSplashShowActivity
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Process-wide singleton: every field below is shared by all callers and lives as long as the
 * process.
 */
object YbAdTool {

    private const val TAG = "YbAdTool"

    // 各广告位 key
    const val code_insert_key = "codeInsertOne"
    const val code_insert_two_key = "codeInsertTwo"
    const val code_splash_key = "codeSplashOne"
    const val code_splash_two_key = "codeSplashTwo"
    const val tab_insert_key = "tabInsert"
    const val tab_insert_detail_key = "tabInsertDetail"
    const val mine_navtive = "mineNavtive"
    const val hot_splash_key = "hotSplash"

    // 开屏模式 key
    const val SPLASH_MODE_KEY = "splash_mode"
    /**
     * Value stored under SPLASH_MODE_KEY in the intent built by startColdSplashActivity.
     */
    const val SPLASH_MODE_COLD = "cold"
    /**
     * Boolean extra that is put on the intent only when skipFirst is true; otherwise the key is
     * absent.
     */
    const val SPLASH_SKIP_FIRST_KEY = "skip_first"

    /** 冷启动开屏结束回调 */
    var codeSplashCompletion: (() -> Unit)? = null
    /**
     * Counter behind nextTabDetailInsertEventToken; it starts at 0, so the first token handed out
     * is 1, and tabDetailInsertEndTokenMap compares against these tokens.
     */
    private var tabDetailInsertEventToken = 0L

    /** 是否显示 OAID 覆盖层 */
    var showOaidOverlay: Boolean = true

    /** 是否显示信息流广告的关闭按钮，默认隐藏 */
    var showNativeDislikeButton: Boolean = false

    /** 信息流广告水平边距，单位为 dp */
    var nativeHorizontalMarginDp: Float = 30f

    /** GroMore SDK 初始化信息 */
    var gromoresdkinitStr: String = ""

    /** 激励视频是否加载缓存 */
    var loadCacheReward: Boolean = false

    /** 开屏广告失败重试次数，默认 2 */
    var splashRetryCount: Int = 2

    /** 插屏广告重试次数，默认 1 */
    var insertRetryCount: Int = 1

    /** 信息流广告加载超时时间，单位为毫秒，默认 10 秒 */
    var nativeLoadTimeoutMs: Long = 10_000L

    /** 激励视频加载提示的超时时间，单位为毫秒 */
    var rewardTipLoadingTimeoutMs: Long = 15_000L

    /** 激励视频加载提示文字，为空时不显示 */
    var rewardTipLoadingText: String = "加载中"

    /**
     * The single tip loading dialog currently referenced. showRewardTipLoading replaces it,
     * hideRewardTipLoading clears it, and the timeout coroutine compares against it by identity.
     */
    internal var rewardTipLoading: LoadingDialog? = null

    /**
     * 冷启动第一次、第二次插屏
     */
    fun showCodeFInsert(completion: (() -> Unit)? = null) {
        // Whenever the first insert can't be attempted (no activity, environment not ready, switch
        // off), control passes to showCodeTInsert, which then becomes responsible for invoking
        // completion. Otherwise CodeFInsertListener receives the completion and this activity.
        val activity = currentActivity()
        YbAppTool.log(TAG, "冷启动插屏, 第一次插屏, 页面=${activity?.javaClass?.simpleName}")
        if (activity == null) {
            logAdSkip("冷启动插屏", code_insert_key, reason = "当前 Activity 为空")
            YbAppTool.log(TAG, "冷启动插屏, 第一次插屏跳过, 继续进入第二次插屏")
            // No activity is passed, so showCodeTInsert resolves currentActivity on its own.
            showCodeTInsert(completion)
            return
        }
        if (!isAdReady(activity)) {
            logAdSkip("冷启动插屏", code_insert_key, activity.javaClass.simpleName, adReadyReason(activity))
            YbAppTool.log(TAG, "冷启动插屏, 第一次插屏环境未就绪, 继续进入第二次插屏")
            // The activity is passed on so the second insert can reuse it if it is still alive;
            // showCodeTInsert does not re-check isAdReady.
            showCodeTInsert(completion, activity)
            return
        }

        if (checkADOpen(code_insert_key, activity)) {
            val manager = YbCsjAdGroMoreInsertManager.getInstance()
            // Wrapping completion in a lambda gives the listener a non-null callback that does
            // nothing when completion is null.
            manager.showInsert(activity,
                CodeFInsertListener({ completion?.invoke() }, activity))
        } else {
            YbAppTool.log(TAG, "冷启动插屏, 第一次插屏未开启, 进入第二次插屏")
            logAdSkip("冷启动插屏", code_insert_key, activity.javaClass.simpleName, "第一次插屏广告开关关闭")
            // Unlike the not-ready branch, the activity is not passed here, so the second insert
            // falls back to currentActivity.
            showCodeTInsert(completion)
        }
    }

    internal fun showCodeTInsert(completion: (() -> Unit)? = null, previousActivity: Activity? = null) {
        // previousActivity is used only while it is neither finishing nor destroyed; otherwise the
        // current foreground activity is used, and null means no second insert.
        val activity = previousActivity?.takeIf { !it.isFinishing && !it.isDestroyedCompat() } ?: currentActivity()
        YbAppTool.log(TAG, "冷启动插屏, 第二次插屏, 页面=${activity?.javaClass?.simpleName}")
        if (activity == null) {
            logAdSkip("冷启动插屏", code_insert_two_key, reason = "第二次插屏时当前 Activity 为空")
            YbAppTool.log(TAG, "冷启动插屏, 第二次插屏结束, success=false, 原因=无可用Activity")
            completion?.invoke()
            return
        }
        if (checkADOpen(code_insert_two_key, activity)) {
            YbAppTool.log(TAG, "冷启动插屏, 第二次插屏已开启, 500毫秒后开始请求, 页面=${activity.javaClass.simpleName}")
            // The scope is created fresh and not tied to any activity, so the activity seen before
            // the 500 ms delay may be gone afterwards; the target is therefore resolved again
            // after the delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                val target = previousActivity?.takeIf { !it.isFinishing && !it.isDestroyedCompat() } ?: currentActivity()
                if (target == null) {
                    // No usable activity after the delay ends the chain here with completion.
                    completion?.invoke()
                    return@launch
                }
                val manager = YbCsjAdGroMoreInsertManager.getInstance()
                manager.showInsert(target,
                    CodeTInsertListener(completion))
            }
        } else {
            YbAppTool.log(TAG, "冷启动插屏, 第二次插屏未开启")
            logAdSkip("冷启动插屏", code_insert_two_key, activity.javaClass.simpleName, "第二次插屏广告开关关闭")
            YbAppTool.log(TAG, "冷启动插屏, 第二次插屏结束, success=false, 原因=广告开关关闭")
            completion?.invoke()
        }
    }

    /**
     * 冷启动开屏广告
     */
    fun showCodeFSplash(
        activity: Activity,
        completion: () -> Unit
    ) {
        // Loads the first splash without showing it, then opens YbCsjAdSplashShowActivity in cold
        // mode. Example: first switch off and second on starts the activity with skip-first at
        // once. Both switches off calls completion immediately and leaves codeSplashCompletion
        // untouched. Not ready also calls completion and tries neither splash.
        YbAppTool.log(TAG, "冷启动开屏(Activity), 第一次开屏, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("冷启动开屏(Activity)", code_splash_key, activity.javaClass.simpleName, adReadyReason(activity))
            completion()
            return
        }

        // Both switches are read once here; the failure callback below uses this captured
        // secondSplashOpen rather than reading the switch again.
        val firstSplashOpen = checkADOpen(code_splash_key, activity)
        val secondSplashOpen = checkADOpen(code_splash_two_key, activity)

        if (firstSplashOpen || secondSplashOpen) {
            // Stored in the shared field before any splash activity is started, overwriting any
            // earlier stored completion.
            codeSplashCompletion = completion

            if (firstSplashOpen) {
                // 第一次开屏只加载，就绪后进入开屏页展示
                val manager = YbCsjAdGroMoreSplashManager.getInstance()
                // The failure callback opens the second splash only when its switch was on at the
                // time of the call.
                manager.loadSplashOnly(activity, object : YbCsjAdGroMoreSplashManager.SplashOnlyListener {
                    override fun onAdReady() {
                        // The first ad is ready, so the activity is started without the skip-first
                        // extra.
                        startColdSplashActivity(activity, false)
                    }

                    override fun onAdFail(message: String?) {
                        if (secondSplashOpen) {
                            // The first ad failed, so the activity is told to skip the first
                            // splash.
                            startColdSplashActivity(activity, true)
                        } else {
                            completion()
                        }
                    }
                })
            } else {
                // 第一次开屏未开启，直接进入第二次
                YbAppTool.log(TAG, "冷启动开屏(Activity), 第一次开屏未开启, 直接进入第二次开屏")
                startColdSplashActivity(activity, true)
            }
        } else {
            logAdSkip("冷启动开屏(Activity)", "$code_splash_key/$code_splash_two_key", activity.javaClass.simpleName, "第一次和第二次开屏广告开关都关闭")
            completion()
        }
    }

    /**
     * 启动开屏 Activity（内部方法）
     */
    private fun startColdSplashActivity(activity: Activity, skipFirst: Boolean) {
        // Started from the activity itself, so Android needs no new-task flag for this launch.
        val splashIntent = Intent(activity, YbCsjAdSplashShowActivity::class.java)
        splashIntent.putExtra(SPLASH_MODE_KEY, SPLASH_MODE_COLD)
        if (skipFirst) {
            splashIntent.putExtra(SPLASH_SKIP_FIRST_KEY, true)
        }
        activity.startActivity(splashIntent)
    }

    /**
     * 冷启动开屏广告（ViewGroup）
     */
    fun showCodeFSplashByView(
        activity: Activity,
        viewGroup: ViewGroup?,
        onAdShow: (() -> Unit)? = null,
        completion: () -> Unit
    ) {
        // Renders into viewGroup instead of a separate activity. The first splash runs through
        // showSplashWithRetry, and its onNext always moves on to the second splash, whether the
        // first closed normally or used up its retries. The caller's completion is reached only at
        // the end of that second chain. When the environment is not ready, completion runs at once
        // and neither splash is tried.
        YbAppTool.log(TAG, "冷启动开屏(ViewGroup), 第一次开屏, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("冷启动开屏(ViewGroup)", code_splash_key, activity.javaClass.simpleName, adReadyReason(activity))
            completion()
            return
        }

        showSplashWithRetry(activity, viewGroup, code_splash_key, onAdShow, splashRetryCount) {
            showCodeTSplashByView(activity, viewGroup, onAdShow, completion)
        }
    }

    internal fun showCodeTSplashByView(
        activity: Activity,
        viewGroup: ViewGroup?,
        onAdShow: (() -> Unit)?,
        completion: () -> Unit
    ) {
        // Does not re-check isAdReady. Launching on Dispatchers.Main posts the second request to a
        // later main-loop turn instead of running it inside the first splash's close or fail
        // callback.
        YbAppTool.log(TAG, "冷启动开屏(ViewGroup), 第二次开屏, 页面=${activity.javaClass.simpleName}")
        if (checkADOpen(code_splash_two_key, activity)) {
            CoroutineScope(Dispatchers.Main).launch {
                showSplashWithRetry(activity, viewGroup, code_splash_two_key, onAdShow, splashRetryCount) {
                    completion()
                }
            }
        } else {
            YbAppTool.log(TAG, "冷启动开屏(ViewGroup), 第二次开屏未开启")
            logAdSkip("冷启动开屏(ViewGroup)", code_splash_two_key, activity.javaClass.simpleName, "第二次开屏广告开关关闭")
            completion()
        }
    }

    /**
     * Tries one splash key up to retryLeft + 1 times. Attempt numbering assumes the first call
     * passes splashRetryCount: with splashRetryCount = 2, retryLeft 2, 1 and 0 give attempts 1, 2
     * and 3, and a failure at retryLeft 0 calls onNext. onNext also runs after the ad closes.
     */
    internal fun showSplashWithRetry(
        activity: Activity,
        viewGroup: ViewGroup?,
        adKey: String,
        onAdShow: (() -> Unit)?,
        retryLeft: Int,
        onNext: () -> Unit
    ) {
        val label = if (adKey == code_splash_key) "第一次开屏" else "第二次开屏"
        val attempt = splashRetryCount - retryLeft + 1
        YbAppTool.log(TAG, "开屏请求, $label, 第${attempt}次请求, key=$adKey")
        // The switch is re-read on every attempt, so turning it off between retries ends the chain
        // through onNext.
        if (!checkADOpen(adKey, activity)) {
            logAdSkip("开屏广告", adKey, activity.javaClass.simpleName, "$label 开关关闭")
            onNext()
            return
        }
        val isFirst = adKey == code_splash_key
        // Exactly one of the two managers is non-null, which is what lets the !! below hold.
        val splashManager = if (isFirst) YbCsjAdGroMoreSplashManager.getInstance() else null
        val splashTwoManager = if (!isFirst) YbCsjAdGroMoreSplashTwoManager.getInstance() else null
        // Success only reports onAdShow; close advances to onNext; failure retries or advances;
        // reward callbacks are ignored for splash.
        val listener = object : YbAdShowCompleteInterface {
            override fun adShowSuccess() {
                onAdShow?.invoke()
            }

            override fun adShowClose() {
                onNext()
            }

            override fun adRewardSuccess(reward: Boolean) {}

            override fun adShowFail() {
                YbAppTool.log(TAG, "开屏广告展示失败, $label, 第${attempt}次请求")
                if (retryLeft > 0) {
                    showSplashWithRetry(activity, viewGroup, adKey, onAdShow, retryLeft - 1, onNext)
                } else {
                    onNext()
                }
            }
        }
        if (splashManager != null) {
            // The listener is assigned on a shared singleton manager, replacing whatever listener
            // an earlier request installed there.
            splashManager.listener = listener
            splashManager.loadSplash(activity, viewGroup)
        } else {
            splashTwoManager!!.listener = listener
            splashTwoManager.loadSplash(activity, viewGroup)
        }
    }

    /**
     * 每N次请求弹插屏1次
     */
    private val insertCountMap = mutableMapOf<String, Int>()

    /**
     * Counts calls per adKey and delegates only on every frequency-th call. Example with frequency
     * 3: calls 1 and 2 skip, call 3 shows, and so does call 6. Calls made while not ready are not
     * counted. Counts are never reset and are shared across activities. frequency must be nonzero,
     * because count % 0 throws ArithmeticException.
     */
    fun showADInsertComplete(
        adKey: String,
        activity: Activity,
        frequency: Int,
        completion: () -> Unit
    ) {
        YbAppTool.log(TAG, "插屏广告(按次数), adKey=$adKey, frequency=$frequency, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("插屏广告(按次数)", adKey, activity.javaClass.simpleName, adReadyReason(activity))
            completion()
            return
        }
        // The count advances before the switch is checked in the delegate, so calls made while the
        // key is switched off still count toward the cycle.
        val count = (insertCountMap[adKey] ?: 0) + 1
        insertCountMap[adKey] = count
        if (count % frequency == 0) {
            showADInsertComplete(adKey, activity, completion)
        } else {
            logAdSkip("插屏广告(按次数)", adKey, activity.javaClass.simpleName, "未达到触发次数，当前第${count}次，要求每${frequency}次触发1次")
            completion()
        }
    }

    /**
     * 插屏广告
     */
    fun showADInsertComplete(
        adKey: String,
        activity: Activity,
        completion: () -> Unit
    ) {
        // Shows one insert for adKey. Every path either calls completion directly or hands it to
        // InsertCompleteListener.
        YbAppTool.log(TAG, "插屏广告, adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("插屏广告", adKey, activity.javaClass.simpleName, adReadyReason(activity))
            completion()
            return
        }
        if (checkADOpen(adKey, activity)) {
            val manager = YbCsjAdGroMoreInsertManager.getInstance()

            manager.showInsert(activity,
                InsertCompleteListener(completion))
        } else {
            logAdSkip("插屏广告", adKey, activity.javaClass.simpleName, "广告开关关闭")
            completion()
        }
    }

    /**
     * Tab切换插屏
     */
    fun showTabChangeInsert(activity: Activity) {
        // Fire-and-forget: no completion is taken, and showInsert is called without a listener.
        YbAppTool.log(TAG, "Tab切换插屏广告, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("Tab切换插屏广告", tab_insert_key, activity.javaClass.simpleName, adReadyReason(activity))
            return
        }
        if (checkADOpen(tab_insert_key, activity)) {
            val manager = YbCsjAdGroMoreInsertManager.getInstance()

            manager.showInsert(activity)
        } else {
            logAdSkip("Tab切换插屏广告", tab_insert_key, activity.javaClass.simpleName, "广告开关关闭")
        }
    }

    /**
     * 二级页面插屏
     */
    fun showTabDetailInsert(activity: Activity) {
        // Same checks as the tab insert, against tab_insert_detail_key and without a listener.
        YbAppTool.log(TAG, "二级页面插屏广告, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("二级页面插屏广告", tab_insert_detail_key, activity.javaClass.simpleName, adReadyReason(activity))
            return
        }
        if (checkADOpen(tab_insert_detail_key, activity)) {
            YbCsjAdGroMoreInsertManager.getInstance().showInsert(activity)
        } else {
            logAdSkip("二级页面插屏广告", tab_insert_detail_key, activity.javaClass.simpleName, "广告开关关闭")
        }
    }

    /**
     * 注册进入二级页面时的插屏监听
     */
    fun initTabDetailAdListener() {
        // Overwrites the static BaseActivity.onActivityEnterListener, so any listener set there
        // before is replaced.
        BaseActivity.onActivityEnterListener = TabDetailInsertListener.instance
    }

    /**
     * 激励视频广告
     */
    fun showReward(
        adKey: String,
        activity: Activity,
        listen: YbAdShowCompleteInterface,
    ){
        // Every path that doesn't reach the ad reports adRewardSuccess(true): not ready, switch
        // off and show failure alike. The listener is set on the shared reward manager and
        // replaces the previous one on each call.
        YbAppTool.log(TAG, "激励视频(无弹框), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("激励视频(无弹框)", adKey, activity.javaClass.simpleName, adReadyReason(activity))
            listen.adRewardSuccess(true)
            return
        }
        if (checkADOpen(adKey,activity)){
            val manager = YbCsjAdGroMoreRewardManager.getInstance()
            manager.listener = object : YbAdShowCompleteInterface {
                // The manager reports the reward flag of this showing when the ad closes.
                override fun adShowSuccess() {}

                override fun adShowClose() {}

                override fun adRewardSuccess(reward: Boolean) {
                    // Also dismisses any tip loading dialog left from the tip-dialog path before
                    // the caller is told the result.
                    hideRewardTipLoading()
                    listen.adRewardSuccess(reward)
                }

                override fun adShowFail() {
                    hideRewardTipLoading()
                    listen.adRewardSuccess(true)
                }
            }

            manager.showReward(activity)
        } else {
            logAdSkip("激励视频(无弹框)", adKey, activity.javaClass.simpleName, "广告开关关闭")
            listen.adRewardSuccess(true)
        }
    }

    /**
     * 激励视频广告（带提示弹框）
     * @param tipConfig 可选的弹框配置回调，不传则使用默认配置
     */
    fun showADRewardWithTip(
        adKey: String,
        activity: Activity,
        listen: YbAdShowCompleteInterface,
        tipConfig: ((YbAdRewardTipDialog) -> Unit)? = null
    ) {
        // Builds the tip dialog and applies tipConfig before rewardTipComplete is assigned. A
        // rewardTipComplete set inside tipConfig is therefore overwritten by RewardTipListener.
        // The not-ready and switch-off paths report adRewardSuccess(true) without showing a
        // dialog.
        YbAppTool.log(TAG, "激励视频(带弹框), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) {
            logAdSkip("激励视频(带弹框)", adKey, activity.javaClass.simpleName, adReadyReason(activity))
            listen.adRewardSuccess(true)
            return
        }
        if (checkADOpen(adKey, activity)) {
            val dialog = YbAdRewardTipDialog(activity)
            tipConfig?.invoke(dialog)
            dialog.rewardTipComplete = RewardTipListener(activity, listen)
            dialog.show()
        } else {
            logAdSkip("激励视频(带弹框)", adKey, activity.javaClass.simpleName, "广告开关关闭")
            listen.adRewardSuccess(true)
        }
    }

    internal fun showRewardTipLoading(activity: Activity) {
        // An empty rewardTipLoadingText disables the dialog, as does a finishing activity. Any
        // previous dialog is hidden first, so only one is ever referenced.
        if (rewardTipLoadingText.isNotEmpty() && !activity.isFinishing) {
            hideRewardTipLoading()
            val dialog = LoadingDialog(activity)
            rewardTipLoading = dialog
            dialog.showLoading(rewardTipLoadingText)
            // 超时后自动关闭加载提示
            CoroutineScope(Dispatchers.Main).launch {
                delay(rewardTipLoadingTimeoutMs)
                // The identity check keeps an older timer from closing a newer dialog. Example:
                // dialog A is shown at 0 s and B at 5 s. A's timer fires at 15 s, sees B, and does
                // nothing; B closes at 20 s.
                if (rewardTipLoading === dialog) {
                    hideRewardTipLoading()
                }
            }
        }
    }

    internal fun hideRewardTipLoading() {
        // Dismisses the referenced dialog, if any, and clears the reference; calling it when
        // nothing is shown is a no-op.
        rewardTipLoading?.dismissLoading()
        rewardTipLoading = null
    }

    // ==================== 信息流广告 native 展示 ====================

    private const val NATIVE_AD_TAG = "yb_native_ad"
    /**
     * Tag looked up on an overlay host view under a parent; clearNativeOverlayHost removes such a
     * host from the parent's ViewOverlay.
     */
    private const val NATIVE_AD_OVERLAY_TAG = "yb_native_ad_overlay"
    /**
     * Maps each tagged ad container to its manager. Entries are removed when the ad closes, when
     * its view is destroyed, by destroyNativeAd, by destroyAllNativeAds and on activity destroy.
     * The views are held by strong references until then.
     */
    private val nativeManagerMap = mutableMapOf<ViewGroup, YbCsjAdGroMoreNativeManager>()
    /**
     * Parent to overlay host view; clearNativeOverlayHost removes the entry and detaches the host
     * from parent.overlay.
     */
    private val nativeOverlayHostMap = mutableMapOf<ViewGroup, ViewGroup>()
    /**
     * Parents that already have a retry listener queued on a loading manager; Set.add returning
     * false stops a second listener for the same parent.
     */
    private val nativePendingRetryParents = mutableSetOf<ViewGroup>()
    /**
     * Per-parent request counter; an absent entry reads as 0 and each new container created by
     * showADNative bumps it.
     */
    private val nativeParentRequestTokens = mutableMapOf<ViewGroup, Long>()
    /**
     * Keeps bindLifecycle from adding more than one destroy observer to the same owner.
     */
    private val boundLifecycleOwners = mutableSetOf<LifecycleOwner>()

    /**
     * 信息流广告（挂载到 FrameLayout 底部，带 tag 标识，防重复）
     * @param bottomDp 信息流广告距底部的位置（dp），默认10
     * @param isWhiteBg 容器是否白色背景，默认true
     */
    fun showADNative(
        adKey: String,
        activity: Activity,
        parent: ViewGroup?,
        bottomDp: Int = 10,
        isWhiteBg: Boolean = true
    ) {
        // Decision order: a shown ad in the parent ends the call; a loading one queues one retry;
        // a ready cached ad is re-shown; otherwise stale state is cleared and a new container is
        // added at the bottom. A parent that is not a FrameLayout throws IllegalArgumentException,
        // but only after the readiness and null checks pass.
        YbAppTool.log(TAG, "信息流广告(ViewGroup), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) { logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, adReadyReason(activity)); return }
        if (parent == null) { logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, "parent 为 null，无法挂载广告容器"); return }
        if (parent !is FrameLayout) { YbAppTool.log(TAG, "信息流广告(ViewGroup) 调用错误, adKey=$adKey, 页面=${activity.javaClass.simpleName}, parent=${parent.javaClass.name}, 仅支持 FrameLayout"); throw IllegalArgumentException("showADNative(parent) 仅支持 FrameLayout，当前传入: ${parent.javaClass.name}") }
        if (!checkADOpen(adKey, activity)) { logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, "广告开关关闭"); return }

        val hasMapHost = nativeOverlayHostMap.containsKey(parent)
        val overlayHost = findNativeOverlayHost(parent)
        val adViews = findNativeAdViews(parent)

        // Counts as shown only when a manager is tracked for the view, the view is VISIBLE and it
        // has at least one child.
        val shownAdView = adViews.firstOrNull {
            nativeManagerMap[it] != null && it.visibility == View.VISIBLE && it.childCount > 0
        }
        if (shownAdView != null) {
            logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName,
                "parent 中已存在已显示的信息流广告(adViews=${adViews.size}, hasMapHost=$hasMapHost, hasOverlayHost=${overlayHost != null}, childCount=${shownAdView.childCount})")
            return
        }

        val loadingAdView = adViews.firstOrNull { nativeManagerMap[it]?.isLoading == true }
        if (loadingAdView != null) {
            val loadingManager = nativeManagerMap[loadingAdView] ?: return
            // Only the first call for a parent during a load registers a settle listener; later
            // calls just log and return.
            if (nativePendingRetryParents.add(parent)) {
                // The token of the load in flight. The retry fires only if the parent's current
                // token still equals it, meaning no newer container was created meanwhile.
                // Example: load 3 is in flight and another path bumps the parent to 4, so the
                // retry does nothing.
                val requestToken = loadingManager.requestToken
                // 本次加载结束后，若期间没有新的请求则重新尝试展示
                loadingManager.addOnLoadSettledListener {
                    // Cleared before the token check so that a later showADNative call can queue a
                    // fresh retry.
                    nativePendingRetryParents.remove(parent)
                    if (currentNativeRequestToken(parent) == requestToken) {
                        // Re-enters with the same arguments, so every check above runs again
                        // against the view tree as it is now.
                        showADNative(adKey, activity, parent, bottomDp, isWhiteBg)
                    }
                }
            }
            logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName,
                "adView 正在加载中，等待本次加载完成后重试(adViews=${adViews.size}, hasMapHost=$hasMapHost, hasOverlayHost=${overlayHost != null})")
            return
        }

        val cachedAdView = adViews.firstOrNull { nativeManagerMap[it]?.hasReadyCachedAd() == true }
        if (cachedAdView != null) {
            // Returns even if showCachedAd does not show anything; no new container is built in
            // that case.
            nativeManagerMap[cachedAdView]?.showCachedAd(activity)
            return
        }

        // Stale tagged views, overlay hosts and map entries are cleared only when some of them
        // exist.
        if (adViews.isNotEmpty() || overlayHost != null || hasMapHost) {
            clearNativeContainerState(parent)
        }

        // Truncates after scaling: 10 dp at density 2.75 gives 27.5 and then 27 px.
        val bottomPx = (bottomDp * activity.resources.displayMetrics.density).toInt()
        // Created GONE and tagged, so findNativeAdViews can find it on later calls.
        val adView = FrameLayout(activity).apply {
            id = View.generateViewId()
            tag = NATIVE_AD_TAG
            visibility = View.GONE
            if (isWhiteBg) setBackgroundColor(Color.WHITE)
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply { this.bottomMargin = bottomPx }
        adView.layoutParams = layoutParams
        // The token is bumped before the view is added and given to the new manager, so retry
        // listeners queued on an older load stop matching.
        val requestToken = nextNativeRequestToken(parent)
        parent.addView(adView)

        val manager = YbCsjAdGroMoreNativeManager().apply { this.requestToken = requestToken }
        registerNativeManager(activity, adView, manager)
    }

    /**
     * 信息流广告（挂载到已有容器）
     * 适用于：直接在页面布局中预留容器，广告直接渲染进去
     */
    fun showADNative(
        adKey: String,
        activity: Activity,
        adView: ViewGroup,
        isWhiteBg: Boolean = true
    ) {
        // Same as showADNativeInContainer with no corner radius.
        showADNativeInContainer(adKey, activity, adView, isWhiteBg)
    }

    /**
     * 信息流广告（挂载到已有容器，圆角支持）
     * @param cornerRadiusDp 容器圆角，0=不圆角
     */
    fun showADNativeInContainer(
        adKey: String,
        activity: Activity,
        container: ViewGroup,
        isWhiteBg: Boolean = true,
        cornerRadiusDp: Int = 0
    ) {
        // The corner radius is applied to the container before the readiness check, so it changes
        // even when no ad is requested. When the container has no direct tagged child, it is
        // emptied and hidden, made visible again by onAdShown, and emptied and hidden again when
        // the ad view is destroyed.
        YbAppTool.log(TAG, "信息流广告(ViewGroup), adKey=$adKey, 页面=${activity.javaClass.simpleName}")
        applyNativeCornerRadius(container, cornerRadiusDp)
        if (!isAdReady(activity)) { logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, adReadyReason(activity)); return }

        if (!checkADOpen(adKey, activity)) { logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, "广告开关关闭"); return }

        // Computed before prepareNativeHost, because clearing removes tagged children and would
        // change the answer.
        val shouldClearHost = shouldClearNativeHost(container)
        // First tracked ad view anywhere under the container, including inside its overlay host.
        val existingAdView = findNativeAdViews(container).firstOrNull { view -> nativeManagerMap.containsKey(view) }
        if (existingAdView != null) {
            val existingManager = nativeManagerMap[existingAdView]
            // A load in flight or an ad already on screen ends the call without touching the
            // container.
            if (existingManager?.isLoading == true || (existingAdView.visibility == View.VISIBLE && existingAdView.childCount > 0)) {
                logAdSkip("信息流广告(ViewGroup)", adKey, activity.javaClass.simpleName, "当前 adView 已存在广告管理器")
                return
            }
            // A cached ad reused into the existing view ends the call; if showCachedAd returns
            // false, the container is rebuilt below.
            if (existingManager?.showCachedAd(activity) == true) {
                return
            }
        }
        prepareNativeHost(container, shouldClearHost)

        val adContainer = createNativeAdContainer(activity, container, isWhiteBg, cornerRadiusDp)
        container.addView(adContainer)

        val manager = YbCsjAdGroMoreNativeManager()
        manager.onAdShown = {
            if (shouldClearHost) {
                container.visibility = View.VISIBLE
            }
        }
        // The destroy callback detaches the ad view and, if the host was cleared, empties and
        // hides the container again.
        registerNativeManager(activity, adContainer, manager, onDestroyView = {
            removeNativeAdContainer(container, adContainer, shouldClearHost)
        })
    }

    /**
     * 批量信息流广告，一次请求多个广告并按 containers 顺序回填。
     */
    fun showADNativeInContainers(
        adKey: String,
        activity: Activity,
        containers: List<ViewGroup>,
        isWhiteBg: Boolean = true,
        cornerRadiusDp: Int = 0
    ) {
        // Repeats adKey once per container and uses the per-key overload.
        showADNativeInContainers(List(containers.size) { adKey }, activity, containers, isWhiteBg, cornerRadiusDp)
    }

    /**
     * 批量信息流广告（不同广告位 key），adKeys 和 containers 一一对应。
     */
    fun showADNativeInContainers(
        adKeys: List<String>,
        activity: Activity,
        containers: List<ViewGroup>,
        isWhiteBg: Boolean = true,
        cornerRadiusDp: Int = 0
    ) {
        // A size mismatch only logs; no container is touched.
        if (adKeys.size != containers.size) {
            YbAppTool.log(TAG, "批量信息流参数错误: adKeys 和 containers 数量不一致")
            return
        }
        // Pairs containers and keys by index and keeps the first key for a repeated container.
        // Example: containers [A, B, A] with keys [k1, k2, k3] give (A, k1) and (B, k2).
        val validEntries = containers
            .mapIndexed { index, container -> container to adKeys[index] }
            .distinctBy { it.first }
        // An empty list returns before anything is logged or checked.
        if (validEntries.isEmpty()) {
            return
        }
        YbAppTool.log(TAG, "批量显示信息流, count=${validEntries.size}, 页面=${activity.javaClass.simpleName}")
        if (!isAdReady(activity)) { logAdSkip("批量信息流广告", reason = adReadyReason(activity)); return }

        // Containers whose switch is off are cleared of earlier ads. Those without a direct tagged
        // child are also emptied and hidden.
        validEntries
            .filter { !checkADOpen(it.second, activity) }
            .forEach { (container, adKey) ->
                prepareNativeHost(container, shouldClearHost = shouldClearNativeHost(container))
                logAdSkip("批量信息流广告", adKey, activity.javaClass.simpleName, "广告开关关闭")
            }

        // Containers already loading or already showing an ad are left out of the batch and kept
        // as they are.
        val enabledEntries = validEntries
            .filter { checkADOpen(it.second, activity) }
            .filter { (container, _) ->
                val existingAdViews = findNativeAdViews(container)
                existingAdViews.none { adView ->
                    val manager = nativeManagerMap[adView]
                    manager?.isLoading == true || (adView.visibility == View.VISIBLE && adView.childCount > 0)
                }
            }
        if (enabledEntries.isEmpty()) {
            return
        }

        // For each remaining container: decide whether to clear the host, apply the radius, clear
        // old state, add a fresh GONE container, and register its manager without loading. Each
        // manager then starts an external load whose token is kept.
        val batchEntries = enabledEntries.map { (container, _) ->
            val shouldClearHost = shouldClearNativeHost(container)
            applyNativeCornerRadius(container, cornerRadiusDp)
            prepareNativeHost(container, shouldClearHost)
            val adView = createNativeAdContainer(activity, container, isWhiteBg, cornerRadiusDp)
            container.addView(adView)
            val manager = YbCsjAdGroMoreNativeManager()
            registerNativeManager(activity, adView, manager, onDestroyView = {
                removeNativeAdContainer(container, adView, shouldClearHost)
            }, loadAd = false)
            NativeBatchEntry(
                target = container,
                adContainer = adView,
                manager = manager,
                shouldClearHost = shouldClearHost,
                requestToken = manager.beginExternalNativeLoad(adView)
            )
        }

        // One request for all containers. Results are handed out by index, and a container gets
        // no call when fewer ads come back than were asked for.
        YbCsjAdGroMoreNativeManager.requestNativeAds(activity, batchEntries.size) { result ->
            dispatchOnMainThread(activity) {
                // Runs on the main thread. Ad i goes to batch entry i, so with 3 entries and 2 ads
                // returned, the third container is left as prepared.
                batchEntries.forEachIndexed { index, entry ->
                    result.getOrNull(index)?.let { ad ->
                        entry.manager.loadLoadedNativeAd(activity, entry.adContainer, ad, entry.requestToken)
                    }
                }
            }
        }
    }

    /**
     * Links each prepared container to its manager and to the token from beginExternalNativeLoad,
     * which is passed back to loadLoadedNativeAd.
     */
    private data class NativeBatchEntry(
        val target: ViewGroup,
        val adContainer: FrameLayout,
        val manager: YbCsjAdGroMoreNativeManager,
        val shouldClearHost: Boolean,
        val requestToken: Long
    )

    /**
     * 销毁指定 view 的信息流广告
     */
    fun destroyNativeAd(view: ViewGroup) {
        /**
         * Destroys the manager registered for view itself without detaching view. Tagged ad views
         * nested under it, or under its overlay host, are destroyed and then detached.
         */
        nativeManagerMap.remove(view)?.destroy()
        findNativeAdViews(view)
            .filter { it !== view }
            .forEach { nestedAdView ->
                nativeManagerMap.remove(nestedAdView)?.destroy()
                // Detached only when no manager is registered for the nested view after destroy().
                if (!nativeManagerMap.containsKey(nestedAdView)) {
                    (nestedAdView.parent as? ViewGroup)?.removeView(nestedAdView)
                }
            }
    }

    /**
     * 销毁所有信息流广告
     */
    fun destroyAllNativeAds() {
        // Iterates a snapshot, so map changes made during destroy() do not disturb the loop. Views
        // stay attached; only managers, map entries and the shared cached ads are released.
        val managers = nativeManagerMap.values.toList()
        for (manager in managers) {
            manager.destroy()
        }
        nativeManagerMap.clear()
        YbCsjAdGroMoreNativeManager.clearCachedAds()
    }

    /**
     * 广告是否就绪：GroMore 初始化成功 + 网络可用
     */
    internal fun isAdReady(context: Context): Boolean {
        // Both conditions are checked on every call; nothing is cached.
        return YbCsjAdGroMoreConfig.isInitSuccess() && isNetworkAvailable(context)
    }

    /**
     * Lists every failing condition. Example: with both failing it returns
     * "GroMore未初始化成功，当前无可用网络".
     */
    internal fun adReadyReason(context: Context): String {
        val reasons = mutableListOf<String>()
        if (!YbCsjAdGroMoreConfig.isInitSuccess()) reasons.add("GroMore未初始化成功")
        if (!isNetworkAvailable(context)) reasons.add("当前无可用网络")
        return if (reasons.isEmpty()) "广告环境正常" else reasons.joinToString("，")
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        // Returns false when the service, the active network or its capabilities are unavailable.
        // Only the INTERNET capability is checked, not whether the network is validated.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val activeNetwork = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Blank key and page are left out of the message. Example: adType "批量信息流广告" with only a reason
     * logs "批量信息流广告 未显示, 原因=…".
     */
    internal fun logAdSkip(adType: String, adKey: String = "", pageName: String = "", reason: String) {
        val keyInfo = if (adKey.isNotBlank()) ", adKey=$adKey" else ""
        val pageInfo = if (pageName.isNotBlank()) ", 页面=$pageName" else ""
        YbAppTool.log(TAG, "$adType$keyInfo$pageInfo 未显示, 原因=$reason")
    }

    internal fun currentActivity(): Activity? {
        return YbAdApplication.currentActivity()
    }

    internal fun dispatchOnMainThread(activity: Activity, action: () -> Unit) {
        // Runs inline when already on the main looper; otherwise it posts through runOnUiThread on
        // the given activity.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            activity.runOnUiThread { action() }
        }
    }

    /**
     * Pre-increments, so tokens are 1, 2, 3 and never 0.
     */
    internal fun nextTabDetailInsertEventToken(): Long {
        tabDetailInsertEventToken += 1L
        return tabDetailInsertEventToken
    }

    internal fun notifyTabDetailInsertShow(activity: Activity) {
        // For an activity that is not a BaseActivity, the elvis branch tries the listener
        // interface instead. The show event never triggers the end notification.
        val baseActivity = activity as? BaseActivity<*>
        val listener = baseActivity?.getCurrFragment()
        baseActivity?.onTabDetailInsertAdShow()
            ?: (activity as? YbTabDetailInsertAdListener)?.onTabDetailInsertAdShow()
        // BaseFragment is matched first, so a fragment that also implements the interface is
        // notified once.
        when (listener) {
            is BaseFragment<*> -> listener.onTabDetailInsertAdShow()
            is YbTabDetailInsertAdListener -> listener.onTabDetailInsertAdShow()
        }
    }

    /**
     * Sends not-show to the activity and fragment, then the end event for this token.
     */
    internal fun notifyTabDetailInsertNotShow(activity: Activity, eventToken: Long) {
        val baseActivity = activity as? BaseActivity<*>
        val listener = baseActivity?.getCurrFragment()
        baseActivity?.onTabDetailInsertAdNotShow()
            ?: (activity as? YbTabDetailInsertAdListener)?.onTabDetailInsertAdNotShow()
        when (listener) {
            is BaseFragment<*> -> listener.onTabDetailInsertAdNotShow()
            is YbTabDetailInsertAdListener -> listener.onTabDetailInsertAdNotShow()
        }
        notifyTabDetailInsertEnd(activity, eventToken)
    }

    /**
     * Sends fail to the activity and fragment, then the end event for this token.
     */
    internal fun notifyTabDetailInsertFail(activity: Activity, eventToken: Long) {
        val baseActivity = activity as? BaseActivity<*>
        val listener = baseActivity?.getCurrFragment()
        baseActivity?.onTabDetailInsertAdFail()
            ?: (activity as? YbTabDetailInsertAdListener)?.onTabDetailInsertAdFail()
        when (listener) {
            is BaseFragment<*> -> listener.onTabDetailInsertAdFail()
            is YbTabDetailInsertAdListener -> listener.onTabDetailInsertAdFail()
        }
        notifyTabDetailInsertEnd(activity, eventToken)
    }

    /**
     * Sends close to the activity and fragment, then the end event for this token.
     */
    internal fun notifyTabDetailInsertClose(activity: Activity, eventToken: Long) {
        val baseActivity = activity as? BaseActivity<*>
        val listener = baseActivity?.getCurrFragment()
        baseActivity?.onTabDetailInsertAdClose()
            ?: (activity as? YbTabDetailInsertAdListener)?.onTabDetailInsertAdClose()
        when (listener) {
            is BaseFragment<*> -> listener.onTabDetailInsertAdClose()
            is YbTabDetailInsertAdListener -> listener.onTabDetailInsertAdClose()
        }
        notifyTabDetailInsertEnd(activity, eventToken)
    }

    /**
     * The end event goes to the activity and to its current fragment, each deduplicated by token.
     */
    internal fun notifyTabDetailInsertEnd(activity: Activity, eventToken: Long) {
        val baseActivity = activity as? BaseActivity<*>
        val listener = baseActivity?.getCurrFragment()
        // baseActivity and activity are the same object when the cast succeeds, so the activity
        // itself is always the key.
        notifyTabDetailInsertEndOnce(baseActivity ?: activity, eventToken)
        notifyTabDetailInsertEndOnce(listener, eventToken)
    }

    /**
     * Remembers the last token ended per listener. Weak keys let entries disappear once an
     * activity or fragment is collected.
     */
    private val tabDetailInsertEndTokenMap = WeakHashMap<Any, Long>()

    /**
     * Example: close with token 5 ends the event, and a later end call with token 5 returns early.
     * A null listener is ignored, and an object of none of the three types is still recorded.
     */
    private fun notifyTabDetailInsertEndOnce(listener: Any?, eventToken: Long) {
        if (listener == null) return
        if (tabDetailInsertEndTokenMap[listener] == eventToken) return
        tabDetailInsertEndTokenMap[listener] = eventToken
        when (listener) {
            is BaseActivity<*> -> listener.onTabDetailInsertAdEnd()
            is BaseFragment<*> -> listener.onTabDetailInsertAdEnd()
            is YbTabDetailInsertAdListener -> listener.onTabDetailInsertAdEnd()
        }
    }

    /**
     * Only a BaseActivity with the flag off, or a BaseFragment with the flag off, blocks the
     * insert. A plain Activity or a non-BaseFragment fragment allows it.
     */
    internal fun canShowTabDetailInsert(activity: Activity): Boolean {
        val baseActivity = activity as? BaseActivity<*>
        if (baseActivity != null && !baseActivity.enableTabDetailInsertAd) return false

        val fragment = baseActivity?.getCurrFragment()
        return fragment !is BaseFragment<*> || fragment.enableTabDetailInsertAd
    }

    /**
     * 0 for a parent that has never had a container created.
     */
    private fun currentNativeRequestToken(parent: ViewGroup): Long {
        return nativeParentRequestTokens[parent] ?: 0L
    }

    /**
     * Example: the first call for a parent stores and returns 1, the next one 2.
     */
    private fun nextNativeRequestToken(parent: ViewGroup): Long {
        return ((nativeParentRequestTokens[parent] ?: 0L) + 1L)
            .also { nativeParentRequestTokens[parent] = it }
    }

    /**
     * Collects tagged groups from the parent's subtree and from the overlay host's subtree;
     * distinct drops duplicates when the host lies inside the parent.
     */
    private fun findNativeAdViews(parent: ViewGroup): List<ViewGroup> {
        val result = mutableListOf<ViewGroup>()
        collectNativeAdViews(parent, result)
        findNativeOverlayHost(parent)?.let { host ->
            collectNativeAdViews(host, result)
        }
        return result.distinct()
    }

    /**
     * The root itself is included, and the search continues inside tagged groups, so nested tagged
     * views are found too.
     */
    private fun collectNativeAdViews(root: View, result: MutableList<ViewGroup>) {
        val group = root as? ViewGroup ?: return
        if (group.tag == NATIVE_AD_TAG) {
            result.add(group)
        }
        for (index in 0 until group.childCount) {
            collectNativeAdViews(group.getChildAt(index), result)
        }
    }

    /**
     * The map entry wins; otherwise the tagged view is looked up by tag in the parent's hierarchy,
     * the parent included.
     */
    private fun findNativeOverlayHost(parent: ViewGroup): ViewGroup? {
        return nativeOverlayHostMap[parent] ?: parent.findViewWithTag<View>(NATIVE_AD_OVERLAY_TAG) as? ViewGroup
    }

    /**
     * Two passes: all managers are destroyed first, then the tree is scanned again and every
     * tagged view without a manager is detached.
     */
    private fun clearNativeContainerState(parent: ViewGroup) {
        findNativeAdViews(parent).forEach { nativeAdView ->
            nativeManagerMap.remove(nativeAdView)?.destroy()
        }
        findNativeAdViews(parent).forEach { nativeAdView ->
            if (!nativeManagerMap.containsKey(nativeAdView)) {
                (nativeAdView.parent as? ViewGroup)?.removeView(nativeAdView)
            }
        }
        clearNativeOverlayHost(parent)
    }

    private fun clearNativeOverlayHost(parent: ViewGroup) {
        // Dropping the pending flag lets a later showADNative call queue a new retry listener.
        nativePendingRetryParents.remove(parent)
        nativeOverlayHostMap.remove(parent)?.let { oldHost ->
            parent.overlay.remove(oldHost)
        }
        parent.findViewWithTag<View>(NATIVE_AD_OVERLAY_TAG)?.let { orphanHost ->
            parent.overlay.remove(orphanHost)
        }
    }

    private fun shouldClearNativeHost(container: ViewGroup): Boolean {
        // Looks at direct children only; an empty container returns true.
        return (0 until container.childCount).none { container.getChildAt(it).tag == NATIVE_AD_TAG }
    }

    /**
     * Always clears tracked ad state; emptying and hiding the whole container happens only when
     * the host is to be cleared.
     */
    private fun prepareNativeHost(container: ViewGroup, shouldClearHost: Boolean) {
        clearNativeContainerState(container)
        if (shouldClearHost) {
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }

    /**
     * Layout params match the container type. A FrameLayout child sits at the bottom centre, a
     * LinearLayout child is centred horizontally, and any other parent gets plain MATCH_PARENT by
     * WRAP_CONTENT params.
     */
    private fun createNativeAdContainer(
        activity: Activity,
        container: ViewGroup,
        isWhiteBg: Boolean,
        cornerRadiusDp: Int,
    ): FrameLayout {
        return FrameLayout(activity).apply {
            id = View.generateViewId()
            tag = NATIVE_AD_TAG
            visibility = View.GONE
            applyNativeCornerRadius(this, cornerRadiusDp)
            if (isWhiteBg) setBackgroundColor(Color.WHITE)
            layoutParams = when (container) {
                is FrameLayout -> FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                )
                is LinearLayout -> LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply { gravity = Gravity.CENTER_HORIZONTAL }
                else -> ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }
    }

    /**
     * Detaches the ad view from whatever parent it has now, then empties and hides the container
     * only when the host was cleared.
     */
    private fun removeNativeAdContainer(container: ViewGroup, adContainer: ViewGroup, shouldClearHost: Boolean) {
        (adContainer.parent as? ViewGroup)?.removeView(adContainer)
        if (shouldClearHost) {
            container.removeAllViews()
            container.visibility = View.GONE
        }
    }

    /**
     * The map entry is added before loading. onAdClosed removes only the entry and leaves the
     * view, while onDestroyView runs the caller's cleanup first and then removes it. Both
     * callbacks overwrite earlier ones on this manager. loadAd = false is used by the batch path,
     * which supplies ads itself.
     */
    private fun registerNativeManager(
        activity: Activity,
        adView: ViewGroup,
        manager: YbCsjAdGroMoreNativeManager,
        onDestroyView: (() -> Unit)? = null,
        loadAd: Boolean = true,
    ) {
        nativeManagerMap[adView] = manager
        manager.onAdClosed = {
            nativeManagerMap.remove(adView)
        }
        manager.onDestroyView = {
            onDestroyView?.invoke()
            nativeManagerMap.remove(adView)
        }
        // Registers the destroy observer for this activity at most once.
        bindLifecycle(activity)
        if (loadAd) {
            manager.loadNativeAd(activity, adView)
        }
    }

    /**
     * Returns the content frame, falls back to the decor view, and returns null if there is no
     * window decor ViewGroup.
     */
    private fun rootContentView(activity: Activity): ViewGroup? {
        val decorView = activity.window?.decorView as? ViewGroup ?: return null
        return decorView.findViewById<View>(android.R.id.content) as? ViewGroup ?: decorView
    }

    /**
     * A radius of 0 or less restores background-based outlines without clipping. Otherwise the
     * outline is rebuilt from the view's current size on each request. Example: 8 dp at density 3
     * gives a 24 px radius.
     */
    private fun applyNativeCornerRadius(view: View, cornerRadiusDp: Int) {
        if (cornerRadiusDp <= 0) {
            view.clipToOutline = false
            view.outlineProvider = ViewOutlineProvider.BACKGROUND
            return
        }
        val radiusPx = cornerRadiusDp * view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
            }
        }
        view.clipToOutline = true
    }

    private fun bindLifecycle(activity: Activity) {
        // Activities that are not LifecycleOwners never get automatic native cleanup.
        val lifecycleOwner = activity as? LifecycleOwner ?: return
        if (!boundLifecycleOwners.add(lifecycleOwner)) return
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // 页面销毁时释放挂在该页面上的信息流广告
                nativeManagerMap.keys.filter { it.context === activity }.forEach { destroyNativeAd(it) }
                owner.lifecycle.removeObserver(this)
                boundLifecycleOwners.remove(owner)
            }
        })
    }

    /**
     * Reads only isDestroyed; callers check isFinishing themselves.
     */
    internal fun Activity.isDestroyedCompat(): Boolean {
        // isDestroyed is read directly; callers combine it with their own isFinishing checks.
        return isDestroyed
    }

    // ==================== 上报广告收入 Ecpm 到服务器 ====================

    /**
     * 上报广告收入 Ecpm 到服务器
     */
    fun appAdUploadCount(context: Context, ad: MediationAdEcpmInfo?) {
        // Missing or non-numeric ecpm becomes 0.0. Example: "5000" gives 5000.0, ecpmYuan 50.0,
        // adYuan 0.05 and adFen 5.0, and 5.0 is added to the user's ecpm.
        val adEcpm = ad?.ecpm?.toDoubleOrNull() ?: 0.0
        val ecpmYuan = adEcpm / 100
        val adYuan = ecpmYuan / 1000
        val adFen = adYuan * 100
        YbUserTool.addAppUserEcpm(context, adFen)
        // Starts with a budget of 3 upload attempts.
        uploadRevenue(context, ecpmYuan.toString(), adYuan, 3)
    }

    /**
     * 上报广告收入（失败重试）
     */
    internal fun uploadRevenue(context: Context, ecpm: String, revenue: Double, retryCount: Int) {
        // Each failed upload retries with one less; retryCount 3 means at most three requests, and
        // the first success stops the chain.
        if (retryCount < 1) return
        YbAppNet.uploadRevenue(context, ecpm, revenue) { success ->
            if (!success) {
                uploadRevenue(context, ecpm, revenue, retryCount - 1)
            }
        }
    }

    // ==================== 广告开关检查 ====================

    /**
     * 检查广告开关是否打开
     */
    fun checkADOpen(adKey: String, context: Context): Boolean = YbUserTool.appSingleOpen(context, adKey)

    /**
     * 预加载开屏广告
     */
    fun preloadSplashAds(context: Context) {
        // Only the second splash manager is preloaded, and only after GroMore reports a successful
        // init.
        if (!YbCsjAdGroMoreConfig.isInitSuccess()) return
        YbCsjAdGroMoreSplashTwoManager.getInstance().preloadNextAd(context)
    }

    /**
     * 我的页信息流广告
     */
    fun showMineADNative(
        activity: Activity,
        view: ViewGroup?,
        bottomDp: Int = 0,
        isWhiteBg: Boolean = true
    ) {
        // Goes through the FrameLayout parent overload with the mine key, so the same checks apply
        // and the bottom margin defaults to 0 dp here.
        YbAppTool.log(TAG, "我的页信息流广告, 页面=${activity.javaClass.simpleName}")
        showADNative(mine_navtive, activity, view, bottomDp, isWhiteBg)
    }

}

/*
 * Starts the ad SDK with mediation in the app's main process, stores the placement IDs in
 * YbCsjAdGroMoreConfig and then preloads ads for those IDs. YbCsjAdInit queues each caller's
 * callback in pendingCallbacks and answers the whole queue together with true or false, either
 * when it returns early or when TTAdSdk.start reports back. initInProgress stops a second start
 * while one is pending. On success, preloadAds picks a live Activity and hands work to
 * mediationPreloadAds and the insert, reward and splash managers, which read the IDs stored here.
 */
package com.pelbenor.uibaseads.gromore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibaseads.YbAdApplication
import com.pelbenor.uibaseads.YbAdTool
import org.json.JSONException
import org.json.JSONObject

/**
 * 穿山甲广告 GroMore 相关共享配置。
 */
object YbCsjAdGroMoreConfig {
    /**
     * Written by YbCsjAdInit when it starts the SDK; an empty ID makes the preload steps skip that
     * kind of ad.
     */
    var groMoreAppId: String = ""
    var groMoreOpenPlacementID: String = ""
    var groMoreOpenTwoPlacementID: String = ""
    var groMoreInsertPlacementID: String = ""
    var groMoreNativePlacementID: String = ""
    var groMoreRewardPlacementID: String = ""

    /**
     * Set true only in the start success callback; mediationPreloadAds does nothing while it is
     * false.
     */
    var initSuccess: Boolean = false

    fun isInitSuccess(): Boolean = initSuccess
}

/**
 * Each drain copies and clears the list before calling, so a callback that calls YbCsjAdInit again
 * adds to a fresh list, not to the one being iterated.
 */
private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

/**
 * 初始化GroMore广告并预加载全量广告
 */
fun YbCsjAdInit(
    context: Context,
    appId: String,
    splashId: String = "",
    splashTwoId: String = "",
    insertId: String = "",
    nativeId: String = "",
    rewardId: String = "",
    callback: ((Boolean) -> Unit)? = null
) {
    // In other processes the callback gets false at once and is never queued; the SDK is also
    // configured with multi-process support off.
    if (!isMainProcess(context)) {
        YbAppTool.log("YbCsjAdInit", "非主进程跳过 GroMore 初始化, process=${currentProcessName(context)}")
        callback?.invoke(false)
        return
    }
    // Queued before the checks below, so every exit path that drains the list also answers this
    // caller.
    callback?.let { pendingCallbacks.add(it) }

    YbAppTool.apply {
        if (isLogEnabled) {
            log("YbCsjAdInit", "========== GroMore Ad Config ==========")
            log("YbCsjAdInit", "appId=$appId, splashId=$splashId, splashTwoId=$splashTwoId")
            log("YbCsjAdInit", "insertId=$insertId, nativeId=$nativeId, rewardId=$rewardId")
        }
    }
    // An empty appId fails every queued callback, including ones from an earlier call still
    // waiting on the SDK.
    if (appId.isEmpty()) {
        YbCsjAdGroMoreConfig.initSuccess = false
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it(false) }
        return
    }
    // After success, later calls just answer true, and their placement IDs do not replace the
    // stored ones.
    if (YbCsjAdGroMoreConfig.initSuccess) {
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it(true) }
        return
    }
    // While a start is pending, this callback stays queued and gets that start's result. The flag
    // is cleared only on failure, so a failed start can be retried.
    if (initInProgress) return
    initInProgress = true
    YbCsjAdGroMoreConfig.groMoreAppId = appId
    YbCsjAdGroMoreConfig.groMoreOpenPlacementID = splashId
    YbCsjAdGroMoreConfig.groMoreOpenTwoPlacementID = splashTwoId
    YbCsjAdGroMoreConfig.groMoreInsertPlacementID = insertId
    YbCsjAdGroMoreConfig.groMoreNativePlacementID = nativeId
    YbCsjAdGroMoreConfig.groMoreRewardPlacementID = rewardId
    YbCsjAdPreInitPrivacy()

    val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
    val initBuilder = TTAdConfig.Builder()
        .appId(appId)
        .appName(appName)
        .useMediation(true)
        .debug(YbAppTool.isLogEnabled)
        .customController(createPrivacyController())
        .supportMultiProcess(false)

    // Malformed JSON is logged, and init continues without the local mediation config.
    if (YbAdTool.gromoresdkinitStr.isNotBlank()) {
        try {
            initBuilder.setMediationConfig(
                MediationConfig.Builder()
                    .setCustomLocalConfig(JSONObject(YbAdTool.gromoresdkinitStr))
                    .build()
            )
        } catch (e: JSONException) {
            YbAppTool.log("YbCsjAdInit", "GroMore 本地聚合配置 JSON 解析失败, ${e.message ?: "unknown error"}")
        }
    }

    val config = initBuilder.build()
    YbCsjAdGroMoreConfig.initSuccess = false
    TTAdSdk.init(context.applicationContext, config)
    TTAdSdk.start(object : TTAdSdk.Callback {
        override fun success() {
            YbCsjAdGroMoreConfig.initSuccess = true
            YbAppTool.log("YbCsjAdInit", "GroMore 初始化成功")
            // Receives the context given to YbCsjAdInit; if that is an Activity, it is the one
            // used for preloading.
            preloadAds(context)
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks.forEach { it(true) }
        }

        override fun fail(code: Int, message: String?) {
            YbCsjAdGroMoreConfig.initSuccess = false
            initInProgress = false
            YbAppTool.log("YbCsjAdInit", "GroMore 初始化失败, code=$code, message=$message")
            val callbacks = pendingCallbacks.toList()
            pendingCallbacks.clear()
            callbacks.forEach { it(false) }
        }
    })
}

/**
 * Only records privacyPreInitDone; YbCsjAdInit calls it before building the SDK config.
 */
fun YbCsjAdPreInitPrivacy() {
    privacyPreInitDone = true
}

/**
 * Each preload request gets a fresh slot carrying the mediation extra show_adn_load_error_detail
 * set to true.
 */
private fun createAdSlotBuilder(): AdSlot.Builder {
    return AdSlot.Builder()
        .setMediationAdSlot(
            MediationAdSlot.Builder()
                .setExtraObject("show_adn_load_error_detail", true)
                .build()
        )
}

fun mediationPreloadAds(activity: Activity) {
    // If called before start succeeds, it only logs and returns; preloadAds calls it from the
    // success path.
    if (!YbCsjAdGroMoreConfig.initSuccess) {
        YbAppTool.log("YbCsjAdPreload", "聚合广告预加载未开始, GroMore 尚未初始化成功")
        return
    }
    if (activity.isFinishing || activity.isDestroyed) {
        YbAppTool.log("YbCsjAdPreload", "聚合广告预加载未开始, Activity 已销毁")
        return
    }

    val mediationPreloadAdList = mutableListOf<MediationPreloadRequestInfo>()
    val splashList = listOf("")
        .filter { it.isNotBlank() }
        .distinct()
    if (splashList.isNotEmpty()) {
        mediationPreloadAdList.add(
            MediationPreloadRequestInfo(3, createAdSlotBuilder().build(), splashList)
        )
    }
    // Uses isNotBlank while preloadAds uses isNotEmpty, so an ID made only of spaces still
    // triggers loadFirstInsert there but adds no request here.
    if (YbCsjAdGroMoreConfig.groMoreInsertPlacementID.isNotBlank()) {
        mediationPreloadAdList.add(
            MediationPreloadRequestInfo(
                8,
                createAdSlotBuilder().build(),
                listOf(YbCsjAdGroMoreConfig.groMoreInsertPlacementID)
            )
        )
    }
    if (YbCsjAdGroMoreConfig.groMoreRewardPlacementID.isNotBlank()) {
        mediationPreloadAdList.add(
            MediationPreloadRequestInfo(
                7,
                createAdSlotBuilder().build(),
                listOf(YbCsjAdGroMoreConfig.groMoreRewardPlacementID)
            )
        )
    }
    // With neither an insert nor a reward ID set, the SDK preload is not called.
    if (mediationPreloadAdList.isEmpty()) {
        YbAppTool.log("YbCsjAdPreload", "聚合广告预加载未开始, 未配置可用广告位")
        return
    }

    // Any Throwable from the SDK preload is logged and not rethrown.
    try {
        TTAdSdk.getMediationManager().preload(
            activity,
            mediationPreloadAdList,
            2,
            4
        )
        YbAppTool.log(
            "YbCsjAdPreload",
            "聚合广告预加载已发起, 类型=${mediationPreloadAdList.joinToString { it.adType.toString() }}"
        )
    } catch (e: Throwable) {
        YbAppTool.log("YbCsjAdPreload", "聚合广告预加载异常, ${e.message ?: e.javaClass.simpleName}")
    }
}

fun preloadAds(context: Context) {
    // Prefers the given context when it is an Activity, otherwise asks YbAdApplication for the
    // current one. A null, finishing or destroyed Activity skips the Activity-based loads.
    val currentActivity = (context as? Activity) ?: YbAdApplication.currentActivity()

    if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
        mediationPreloadAds(currentActivity)
    } else {
        YbAppTool.log("YbCsjAdPreload", "聚合广告预加载未开始, 当前没有可用Activity")
    }

    if (YbCsjAdGroMoreConfig.groMoreInsertPlacementID.isNotEmpty()) {
        if (currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
            YbCsjAdGroMoreInsertManager.getInstance().loadFirstInsert(currentActivity)
        } else {
            YbAppTool.log("YbCsjAdInsert", "首次插屏预加载未开始, 当前没有可用Activity")
        }
    }

    if (YbCsjAdGroMoreConfig.groMoreRewardPlacementID.isNotEmpty()) {
        // Takes the plain context, so it runs even without a live Activity.
        YbCsjAdGroMoreRewardManager.getInstance().loadFirstReward(context)
    }

    // Needs both the loadCacheReward flag and an open placement ID.
    if (YbAdTool.loadCacheReward && YbCsjAdGroMoreConfig.groMoreOpenPlacementID.isNotEmpty()) {
        // 预加载下一个开屏广告
        YbCsjAdGroMoreSplashManager.getInstance().preloadNextAd(context)
    }

    if (YbCsjAdGroMoreConfig.groMoreOpenTwoPlacementID.isNotEmpty()) {
        // 预加载开屏广告
        YbAdTool.preloadSplashAds(context)
    }

}

/**
 * True from the start of SDK init until a failure; success leaves it set, but YbCsjAdInit checks
 * initSuccess first.
 */
private var initInProgress = false

private var privacyPreInitDone = false

/**
 * Compares the current process name with the package name. If the name can't be read,
 * currentProcessName falls back to the package name, so the process counts as main.
 */
private fun isMainProcess(context: Context): Boolean {
    return currentProcessName(context) == context.packageName
}

private fun currentProcessName(context: Context): String {
    // API 28 and later expose the name directly. Older versions read it by reflection from
    // ActivityThread, and a null result or any exception falls back to the package name.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName()
    } else {
        try {
            val activityThread = Class.forName("android.app.ActivityThread")
            val method = activityThread.getMethod("currentProcessName")
            method.invoke(null) as? String ?: context.packageName
        } catch (e: Exception) {
            context.packageName
        }
    }
}

/**
 * Answers false for location, external write, Android ID, phone state, Wi-Fi state and OAID use,
 * returns an empty OAID and empty app and IMEI lists, and reports limit-personal-ads true and
 * programmatic recommendation false.
 */
fun createPrivacyController(): TTCustomController {
    return object : TTCustomController() {
        override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
            return object : IMediationPrivacyConfig {
                override fun getCustomAppList(): List<String> {
                    return emptyList()
                }

                override fun isProgrammaticRecommend(): Boolean {
                    return false
                }

                override fun isLimitPersonalAds(): Boolean {
                    return true
                }

                override fun getCustomDevImeis(): List<String> {
                    return emptyList()
                }

                override fun isCanUseOaid(): Boolean {
                    return false
                }
            }
        }

        override fun getDevOaid(): String {
            return ""
        }

        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun isCanUseWriteExternal(): Boolean {
            return false
        }

        override fun isCanUseAndroidId(): Boolean {
            return false
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun isCanUseWifiState(): Boolean {
            return false
        }
    }
}

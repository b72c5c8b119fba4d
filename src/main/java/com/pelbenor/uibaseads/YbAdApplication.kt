/*
 * Tracks whether the app is in the foreground and shows a hot-start splash ad when the user comes
 * back. Activity start and stop callbacks count the started activities. When that count drops to
 * zero, the time is recorded and the splash manager is asked to cache an ad. When it rises back to
 * one, a cached ad is shown, or one is loaded through a listener and then the splash activity is
 * launched. isLoadingHotSplash and isShowingSplash allow one load and one splash at a time. The
 * current activity is the last resumed one, with a reflective lookup as fallback.
 */
package com.pelbenor.uibaseads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.pelbenor.uibase.ybkj.YbApplication
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreConfig
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreSplashManager
import com.pelbenor.uibaseads.gromore.YbCsjAdHotSplashInterface
import com.pelbenor.uibaseads.gromore.YbCsjAdPreInitPrivacy
import com.pelbenor.uibaseads.gromore.YbCsjAdSplashShowActivity
import java.lang.ref.WeakReference

open class YbAdApplication : YbApplication() {

    /**
     * Number of started but not yet stopped activities; 0 means the app is in the background.
     */
    private var activityCount = 0
    /**
     * Epoch millis when the app went to the background; 0 means there is no pending return, so a
     * cold start never takes the hot-start path.
     */
    private var backgroundTimestamp = 0L
    private var isLoadingHotSplash = false
    private var isShowingSplash = false
    /**
     * Held weakly so a destroyed activity is not kept alive by the application.
     */
    private var _currentActivityRef: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() {
            // Reflection is used only when the last resumed activity was cleared on destroy or
            // garbage collected.
            _currentActivityRef?.get()?.let { return it }
            return findActivityByReflection()
        }

    override fun onCreate() {
        // Set first in onCreate so the companion's currentActivity() can reach this instance
        // during the rest of start-up.
        _instance = WeakReference(this)
        YbCsjAdPreInitPrivacy()
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // WebView私有目录隔离
            val processName = getProcessName()
            val packageName = packageName
            if (packageName != processName) // 判断不等于默认进程名称
                // Only non-default processes get a suffix, since on Android P and later processes
                // cannot share one WebView data directory.
                WebView.setDataDirectorySuffix(processName)
        }
        YbAdTool.initTabDetailAdListener()

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Example: a return from background goes 0 to 1. Switching between two activities
                // goes 1, 2, 1 and never triggers, because the new activity starts before the old
                // one stops.
                activityCount++
                if (activityCount == 1 && backgroundTimestamp > 0) {
                    // 切后台返回前台（从停止状态恢复）
                    val backgroundDuration = System.currentTimeMillis() - backgroundTimestamp
                    // Reset right away so only one hot start fires per trip to the background.
                    backgroundTimestamp = 0L
                    if (backgroundDuration >= 10 && !isShowingSplash) {
                        // 切后台>=10毫秒且未在展示开屏，触发热启动广告
                        onHotStart(activity)
                    }
                }
            }
            override fun onActivityResumed(activity: Activity) {
                // Updated on resume, not on start, so the reference points at the activity the
                // user is interacting with.
                _currentActivityRef = WeakReference(activity)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                activityCount--
                if (activityCount <= 0) {
                    // Clamped so the count never goes negative and the next start still reads as
                    // 1.
                    activityCount = 0
                    // 切后台：记录时间，缓存热启动广告
                    backgroundTimestamp = System.currentTimeMillis()
                    cacheHotSplashOnBackground()
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Identity check, so destroying some other activity does not drop the reference to
                // the current one.
                if (_currentActivityRef?.get() === activity) _currentActivityRef = null
                // Reopens the hot-start path once the splash activity is gone.
                if (activity is YbCsjAdSplashShowActivity) isShowingSplash = false
            }
        })
    }

    // 在后台时预加载热启动广告缓存
    private fun cacheHotSplashOnBackground() {
        // Caching happens only if the SDK is initialised, a placement ID is set and the hot-splash
        // switch is on; otherwise each guard returns without loading.
        if (!YbCsjAdGroMoreConfig.isInitSuccess()) return
        if (YbCsjAdGroMoreConfig.groMoreOpenPlacementID.isEmpty()) return
        if (!YbAdTool.checkADOpen(YbAdTool.hot_splash_key, this)) return
        YbCsjAdGroMoreSplashManager.getInstance().loadHotSplashCache(this)
    }

    // 前台时触发热启动广告
    private fun onHotStart(activity: Activity) {
        // Does nothing when the splash activity itself is the one coming back to the front.
        if (activity is YbCsjAdSplashShowActivity) return
        if (!YbAdTool.checkADOpen(YbAdTool.hot_splash_key, activity)) return

        val manager = YbCsjAdGroMoreSplashManager.getInstance()
        // A ready cached ad is shown at once, without a new load.
        if (manager.isHotSplashReady) {
            showHotSplashActivity(activity)
            return
        }

        // 缓存不可用，立即发起加载
        if (isLoadingHotSplash) return
        // Stops a second listener and load when the app returns again before the first load has
        // finished.
        isLoadingHotSplash = true
        manager.setHotListen(object : YbCsjAdHotSplashInterface {
            override fun loadSuccess() {
                isLoadingHotSplash = false
                // Starts the splash from the activity captured at return time, even if another
                // activity is in front by the time the load completes.
                showHotSplashActivity(activity)
            }
            override fun loadFail() {
                isLoadingHotSplash = false
            }
            override fun loadDismiss() {
            }
        })
        manager.loadHotSplash(activity.applicationContext)
    }

    private fun showHotSplashActivity(activity: Activity) {
        // Set before starting the activity so a quick background-and-return while the splash
        // launches does not open a second one.
        isShowingSplash = true
        val intent = Intent(activity, YbCsjAdSplashShowActivity::class.java)
        activity.startActivity(intent)
    }

    companion object {
        private var _instance: WeakReference<YbAdApplication>? = null

        /**
         * Static entry point; returns null when the application instance is gone and reflection
         * also fails.
         */
        fun currentActivity(): Activity? {
            _instance?.get()?.currentActivity?.let { return it }
            return findActivityByReflection()
        }

        // 通过反射从ActivityThread获取当前Activity，作为兜底方案
        @Suppress("PrivateApi")
        private fun findActivityByReflection(): Activity? {
            try {
                val at = Class.forName("android.app.ActivityThread")
                val cur = at.getMethod("currentActivityThread").invoke(null) ?: return null
                // Reads the framework's activity-record map; any lookup or access failure lands in
                // the catch and returns null.
                val am = cur.javaClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(cur) as? Map<*, *> ?: return null
                var lastVisible: Activity? = null
                for (r in am.values) {
                    // A null record ends the whole scan with null rather than being skipped.
                    r ?: return null
                    val activity = r.javaClass.getDeclaredField("activity").apply { isAccessible = true }.get(r) as? Activity ?: continue
                    if (activity.isFinishing || activity.isDestroyed) continue
                    // Returns the first live record whose paused flag is false; otherwise the last
                    // live activity in map order is kept.
                    if (!r.javaClass.getDeclaredField("paused").apply { isAccessible = true }.getBoolean(r)) {
                        return activity
                    }
                    lastVisible = activity
                }
                return lastVisible
            } catch (e: Exception) {
                return null
            }
        }
    }
}

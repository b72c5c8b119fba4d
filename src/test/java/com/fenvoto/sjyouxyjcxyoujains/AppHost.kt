package com.fenvoto.sjyouxyjcxyoujains

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit
import ybbackend.YbBackendStub

/** The app's host here: the backend stand-in on 127.0.0.1 and the launch as the manifest declares it. */
object AppHost {
    val backend: YbBackendStub by lazy { YbBackendStub.start(0) }

    /**
     * Points the app at the backend stand-in on [port]; gives the host the Android ID and the internet
     * network a device has (Robolectric's active network lacks the internet capability).
     */
    fun prepare(app: Application, port: Int = backend.port()) {
        val meta = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        app.applicationInfo.metaData = Bundle(meta).apply { putString("YB_BASE_URL", "http://127.0.0.1:$port/") }
        Settings.System.putString(app.contentResolver, "android_id", "robolectric-device")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /** Runs the main looper (its clock too) until [done] holds, for about [ms] of real time. */
    fun idleUntil(ms: Long = 15_000, done: () -> Boolean): Boolean {
        repeat((ms / 10).toInt()) {
            if (done()) return true
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return done()
    }

    /** The MAIN/LAUNCHER activity the manifest declares, started. */
    fun launch(app: Application): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        intent.setClassName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Follows [from]'s next started activity, as the system would. */
    fun follow(from: Activity): Activity? {
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * From the launch page to the main screen: the launch checks run against the backend, the splash
     * ad shows and is closed with a tap, as a user would; null when the main screen never opens.
     * [closed] hears of each ad closed on the way.
     */
    fun reachMain(launch: Activity, closed: (String) -> Unit = {}): Activity? {
        var main: Activity? = null
        idleUntil(30_000) {
            main = follow(launch)
            if (main == null) closeAd(launch)?.let(closed)
            main != null
        }
        return main
    }

    /** Closes the ads that cover the page, with a tap on each, as a user would; tells what it closed. */
    fun closeAds(activity: Activity): List<String> {
        val closed = mutableListOf<String>()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        repeat(5) {
            closed += closeAd(activity) ?: return closed
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        return closed
    }

    /** Taps the first ad that a tap closes (a native ad takes none); tells what it was, or null. */
    private fun closeAd(activity: Activity): String? {
        val ad = ads(activity.window.decorView).firstOrNull { it.hasOnClickListeners() } ?: return null
        val where = if ((ad.parent as View).id == android.R.id.content) "full-screen ad over the page" else "splash ad"
        ad.performClick()
        return "${activity.javaClass.simpleName}: $where"
    }

    /** How many native ads (placeholders that take no tap) show under [view]. */
    fun nativeAds(view: View): Int = ads(view).count { !it.hasOnClickListeners() }

    /** The stand-in's placeholder ads ("广告") shown under [view]. */
    private fun ads(view: View): List<View> =
        ArrayList<View>().also { view.findViewsWithText(it, "广告", View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    /** Selects tab [index] of the main screen; returns the fragment it shows. */
    fun showTab(main: Activity, index: Int): androidx.fragment.app.Fragment {
        val tabHost = main.findViewById<com.pelbenor.uibase.widget.tab.StableFragmentTabHost>(
            com.fenvoto.sjyouxyjcxyoujains.R.id.tabHost
        )
        tabHost.currentTab = index
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        return tabHost.getCurrentFragment()!!
    }

    /** The visible texts under [view], in drawing order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

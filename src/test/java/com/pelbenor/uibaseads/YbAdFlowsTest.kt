package com.pelbenor.uibaseads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenvoto.sjyouxyjcxyoujains.AppHost
import com.pelbenor.uibase.ybkj.YbUserTool
import com.pelbenor.uibasecsjads.R
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreConfig
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreInsertManager
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreRewardManager
import com.pelbenor.uibaseads.gromore.YbCsjAdInit
import com.pelbenor.uibaseads.gromore.YbCsjAdSplashShowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Placeholder ads of the SDK stand-in show "广告"; a tap on one closes it. */
internal fun adViews(a: Activity): List<View> =
    ArrayList<View>().also { a.window.decorView.findViewsWithText(it, "广告", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }

/**
 * idleFor moves the looper's clock as well as running due tasks, so delayed posts within ms run;
 * the default is one second.
 */
internal fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Taps the shown ad closed, runs what follows, and tells whether there was one. */
internal fun closeAd(a: Activity): Boolean = adViews(a).firstOrNull()?.let { it.performClick(); idle(); true } ?: false

internal fun ecpm() = YbUserTool.getAppUserEcpmTotel()

/**
 * Records each listener call as a word in call order, so a test can compare the whole sequence,
 * such as show then reward=true.
 */
internal class Events : YbAdShowCompleteInterface {
    val list = mutableListOf<String>()
    override fun adShowSuccess() { list += "show" }
    override fun adShowFail() { list += "fail" }
    override fun adRewardSuccess(reward: Boolean) { list += "reward=$reward" }
    override fun adShowClose() { list += "close" }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = YbAdApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class YbAdFlowsTest {

    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val act: AppCompatActivity = controller.get()

    /**
     * Runs for every test, since JUnit makes a new instance each time. It prepares AppHost and
     * initialises with an app id and five placement ids, and fails at once unless init reports
     * true after a second of idling.
     */
    init {
        AppHost.prepare(act.application)
        var ok: Boolean? = null
        YbCsjAdInit(act, "csj-app-1", "csj-splash-1", "csj-splash-2", "csj-insert-1", "csj-native-1", "csj-reward-1") { ok = it }
        idle()
        assertEquals(true, ok)
    }

    /** Loads the stand-in answers later must land before Robolectric drops the queue between tests. */
    @After
    fun settle() { idle() }

    @Test
    fun a_initPreloadsInsertAndReward() {
        assertTrue(YbCsjAdGroMoreConfig.isInitSuccess())
        // Preloaded ads show at once, without a load in between.
        YbCsjAdGroMoreInsertManager.getInstance().showInsert(act)
        assertEquals(1, adViews(act).size)
        // Closing the interstitial first leaves the reward placeholder as the only one counted.
        closeAd(act)
        YbCsjAdGroMoreRewardManager.getInstance().showReward(act)
        assertEquals(1, adViews(act).size)
    }

    @Test
    fun splashByViewShowsBothSplashesThenCompletes() {
        val container = FrameLayout(act).also { act.setContentView(it) }
        var shown = 0
        var done = false
        val before = ecpm()
        // shown counts each splash display, and done runs once, after the second splash closes.
        // The whole flow adds 3.0 to the ECPM total, against 1.5 for a single reward or native ad
        // below.
        YbAdTool.showCodeFSplashByView(act, container, { shown++ }) { done = true }
        idle()
        // single() also proves that only one splash is on screen at a time.
        assertEquals(container, adViews(act).single().parent)
        assertTrue(closeAd(act))
        assertTrue(closeAd(act))
        assertEquals(2, shown)
        assertTrue(done)
        assertEquals(before + 3.0, ecpm(), 1e-9)
    }

    @Test
    fun codeFInsertShowsTwoInterstitialsInTurn() {
        var done = false
        // The flow chains two interstitials; done is set only when the second is closed, which the
        // check between the taps pins down.
        YbAdTool.showCodeFInsert { done = true }
        idle()
        assertTrue(closeAd(act))
        assertTrue(!done)
        assertTrue(closeAd(act))
        assertTrue(done)
    }

    @Test
    fun rewardWithTipShowsDialogThenRewardAndReportsIt() {
        val events = Events()
        val before = ecpm()
        YbAdTool.showADRewardWithTip("rewardKey", act, events)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.reward_sure).performClick()
        // The confirm tap dismisses the tip dialog at once; the reward ad is then loaded and shown
        // on the looper.
        assertTrue(!dialog.isShowing)
        idle()
        assertTrue(closeAd(act))
        // The close tap yields show then reward=true; this flow records no close event.
        assertEquals(listOf("show", "reward=true"), events.list)
        assertEquals(before + 1.5, ecpm(), 1e-9)
    }

    @Test
    fun nativeAdFillsContainer() {
        val container = FrameLayout(act).also { act.setContentView(it) }
        val before = ecpm()
        YbAdTool.showADNative(YbAdTool.mine_navtive, act, container)
        idle()
        assertEquals(1, adViews(act).size)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(before + 1.5, ecpm(), 1e-9)
    }

    @Test
    fun backgroundAndBackOpensHotSplash() {
        // Stopping and restarting the only activity takes the app to the background and back. On
        // return the app starts the hot splash activity, which Robolectric records rather than
        // launches, so the test builds it from that intent.
        controller.pause().stop()
        idle()
        Thread.sleep(20)
        controller.start()
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(YbCsjAdSplashShowActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(YbCsjAdSplashShowActivity::class.java, intent).setup().get()
        idle()
        assertTrue(closeAd(splash))
        assertTrue(splash.isFinishing)
    }
}

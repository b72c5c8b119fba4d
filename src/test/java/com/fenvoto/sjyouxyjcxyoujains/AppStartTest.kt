/*
 * Starts the app from its launcher entry against a local backend. The tests cover the path from
 * the privacy dialog to the main screen, the refusal path, and the About and feedback pages of the
 * last tab. Before each test, AppHost.prepare points the app's base address at that backend.
 */
package com.fenvoto.sjyouxyjcxyoujains

import android.view.View
import android.widget.TextView
import com.fenvoto.sjyouxyjcxyoujains.ui.main.MainActivity
import com.fenvoto.sjyouxyjcxyoujains.ui.profile.AccountProfileFragment
import com.pelbenor.uibase.R as UR
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.widget.tab.StableFragmentTabHost
import com.pelbenor.uibase.ybkj.about.YbAboutFragment
import com.pelbenor.uibase.ybkj.feedback.YbFeedbackFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app started as the manifest declares it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun host() = AppHost.prepare(app)

    @Test
    fun firstLaunchAgreesThenReachesFourTabsAndSecondLaunchSkipsTheDialog() {
        val launch = AppHost.launch(app)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Agreeing lets the launch page go on toward the main screen.
        dialog.findViewById<View>(UR.id.btn_confirm).performClick()
        val closed = mutableListOf<String>()
        val main = AppHost.reachMain(launch) { closed += it } as MainActivity
        closed += AppHost.closeAds(main)
        // On a host with a network: the cold splash (both of its ads), then the two cold inserts.
        val splash = "LaunchActivity: splash ad"
        val insert = "MainActivity: full-screen ad over the page"
        // The closes from reachMain come first, then closeAds adds those found on MainActivity,
        // giving two of each in that order.
        assertEquals(listOf(splash, splash, insert, insert), closed)
        assertTrue(AppHost.texts(main.findViewById<StableFragmentTabHost>(R.id.tabHost)).containsAll(listOf("邮件", "签到", "工具", "我的")))
        // Each tab with the native ads it shows.
        val opened = (0 until 4).map { AppHost.showTab(main, it).let { tab -> tab.javaClass.simpleName to AppHost.nativeAds(tab.requireView()) } }
        // Native ads are counted as shown placeholders that take no click; the tool tab shows
        // none.
        assertEquals(listOf("MailCenterFragment" to 1, "CheckInMainFragment" to 1, "SyToolMainFragment" to 0, "AccountProfileFragment" to 1), opened)
        // The agreement is stored, and this lets the second launch skip the dialog.
        assertTrue(YbSpHelper.isAgreement(app))

        // After the reset, getLatestDialog stays null unless the second launch shows a new dialog.
        ShadowDialog.reset()
        val again = AppHost.launch(app)
        assertNull(ShadowDialog.getLatestDialog())
        assertNotNull(AppHost.reachMain(again))
    }

    @Test
    fun refusingTheAgreementClosesTheApp() {
        val launch = AppHost.launch(app)
        ShadowDialog.getLatestDialog().findViewById<View>(UR.id.btn_cancel).performClick()
        // Cancel finishes the launch activity and stores no agreement.
        assertTrue(launch.isFinishing)
        assertTrue(!YbSpHelper.isAgreement(app))
    }

    @Test
    fun mineOpensAboutAndSendsFeedbackToTheBackend() {
        // With the agreement already stored no dialog appears, so reachMain can run straight away.
        YbSpHelper.setAgreement(app)
        val main = AppHost.reachMain(AppHost.launch(app))!!
        // Tab 3 is the profile tab.
        val mine = AppHost.showTab(main, 3) as AccountProfileFragment
        mine.requireView().findViewById<View>(R.id.btnAbout).performClick()
        val about = AppHost.follow(main) as FragmentContainActivity
        assertTrue(about.getCurrFragment() is YbAboutFragment)
        assertEquals("关于我们", about.findViewById<TextView>(UR.id.tvTitle).text.toString())

        Thread.sleep(600)
        mine.requireView().findViewById<View>(R.id.btnFeedback).performClick()
        val feedback = AppHost.follow(main) as FragmentContainActivity
        assertTrue(feedback.getCurrFragment() is YbFeedbackFragment)
        feedback.findViewById<View>(UR.id.feedback_submit).performClick()
        // An empty submit only shows a toast; no request is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        Thread.sleep(600)
        feedback.findViewById<TextView>(UR.id.feedback_text).text = "希望支持更多邮箱"
        feedback.findViewById<View>(UR.id.feedback_submit).performClick()
        // idleUntil runs the main looper for up to 15 seconds of real time until the backend has
        // recorded the text.
        assertTrue(AppHost.idleUntil { AppHost.backend.feedback().contains("希望支持更多邮箱") })
    }
}

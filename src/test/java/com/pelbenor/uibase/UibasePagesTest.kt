/*
 * Robolectric UI tests for the about and account pages, each opened by its static start() into a
 * FragmentContainActivity. Robolectric only records a started intent, so openStarted takes the
 * next recorded one and builds the activity from it. The about test follows taps to the agreement
 * web page and to the clipboard. The logout test follows a confirmation dialog to an emptied
 * account store and a finishing page.
 */
package com.pelbenor.uibase

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fenvoto.sjyouxyjcxyoujains.BuildConfig
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.YbUserTool
import com.pelbenor.uibase.ybkj.about.YbAboutFragment
import com.pelbenor.uibase.ybkj.account.YbAccountFragment
import com.pelbenor.uibase.ybkj.net.YbWxAccountBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UibasePagesTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts what the last start() asked for, as the system would. */
    private fun openStarted(from: Context = app): FragmentContainActivity {
        // Looks at the application's shadow first and falls back to the given activity's, so one
        // helper serves both start(app) and a tap inside an open page.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: shadowOf(from as android.app.Activity).nextStartedActivity
        return Robolectric.buildActivity(FragmentContainActivity::class.java, intent).setup().get()
    }

    @Test
    fun aboutShowsRowsOpensAgreementAndCopiesEmail() {
        YbAboutFragment.start(app)
        val about = openStarted()
        assertEquals("关于我们", about.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, about.findViewById<View>(R.id.about_ys).visibility)

        about.findViewById<View>(R.id.about_yh).performClick()
        val web = openStarted(about)
        // Runs the posted main-thread work, so the web page has loaded its URL and set its title
        // before either is read.
        ShadowLooper.idleMainLooper()
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(BuildConfig.URL_USER_AGREEMENT, shadowOf(webView).lastLoadedUrl)
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tvTitle).text.toString())

        about.findViewById<View>(R.id.about_email).performClick()
        // The email tap copies the shown address to the system clipboard; if nothing was copied,
        // primaryClip is null and the !! fails the test.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(about.findViewById<TextView>(R.id.about_email_text).text.toString(), clip.getItemAt(0).text.toString())
        assertTrue(clip.getItemAt(0).text.contains("@"))
    }

    @Test
    fun accountLogoutConfirmsAndClearsLocalAccount() {
        // Seeds a stored account so that logout has something to clear.
        YbUserTool.setWxAccount(YbWxAccountBean(openid = "open-1"))
        YbAccountFragment.start(app)
        val page = openStarted()
        page.findViewById<View>(R.id.account_logout).performClick()
        // Lets the click's posted work run so the confirmation dialog exists before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("退出登录", dialog.findViewById<TextView>(R.id.account_confirm_title).text.toString())
        dialog.findViewById<View>(R.id.account_confirm_ok).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(YbUserTool.getWxAccount())
        assertEquals("", YbSpHelper.getWxOpenId(app))
        assertTrue(page.isFinishing)
    }
}

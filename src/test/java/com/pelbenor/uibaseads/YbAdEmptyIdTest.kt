/*
 * Drives the ad helpers with missing code ids and checks that each flow still ends. An init with
 * an empty app id reports false, and the splash and interstitial completions still run. The reward
 * listener gets a single failure, no placeholder ad appears, and the ECPM total is unchanged.
 * Last, an interstitial preload asked for before its placement id is set fills once the id is
 * assigned.
 */
package com.pelbenor.uibaseads

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenvoto.sjyouxyjcxyoujains.AppHost
import com.pelbenor.uibasecsjads.R
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreConfig
import com.pelbenor.uibaseads.gromore.YbCsjAdGroMoreInsertManager
import com.pelbenor.uibaseads.gromore.YbCsjAdInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** instrumentedPackages gives this class its own sandbox, so the ad managers start with no cached ads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = YbAdApplication::class, instrumentedPackages = ["com.pelbenor.uibaseads.gromore"])
class YbAdEmptyIdTest {

    @Test
    fun emptyCodeIdsTakeFailurePathsAndEveryFlowEnds() {
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppHost.prepare(act.application)
        val inits = mutableListOf<Boolean>()
        // The first init, with an empty app id, fails. The second gives only an app id, so the
        // placements that later ads load from have no code id.
        YbCsjAdInit(act, "") { inits += it }
        YbCsjAdInit(act, "csj-app-1") { inits += it }
        idle()
        assertEquals(listOf(false, true), inits)

        val before = ecpm()
        var splashDone = false
        var insertDone = false
        val reward = Events()
        YbAdTool.showCodeFSplashByView(act, FrameLayout(act), null) { splashDone = true }
        YbAdTool.showCodeFInsert { insertDone = true }
        YbAdTool.showADRewardWithTip("rewardKey", act, reward)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.reward_sure).performClick()
        YbAdTool.showADNative(YbAdTool.mine_navtive, act, FrameLayout(act))
        // Five seconds of main-loop time let every timeout or failure callback the flows post run
        // before the checks.
        idle(5000)
        assertTrue(splashDone)
        assertTrue(insertDone)
        assertEquals(listOf("fail"), reward.list)
        assertTrue(adViews(act).isEmpty())
        assertEquals(before, ecpm(), 0.0)

        // An insert preload asked for before its id is known fills the queue once the id is set.
        val insert = YbCsjAdGroMoreInsertManager.getInstance()
        insert.loadFirstInsert(act)
        YbCsjAdGroMoreConfig.groMoreInsertPlacementID = "csj-insert-1"
        idle(2000)
        insert.showInsert(act)
        assertEquals(1, adViews(act).size)
    }
}

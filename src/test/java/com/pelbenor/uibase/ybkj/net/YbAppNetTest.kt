/*
 * Runs YbAppNet's calls against a YbBackendStub on a free local port and checks both the callback
 * values and what the calls leave in YbUserTool, YbSpHelper and the server. Tests run in name
 * order because they share one server and its state, and z stops that server, so it must sort
 * last. await turns each callback call into a return value by pumping AppHost.idleUntil until the
 * callback fires.
 */
package com.pelbenor.uibase.ybkj.net

import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.fenvoto.sjyouxyjcxyoujains.AppHost
import com.pelbenor.uibase.utils.DevicesIdUtils
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.YbUserTool
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ybbackend.YbBackendStub

/** YbAppNet against the backend stand-in on 127.0.0.1; the last test runs with it stopped. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class YbAppNetTest {

    companion object {
        /**
         * start(0) takes a free port, read back through server.port(). One server serves every
         * test in the class.
         */
        val server: YbBackendStub = YbBackendStub.start(0)

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStandIn() = AppHost.prepare(app, server.port())

    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        // A private sentinel is used rather than null, because null is itself a real answer (a
        // failed call, or no account). The identity check below waits until the callback replaces
        // the sentinel.
        var result: Any? = Unset
        call { result = it }
        // Fails with "no answer" if idleUntil gives up before the callback has run.
        assertTrue("no answer", AppHost.idleUntil { result !== Unset })
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    private object Unset

    @Test
    fun a_configAreaUserAccountGoodsAndOrder() {
        val config = await<Any?> { YbAppNet.getAdConfig(app, it) } as Map<*, *>
        assertEquals("1", config["appTotalOpen"])
        assertTrue(YbUserTool.appTotalOpen(app))
        // After hotSplash is set to "0" and the config is fetched again, that one switch reads off
        // while codeSplashOne stays on, so each switch is read on its own.
        server.putAdConfig("hotSplash", "0")
        await<Any?> { YbAppNet.getAdConfig(app, it) }
        assertFalse(YbUserTool.appSingleOpen(app, "hotSplash"))
        assertTrue(YbUserTool.appSingleOpen(app, "codeSplashOne"))

        assertEquals(listOf("北京市"), await<YbBlockAreaBean?> { YbAppNet.queryBlockArea(app, it) }!!.blockArea)

        // Registration stores the plan id and registration time that the server hands back.
        assertEquals(true, await<Boolean?> { YbAppNet.registerUser(app, it) })
        assertEquals("plan-tencent-01", YbUserTool.getAppUserPlanId())
        assertNotNull(YbUserTool.getAppUserRegTime())

        // No openid is stored yet, so the query answers null. wxLogin then creates an account with
        // zero VIP days.
        assertNull(await<YbWxAccountBean?> { YbAppNet.queryWxAccount(app, it) })
        val account = await<YbWxAccountBean?> { YbAppNet.wxLogin(app, "code-1", it) }!!
        assertEquals(0, account.vipDay)
        // An openid stored by an earlier sign-in: the launch query fetches and keeps its account.
        YbSpHelper.saveWxOpenId(app, account.openid!!)
        assertEquals(account.openid, await<YbWxAccountBean?> { YbAppNet.queryWxAccount(app, it) }!!.openid)
        assertEquals(account.openid, YbUserTool.getWxAccount()!!.openid)

        val goods = await<List<YbPayGoodsBean>?> { YbAppNet.queryPayGoodsList(app, it) }!!
        assertEquals(setOf(1L, 2L), goods.map { it.id }.toSet())
        // The two orders differ in good id and in the string argument, and come back as different
        // payment variants of YbCreateOrderResult.
        val order = await<YbCreateOrderResult?> { YbAppNet.createOrder(app, 1L, "1", it) }
        assertTrue(order is YbCreateOrderResult.WxPay)
        assertTrue(await<YbCreateOrderResult?> { YbAppNet.createOrder(app, 2L, "2", it) } is YbCreateOrderResult.AliPay)
    }

    @Test
    fun b_feedbackBlockTypesRevenueAndLtv() {
        assertEquals(true, await<Boolean?> { YbAppNet.addFeedback(app, "很好用", it) })
        assertEquals(listOf("很好用"), server.feedback())
        assertTrue(await<Boolean> { YbAppNet.blockUpUser(app, listOf("1", "3"), it) })
        assertEquals(setOf("1", "3"), server.blockTypes())
        assertFalse(await<Boolean> { YbAppNet.blockUpUser(app, emptyList(), it) })
        assertTrue(await<Boolean> { YbAppNet.checkAndReportBlockTypes(app, it) })
        assertTrue(await<Boolean> { YbAppNet.reportPrivacyRead(app, it) })

        // Registers again here, so the revenue checks below do not lean on state left by test a.
        await<Boolean?> { YbAppNet.registerUser(app, it) }
        // Below the server's ltvValue (50): revenue adds up, no LTV upload.
        assertTrue(await<Boolean> { YbAppNet.uploadRevenue(app, "10", 0.5, it) })
        assertEquals(0.5, server.revenueTotal(), 1e-9)
        assertTrue(server.ltvUsers().isEmpty())
        // Past it inside the 24 h window: the upload goes on to upLtvUser.
        YbUserTool.addAppUserEcpm(app, 80.0)
        assertTrue(await<Boolean> { YbAppNet.uploadRevenue(app, "80", 0.8, it) })
        // The LTV upload finishes after uploadRevenue has already answered, so the test idles
        // until the uploaded flag is stored before it reads the server.
        AppHost.idleUntil { YbSpHelper.isLtvUserUploaded(app) }
        assertEquals(80.0, server.ltvUsers().values.single(), 1e-9)
        assertTrue(YbSpHelper.isLtvUserUploaded(app))
    }

    @Test
    fun c_ltvUploadOfAClearedViewModelLeavesLaterUploadsFree() {
        // A ViewModel built by hand in its own store, so clearing the store clears it while its
        // upLtvUser request is still in flight.
        val store = ViewModelStore()
        val screenVm = ViewModelProvider(store, viewModelFactory {
            initializer { YbRequestVm(app, YbApiClient.create(app)) }
        })[YbRequestVm::class.java]
        screenVm.upLtvUser(app, 80.0, "plan-1", "2026-01-01") {}
        store.clear()
        // Once the cut-short request has ended, an upload goes through.
        var uploaded = false
        // Each poll starts a fresh upload and reports true only once some upload's callback has
        // given success. The test therefore passes as soon as the cut-short request no longer
        // stands in the way.
        assertTrue(AppHost.idleUntil { YbAppNet.upLtvUser(app, 80.0, "plan-1", "2026-01-01") { uploaded = it }; uploaded })
    }

    @Test
    fun d_deviceWithNoAndroidIdTakesTheFallbackId() {
        // Clears the resolved id held in DEVICE_ID through reflection, so the lookup runs again
        // instead of returning a value left by an earlier test.
        val resolved = DevicesIdUtils::class.java.getDeclaredField("DEVICE_ID").apply { isAccessible = true }
        resolved.set(null, "")
        // With android_id removed the device has no system id, and the test expects the fixed
        // fallback.
        Settings.System.putString(app.contentResolver, "android_id", null)
        try {
            assertEquals("ybkjid", DevicesIdUtils.getCachedDeviceId(app))
        } finally {
            // Clears the field again so later tests resolve their own id rather than keep the
            // fallback.
            resolved.set(null, "")
        }
    }

    @Test
    fun z_serverDownGivesFailureValues() {
        // With the server stopped, each call below answers with its failure value: null for
        // fetches and false for the boolean calls.
        server.stop()
        assertNull(await<Any?> { YbAppNet.getAdConfig(app, it) })
        assertNull(await<YbBlockAreaBean?> { YbAppNet.queryBlockArea(app, it) })
        assertEquals(false, await<Boolean?> { YbAppNet.addFeedback(app, "x", it) })
        assertEquals(false, await<Boolean?> { YbAppNet.registerUser(app, it) })
        assertFalse(await<Boolean> { YbAppNet.uploadRevenue(app, "1", 0.1, it) })
        assertNull(await<YbCreateOrderResult?> { YbAppNet.createOrder(app, 1L, "1", it) })
        assertNull(await<List<YbPayGoodsBean>?> { YbAppNet.queryPayGoodsList(app, it) })
    }
}

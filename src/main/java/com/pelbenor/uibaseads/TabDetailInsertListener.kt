/*
 * Listens for a secondary page and decides whether to show its interstitial. Each trigger takes a
 * fresh event token, then checks in order the page's own opt-out, ad readiness and the ad switch.
 * The first failing check logs a skip and posts a matching callback carrying the token to the main
 * thread. Only when all checks pass does a main-thread coroutine show the ad.
 */
package com.pelbenor.uibaseads

import android.app.Activity

import com.pelbenor.uibase.ybkj.YbAppTool

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//触发插屏监听
internal class TabDetailInsertListener: (Activity)->Unit {
    override fun invoke(activity: Activity) {
        showTabDetailInsert(activity)
    }

    companion object {
        /**
         * A single shared instance; the class keeps no fields, so it can serve every page.
         */
        val instance: TabDetailInsertListener = TabDetailInsertListener()
    }

    /**
     * 触发二级页面插屏。
     * 展示条件合法后才执行后续展示。
     */
    private fun showTabDetailInsert(activity: Activity) {
        // The token is taken before any check so that each skip callback and the show coroutine
        // report against this trigger.
        val eventToken = YbAdTool.nextTabDetailInsertEventToken()
        YbAppTool.log("YbAdTool", "当前是第二级页面, 触发插屏监听, 页面=" + activity.javaClass.simpleName)
        if (!YbAdTool.canShowTabDetailInsert(activity)) {
            YbAdTool.logAdSkip(
                "二级页面插屏监听",
                YbAdTool.tab_insert_detail_key,
                activity.javaClass.simpleName,
                "页面已关闭二级页插屏展示"
            )
            YbAdTool.dispatchOnMainThread(
                activity,
                TabDetailInsertClosedCallback(activity, eventToken)
            )
            return
        }
        //广告未就绪直接结束
        if (!YbAdTool.isAdReady(activity)) {
            YbAdTool.logAdSkip("二级页面插屏监听", YbAdTool.tab_insert_detail_key, activity.javaClass.simpleName, YbAdTool.adReadyReason(activity))
            YbAdTool.dispatchOnMainThread(
                activity,
                TabDetailInsertNotReadyCallback(activity, eventToken)
            )
            return
        }
        //检查广告开关
        if (!YbAdTool.checkADOpen(YbAdTool.tab_insert_detail_key, activity)) {
            YbAdTool.logAdSkip("二级页面插屏监听", YbAdTool.tab_insert_detail_key, activity.javaClass.simpleName, "广告开关关闭")
            YbAdTool.dispatchOnMainThread(
                activity,
                TabDetailInsertNotShowCallback(activity, eventToken)
            )
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            showTabDetailInsertCoroutine(activity, eventToken)
        }
    }
}

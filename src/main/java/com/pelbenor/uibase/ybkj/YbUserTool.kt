/*
 * Keeps the signed-in user's account, registration time, plan ID and accumulated ecpm, and decides
 * whether ads are switched on. The account and its openid live in memory. The openid is also
 * written to YbSpHelper storage, so getWxOpenId still answers after a restart. The ecpm total
 * lives only in storage. Ad switches combine the host build flag APP_TOOTAL with adConfig, which
 * is filled in from outside this object.
 */
package com.pelbenor.uibase.ybkj

import android.content.Context
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.net.YbWxAccountBean

/**
 * 用户信息：微信账号与 openid、注册时间与计划 ID、累计 ecpm，以及广告开关。
 * 广告总开关 = 宿主 BuildConfig.APP_TOOTAL 且后台广告配置的 appTotalOpen；
 * 单个广告位开关 = 总开关且后台广告配置中该广告位为开（配置未取到时按开处理）。
 */
object YbUserTool {

    private var wxAccount: YbWxAccountBean? = null
    private var appUserLogin = false
    private var appUserRegTime: String? = null
    private var appUserPlanId: String? = null

    /** getAdConfig 返回的广告配置 */
    var adConfig: Map<*, *>? = null

    fun getWxAccount(): YbWxAccountBean? = wxAccount

    fun setWxAccount(account: YbWxAccountBean?) {
        wxAccount = account
        // Only a non-null openid is saved; setting the account to null leaves the stored openid in
        // place, and only clearLocalAccount removes it.
        account?.openid?.let { YbSpHelper.saveWxOpenId(YbApplication.context, it) }
    }

    fun getWxOpenId(): String = wxAccount?.openid ?: YbSpHelper.getWxOpenId(YbApplication.context)

    fun setAppUserLogin(login: Boolean) {
        appUserLogin = login
    }

    fun setAppUserRegTime(regTime: String?) {
        appUserRegTime = regTime
    }

    fun getAppUserRegTime(): String? = appUserRegTime

    fun setAppUserPlanId(planId: String?) {
        appUserPlanId = planId
    }

    fun getAppUserPlanId(): String? = appUserPlanId

    /** 累计 ecpm（分） */
    fun getAppUserEcpmTotel(): Double = YbSpHelper.getAppUserEcpmTotal(YbApplication.context)

    fun addAppUserEcpm(context: Context, ecpm: Double) {
        YbSpHelper.saveAppUserEcpmTotal(context, YbSpHelper.getAppUserEcpmTotal(context) + ecpm)
    }

    /** 清除本机保存的账号 */
    fun clearLocalAccount(context: Context) {
        wxAccount = null
        appUserLogin = false
        YbSpHelper.clearWxOpenId(context)
    }

    /**
     * Null counts as open, so a missing key or a null adConfig leaves the switch on. A numeric 1
     * that arrives as the Double 1.0 also counts as open.
     */
    private fun isOpen(value: Any?): Boolean = value == null || value.toString() in setOf("1", "1.0", "true")

    fun appTotalOpen(context: Context): Boolean {
        return YbAppTool.buildConfig(context, "APP_TOOTAL") == "1" && isOpen(adConfig?.get("appTotalOpen"))
    }

    fun appSingleOpen(context: Context, adKey: String): Boolean = appTotalOpen(context) && isOpen(adConfig?.get(adKey))

    /** 后台是否开启会员功能（账号管理入口） */
    fun checkVipOPen(context: Context): Boolean = adConfig?.get("vipOpen")?.toString() == "1"
}

/*
 * Reads app settings from the host's BuildConfig class by reflection and from manifest meta-data,
 * opens agreement pages with the URLs found, and starts the account page. The named getters return
 * an empty string when a value is absent.
 */
package com.pelbenor.uibase.ybkj

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.ybkj.account.YbAccountFragment

/**
 * 应用信息：渠道、后台应用 ID、版本、manifest meta-data、协议网页、联系邮箱与日志。
 * 渠道、应用 ID 与协议地址取自宿主应用的 BuildConfig。
 */
object YbAppTool {

    /** 是否输出日志 */
    var isLogEnabled = true

    /** 全局：页面是否使用透明深色状态栏 */
    var useTransparentDarkStatusBar = false

    /**
     * Debug-level output, dropped entirely when isLogEnabled is false.
     */
    fun log(tag: String, msg: String) {
        if (isLogEnabled) Log.d(tag, msg)
    }

    /** 宿主应用 BuildConfig 中的字符串常量，没有时为空字符串 */
    internal fun buildConfig(context: Context, name: String): String = runCatching {
        // runCatching catches any failure, such as the class or field not being found or the field
        // not being static. A null value also ends up as an empty string.
        Class.forName(context.packageName + ".BuildConfig").getField(name).get(null)?.toString()
    }.getOrNull().orEmpty()

    /** manifest application 下的 meta-data，没有时为 null */
    fun getMetaData(context: Context, key: String): String? {
        val info = context.applicationContext.applicationInfo
        // If metaData is null here, the application info is fetched again with GET_META_DATA,
        // which requests meta-data explicitly.
        val meta = info.metaData
            ?: context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Values of any type come back in their toString form; for example, integer meta-data
        // gives its digits.
        return meta?.get(key)?.toString()
    }

    fun getAppChannel(context: Context): String = buildConfig(context, "APP_CHANNEL")

    fun getAppBackID(context: Context): String = buildConfig(context, "WEISHI_APP_ID")

    fun getAppVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

    fun getUserAgreementUrl(context: Context): String = buildConfig(context, "URL_USER_AGREEMENT")

    fun getPrivacyPolicyUrl(context: Context): String = buildConfig(context, "URL_PRIVACY_POLICY")

    /** 会员协议地址，宿主未配置时为空 */
    fun getVipAgreementUrl(context: Context): String = buildConfig(context, "URL_VIP_AGREEMENT")

    fun getAppEmail(context: Context): String = getMetaData(context, "APP_EMAIL").orEmpty()

    /**
     * The title and the URL, which may be empty, are passed to YbWebFragment unchanged.
     */
    fun showUserAgreementWeb(context: Context) = YbWebFragment.start(context, "用户协议", getUserAgreementUrl(context))

    fun showPrivacyPolicyWeb(context: Context) = YbWebFragment.start(context, "隐私政策", getPrivacyPolicyUrl(context))

    fun showVipAgreementWeb(context: Context) = YbWebFragment.start(context, "会员协议", getVipAgreementUrl(context))

    fun showAccount(activity: Activity) = YbAccountFragment.start(activity)

    /** 后台接口地址（manifest meta-data YB_BASE_URL） */
    fun getBaseUrl(context: Context): String = getMetaData(context, "YB_BASE_URL").orEmpty()
}

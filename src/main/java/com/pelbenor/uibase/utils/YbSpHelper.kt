/*
 * Wraps the app's private SharedPreferences file, named after the package, with typed getters and
 * setters for a few flags and values. Each call fetches the preferences again, and writes use
 * apply(), so they reach disk asynchronously but are visible to in-process reads at once. Getters
 * return an empty string, false or 0.0 when a key is absent.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.content.SharedPreferences

object YbSpHelper {
    private const val SP_WX_OPENID = "sp_wx_openid"
    private const val SP_IS_AGREEMENT = "sp_is_agreement"
    private const val SP_DEVICE_ID = "sp_device_id"
    private const val SP_APP_USER_ECPM_TOTAL = "sp_app_user_ecpm_total"
    private const val SP_LTV_USER_UPLOADED = "sp_ltv_user_uploaded"

    private fun getSp(context: Context): SharedPreferences {
        return context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun saveWxOpenId(context: Context, openId: String) {
        getSp(context).edit().putString(SP_WX_OPENID, openId).apply()
    }

    fun getWxOpenId(context: Context): String {
        return getSp(context).getString(SP_WX_OPENID, "") ?: ""
    }

    fun clearWxOpenId(context: Context) {
        getSp(context).edit().remove(SP_WX_OPENID).apply()
    }

    fun setAgreement(context: Context) {
        getSp(context).edit().putBoolean(SP_IS_AGREEMENT, true).apply()
    }

    fun isAgreement(context: Context): Boolean {
        return getSp(context).getBoolean(SP_IS_AGREEMENT, false)
    }

    /**
     * An empty result means no ID is stored yet; DevicesIdUtils takes that as the cue to read
     * android_id.
     */
    fun getDeviceID(context: Context): String {
        return getSp(context).getString(SP_DEVICE_ID, "") ?: ""
    }

    fun saveDeviceID(context: Context, deviceID: String) {
        getSp(context).edit().putString(SP_DEVICE_ID, deviceID).apply()
    }

    /**
     * Stored as a string because SharedPreferences has no Double type, and putFloat would lose
     * precision.
     */
    fun saveAppUserEcpmTotal(context: Context, total: Double) {
        getSp(context).edit().putString(SP_APP_USER_ECPM_TOTAL, total.toString()).apply()
    }

    fun getAppUserEcpmTotal(context: Context): Double {
        // An absent key or a string that does not parse yields 0.0; for example, "abc" gives 0.0.
        return getSp(context).getString(SP_APP_USER_ECPM_TOTAL, null)?.toDoubleOrNull() ?: 0.0
    }

    fun markLtvUserUploaded(context: Context) {
        getSp(context).edit().putBoolean(SP_LTV_USER_UPLOADED, true).apply()
    }

    fun isLtvUserUploaded(context: Context): Boolean {
        return getSp(context).getBoolean(SP_LTV_USER_UPLOADED, false)
    }
}

/*
 * Resolves a device identifier once per process and keeps it in memory. The public getters return
 * the in-memory value when it is set; otherwise getDeviceID reads the stored value, falls back to
 * the system android_id setting and then to a fixed literal, persists the result through
 * YbSpHelper and caches it. The OAID path asks UMConfigure asynchronously and uses the same
 * fallback when no OAID comes back.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.provider.Settings
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

object DevicesIdUtils {

    /**
     * Empty means not yet resolved; once set it is never cleared, so later reads skip
     * SharedPreferences.
     */
    private var DEVICE_ID = ""

    /**
     * 获取当前设备标记
     */
    private fun getDeviceID(context: Context): String {
        return if (DEVICE_ID.isNotEmpty()) {
            DEVICE_ID
        } else {
            // 1. 读SP缓存
            var deviceId: String = YbSpHelper.getDeviceID(context)

            // 2. 取Android ID
            if (deviceId.isEmpty()) {
                deviceId = Settings.System.getString(
                    context.contentResolver,
                    "android_id"
                ) ?: ""
            }
            if (deviceId.isEmpty()) {
                // The literal guarantees a non-empty result, so DEVICE_ID is non-empty after the
                // first lookup.
                deviceId = "ybkjid"
            }

            // 3. 缓存并返回
            YbSpHelper.saveDeviceID(context, deviceId)
            DEVICE_ID = deviceId
            deviceId
        }
    }

    /**
     * 获取内存中缓存的设备标记ID，未初始化时为空字符串
     */
    fun getCachedDeviceId(): String {
        return DEVICE_ID
    }

    /**
     * 获取缓存的设备标记ID（同步）
     * 返回优先级：内存缓存 > 已落盘缓存 > Android ID。
     */
    fun getCachedDeviceId(context: Context): String {
        if (DEVICE_ID.isNotEmpty()) {
            return DEVICE_ID
        }
        return getDeviceID(context)
    }

    /**
     * 获取设备OAID
     */
    fun getDeviceID_Oaid(
        context: Context,
        completion: (String) -> Unit
    ) {
        UMConfigure.getOaid(
            context,
            object : OnGetOaidListener {
                override fun onGetOaid(oaid: String?) {
                    // A null or empty OAID hands the device ID to completion instead, so callers
                    // cannot tell which kind of ID they received.
                    completion(if (oaid.isNullOrEmpty()) getDeviceID(context) else oaid)
                }
            }
        )
    }
}

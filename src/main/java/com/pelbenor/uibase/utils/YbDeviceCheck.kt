/*
 * Runs four independent environment checks and returns the codes of those that match, in the order
 * emulator, adb, proxy, root. An empty list means no check matched.
 */
package com.pelbenor.uibase.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

/**
 * 设备环境检测，返回命中的拦截类型
 */
object YbDeviceCheck {
    const val TYPE_EMULATOR = 1
    const val TYPE_ADB = 2
    const val TYPE_PROXY = 3
    const val TYPE_ROOT = 4

    fun detectBlockTypes(context: Context): List<Int> {
        val types = mutableListOf<Int>()
        // Emulator detection compares build strings against typical emulator values.
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
        ) types.add(TYPE_EMULATOR)
        // A setting that is not present counts as disabled.
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1) types.add(TYPE_ADB)
        if (!System.getProperty("http.proxyHost").isNullOrEmpty()) types.add(TYPE_PROXY)
        // Root is assumed when an su binary exists at any of three common paths.
        if (listOf("/system/bin/su", "/system/xbin/su", "/sbin/su").any { File(it).exists() }) types.add(TYPE_ROOT)
        return types
    }
}

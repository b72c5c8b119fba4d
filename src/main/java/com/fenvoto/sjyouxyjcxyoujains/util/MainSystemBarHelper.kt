/*
 * Makes a window draw edge to edge with transparent status and navigation bars, and sets whether
 * their icons are drawn for light backgrounds. With the defaults, both bars keep icons meant for
 * dark content.
 */
package com.fenvoto.sjyouxyjcxyoujains.util

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 系统栏：透明状态栏 + 透明导航栏（边缘到边缘）。
 */
object MainSystemBarHelper {
    fun apply(
        window: Window,
        lightStatusBars: Boolean = false,
        lightNavigationBars: Boolean = false
    ) {
        // Content now extends behind the bars, so views must apply the system insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val wic = WindowInsetsControllerCompat(window, window.decorView)
        wic.isAppearanceLightStatusBars = lightStatusBars
        wic.isAppearanceLightNavigationBars = lightNavigationBars
    }
}

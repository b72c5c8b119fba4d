/*
 * Sets the status bar colour and icon tone, and whether content is laid out beneath the bar. It
 * also reads the status bar height, so content drawn under a transparent bar can be offset by that
 * amount.
 */
package com.pelbenor.uibase.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 状态栏适配
 */
object ScreenAdapterUtils {

    /** 透明状态栏，内容延伸到状态栏下，深色背景用浅色图标 */
    fun transparentDark(activity: Activity) {
        val window = activity.window
        // With false, the content extends under the status bar and has to add its own top spacing,
        // for example from getMarginTopHeight.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // true requests dark icons, as used on a light background.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** 白色状态栏，深色图标 */
    fun lightStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /** 状态栏高度（px），取不到时为 0 */
    fun getMarginTopHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the resource does not exist, which gives a height of 0
        // here.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

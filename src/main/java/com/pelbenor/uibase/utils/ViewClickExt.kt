/*
 * Click listener that drops clicks arriving less than interval ms after the last accepted one.
 */
package com.pelbenor.uibase.utils

import android.view.View

/**
 * 防重复点击：距上次生效的点击不足 interval 毫秒时忽略
 */
fun View.setOnSingleClickListener(interval: Long = 500L, action: (View) -> Unit) {
    // Starts at 0, so the first click always runs. With 500 ms, a click 300 ms later is ignored
    // and one 600 ms later runs.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action(it)
        }
    }
}

/*
 * Shows a short toast using the application context and ignores null or empty text. YbApplication
 * must have been created first.
 */
package com.pelbenor.uibase.utils

import android.widget.Toast
import com.pelbenor.uibase.ybkj.YbApplication

object YbToast {
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(YbApplication.context, msg, Toast.LENGTH_SHORT).show()
    }
}

/*
 * Keeps one non-cancelable loading dialog per activity, created on the first showLoading and
 * reused afterwards. The text changes only when a non-empty string is passed; otherwise the
 * earlier message stays.
 */
package com.pelbenor.uibase.dialog

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.pelbenor.uibase.R

/**
 * 加载中弹框
 */
class LoadingDialog(private val activity: Activity) {

    private var dialog: Dialog? = null

    fun showLoading(text: String? = null) {
        // A dialog cannot be shown for a finishing or destroyed activity, so the call returns
        // early.
        if (activity.isFinishing || activity.isDestroyed) return
        val d = dialog ?: Dialog(activity, R.style.loading_dialog).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
        }
        dialog = d
        if (!text.isNullOrEmpty()) d.findViewById<TextView>(R.id.tvMsg).text = text
        if (!d.isShowing) d.show()
    }

    fun dismissLoading() {
        val d = dialog ?: return
        if (d.isShowing && !activity.isDestroyed) d.dismiss()
    }
}

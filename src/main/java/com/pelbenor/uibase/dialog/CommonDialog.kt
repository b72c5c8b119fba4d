/*
 * Dialog fragment whose layout and view setup come from the caller. setLayoutRes must be called
 * before the dialog is shown. onCreateView inflates that layout, onViewCreated hands the view and
 * the dialog to the binder, and onStart sizes the window to a share of the screen width. These
 * settings are kept only in fields.
 */
package com.pelbenor.uibase.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * 通用弹框：setLayoutRes 给出布局和绑定回调，setWidthScale 设宽度占屏幕比例
 */
class CommonDialog : DialogFragment() {

    private var layoutRes = 0
    private var binder: ((View, Dialog?) -> Unit)? = null
    private var widthScale = 0.8f

    fun setLayoutRes(layoutRes: Int, binder: (view: View, dialog: Dialog?) -> Unit): CommonDialog {
        this.layoutRes = layoutRes
        this.binder = binder
        return this
    }

    fun setWidthScale(scale: Float): CommonDialog {
        widthScale = scale
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutRes == 0) {
            // Recreated without its arguments (they are not saved): nothing to show.
            dismissAllowingStateLoss()
            return null
        }
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binder?.invoke(view, dialog)
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width times widthScale, for example 1080 px × 0.8 = 864 px; height
        // follows the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * widthScale).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/*
 * Both the logout and delete buttons go through showConfirm, which fills a CommonDialog layout
 * with a title and message and runs the given action only when OK is tapped. Each action calls
 * clearLocalAccount, so the two paths do the same local clearing and closing and differ only in
 * the dialog text and the toast.
 */
package com.pelbenor.uibase.ybkj.account

import android.widget.TextView
import com.pelbenor.uibase.R
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentYbAccountBinding
import com.pelbenor.uibase.dialog.CommonDialog
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.ybkj.YbUserTool

/**
 * 账号管理页：退出登录与注销账号。
 */
class YbAccountFragment : BaseFragment<FragmentYbAccountBinding>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(YbAccountFragment::class.java)
        }
    }

    override fun onFragmentCreated() {
        mViewBinding.titleview.setTitle("账号管理")

        mViewBinding.accountLogout.setOnSingleClickListener {
            showConfirm(
                title = "退出登录",
                content = "确定要退出当前账号吗？退出后本机保存的登录信息将被清除。"
            ) {
                // Logout and delete differ only in this toast text.
                clearLocalAccount("已退出登录")
            }
        }

        mViewBinding.accountDelete.setOnSingleClickListener {
            showConfirm(
                title = "注销账号",
                content = "注销后将清除本机保存的微信登录信息，且无法恢复，确定继续吗？"
            ) {
                clearLocalAccount("账号已注销")
            }
        }
    }

    /**
     * 清除本地账号（清空 YbUserTool 中保存的账号信息），提示后关闭页面。
     */
    private fun clearLocalAccount(tip: String) {
        YbUserTool.clearLocalAccount(requireContext())
        YbToast.show(tip)
        // Finishing the host activity closes the page, which leaves the screen behind it showing.
        requireActivity().finish()
    }

    /**
     * Cancel only dismisses the dialog. OK dismisses it first and then runs onConfirm, so the
     * action runs only on an explicit confirm.
     */
    private fun showConfirm(title: String, content: String, onConfirm: () -> Unit) {
        val dialog = CommonDialog()
        dialog.setLayoutRes(R.layout.dialog_yb_account_confirm) { view, dlg ->
            view.findViewById<TextView>(R.id.account_confirm_title).text = title
            view.findViewById<TextView>(R.id.account_confirm_content).text = content
            view.findViewById<TextView>(R.id.account_confirm_cancel).setOnClickListener {
                // The safe call skips dismiss when the callback supplies no dialog.
                dlg?.dismiss()
            }
            view.findViewById<TextView>(R.id.account_confirm_ok).setOnClickListener {
                dlg?.dismiss()
                onConfirm.invoke()
            }
        }
        dialog.setWidthScale(0.8f)
        // Shown on the activity's fragment manager under the fixed tag "account_confirm".
        dialog.show(requireActivity().supportFragmentManager, "account_confirm")
    }

}

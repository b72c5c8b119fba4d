/*
 * Launch screen flow. If agreement was stored earlier, the checks start at once. Otherwise a
 * non-cancelable dialog asks for agreement: confirming stores it, reports it and starts the same
 * checks, and cancelling finishes the activity. Subclasses hook into the window style, the step
 * after the checks and the entry to the main page.
 */
package com.pelbenor.uibase.ybkj

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelbenor.uibase.R
import com.pelbenor.uibase.base.BaseActivity
import com.pelbenor.uibase.databinding.DialogAppagreeBinding
import com.pelbenor.uibase.utils.YbSpHelper
import com.pelbenor.uibase.ybkj.net.YbAppNet
import kotlin.jvm.internal.Ref

/**
 * 启动页：首次启动先弹隐私协议，同意后（或以前已同意）依次完成地区封禁、广告配置、微信账号三项检查，
 * 全部完成后调用 userDiDAgreeInitUM；子类在 userDiDAgree 里进入主页面。
 */
open class YbLauchActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /** 本次启动是否弹出了隐私协议 */
    private var showAgree = false
    /**
     * Kept so that onDestroy can dismiss the dialog if it is still open.
     */
    private var agreeDialog: Dialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setupWindowStyle()
        if (YbSpHelper.isAgreement(this)) {
            startLaunchChecks()
        } else {
            showAgree = true
            showAgreeDialog()
        }
    }

    private fun showAgreeDialog() {
        val binding = DialogAppagreeBinding.inflate(layoutInflater)
        val text = getString(R.string.agree_text)
        val spannable = SpannableString(text)
        // Each link opens the matching web page. The link text must appear exactly as written in
        // agree_text, or it stays plain text.
        linkSpan(spannable, text, getString(R.string.agree_yhxy)) { YbAppTool.showUserAgreementWeb(this) }
        linkSpan(spannable, text, getString(R.string.agree_yszc)) { YbAppTool.showPrivacyPolicyWeb(this) }
        binding.tvMsg.text = spannable
        // Without LinkMovementMethod the clickable spans do not receive taps.
        binding.tvMsg.movementMethod = LinkMovementMethod.getInstance()
        val dialog = Dialog(this)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Set after setContentView. Width is 85 percent of the screen, for example 918 px on a
        // 1080 px screen.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            // Agreement is stored before the checks start, so the next launch skips the dialog
            // even if the checks never finish.
            YbSpHelper.setAgreement(this)
            YbAppNet.reportPrivacyRead(this)
            startLaunchChecks()
        }
        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        agreeDialog = dialog
        dialog.show()
    }

    private fun linkSpan(spannable: SpannableString, text: String, link: String, onClick: () -> Unit) {
        // Only the first occurrence is linked. A link found at index 5 with length 4 spans indices
        // 5 to 9, with the end excluded.
        val start = text.indexOf(link)
        if (start < 0) return
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: android.text.TextPaint) {
                ds.color = Color.parseColor("#2F6BFF")
            }
        }, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** 地区封禁、广告配置、微信账号三项检查，全部完成后进入 userDiDAgreeInitUM */
    private fun startLaunchChecks() {
        // Each flag is a shared box, so the same instance is held both by its own done callback
        // and by checkAllDone.
        val blockAreaDone = Ref.BooleanRef()
        val adConfigDone = Ref.BooleanRef()
        val wxAccountDone = Ref.BooleanRef()
        val checkAllDone = CheckAllDoneCallback(blockAreaDone, adConfigDone, wxAccountDone, this)
        YbAppNet.queryBlockArea(this, BlockAreaDoneCallback(blockAreaDone, checkAllDone))
        YbAppNet.getAdConfig(this, AdConfigDoneCallback(adConfigDone, checkAllDone))
        val wxAccountCallback = WxAccountDoneCallback(wxAccountDone, checkAllDone)
        // The account callback reduces the result to whether an account came back.
        YbAppNet.queryWxAccount(this) { account -> wxAccountCallback(account != null) }
    }

    /** 检查完成：注册用户并上报设备环境 */
    open fun userDiDAgreeInitUM(showAgree: Boolean = this.showAgree) {
        YbAppNet.registerUser(this) {}
        YbAppNet.checkAndReportBlockTypes(this)
    }

    /** 启动页窗口样式 */
    open fun setupWindowStyle() {
    }

    /** 本次是否首次启动（弹出了隐私协议） */
    fun isFirstInstall(): Boolean = showAgree

    /** 启动流程结束，子类进入主页面 */
    open fun userDiDAgree() {
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        agreeDialog?.dismiss()
        super.onDestroy()
    }
}

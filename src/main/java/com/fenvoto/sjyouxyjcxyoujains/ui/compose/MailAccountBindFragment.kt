/*
 * Collects an email address and authorization code for a mail provider picked on the previous
 * page, verifies them, saves the account and finishes the host activity with RESULT_OK.
 * onFragmentCreated reads the provider from the activity intent, sets the email hint and the
 * agreement text, then wires the submit button. Submit checks its inputs in order, and the first
 * failure shows a toast and stops. verifyAndAddAccount shows a blocking dialog and runs
 * verification on the main-dispatcher scope; only a success stores the account, and onDestroy
 * cancels that scope.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailProviderKind
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentVideosawBinding
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.ybkj.YbAppTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 邮箱账号绑定界面：邮箱地址 + 授权码输入
 */
class MailAccountBindFragment : BaseFragment<LayoutSymFragmentVideosawBinding>() {
  /**
   * Set by showProgressDialog and cleared by dismissProgressDialog, so it is non-null only while a
   * verification is running.
   */
  private var progressDialog: AlertDialog? = null
  /**
   * The main dispatcher lets the coroutine touch views and the activity after verification
   * returns, and the private Job lets onDestroy cancel everything launched here at once.
   */
  private val scope = CoroutineScope(Dispatchers.Main + Job())

  /**
   * Stays OTHER until onFragmentCreated resolves the intent extra; it only drives the email hint,
   * not the saved display name.
   */
  private var provider = MailProviderKind.OTHER

  companion object {
    /**
     * MailProviderSelectFragment puts the enum constant's name under this key.
     */
    const val EXTRA_PROVIDER_NAME = "provider_name"
  }

  private fun setupAgreementText() {
    val agreementText = getString(R.string.mailbox_agreement_text)
    val colorPrimary = ContextCompat.getColor(requireContext(), R.color.todo_primary)

    val spannable = SpannableString(agreementText)

    // 用户协议 highlight + click
    val userAgreementText = "《用户协议》"
    // indexOf gives -1 when the localized string lacks the marker, so the span is skipped instead
    // of failing; if the marker starts at 5, end is 5 + 6 = 11, brackets included.
    val userAgreementStart = agreementText.indexOf(userAgreementText)
    if (userAgreementStart >= 0) {
      val end = userAgreementStart + userAgreementText.length
      spannable.setSpan(
        ForegroundColorSpan(colorPrimary),
        userAgreementStart, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          YbAppTool.showUserAgreementWeb(requireActivity())
        }
      }, userAgreementStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 隐私权政策 highlight + click
    val privacyPolicyText = "《隐私权政策》"
    // Same lookup as above; this marker is 7 characters, so a start of 20 gives an end of 27.
    val privacyPolicyStart = agreementText.indexOf(privacyPolicyText)
    if (privacyPolicyStart >= 0) {
      val end = privacyPolicyStart + privacyPolicyText.length
      spannable.setSpan(
        ForegroundColorSpan(colorPrimary),
        privacyPolicyStart, end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
          YbAppTool.showPrivacyPolicyWeb(requireActivity())
        }
      }, privacyPolicyStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // 点击协议文字时切换勾选框状态
    mViewBinding.tvAgreement.setOnClickListener {
      // Tapping plain agreement text flips the checkbox, giving the small box a larger touch
      // target.
      mViewBinding.cbAgreement.isChecked = !mViewBinding.cbAgreement.isChecked
    }
    mViewBinding.tvAgreement.text = spannable
    // A transparent highlight stops a pressed link from being painted in the default selection
    // color.
    mViewBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    // Without LinkMovementMethod the ClickableSpans never receive taps.
    mViewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun updateEmailHint() {
    // The when covers every enum constant, so adding a provider stops compilation here until it
    // gets a hint.
    mViewBinding.etEmail.hint = when (provider) {
      MailProviderKind.QQ -> "请输入QQ邮箱地址"
      MailProviderKind.NETEASE_163 -> "请输入163邮箱地址"
      MailProviderKind.NETEASE_126 -> "请输入126邮箱地址"
      MailProviderKind.ALIYUN -> "请输入阿里邮箱地址"
      MailProviderKind.OTHER -> getString(R.string.enter_email_address)
    }
  }

  internal fun dismissProgressDialog() {
    progressDialog?.dismiss()
    progressDialog = null
  }

  private fun showProgressDialog() {
    // A stock one-line list item is reused just to show the verifying text; the null parent means
    // its root layout params are dropped.
    val msgView = LayoutInflater.from(requireContext()).inflate(android.R.layout.simple_list_item_1, null).apply {
      findViewById<TextView>(android.R.id.text1).text = getString(R.string.verifying)
    }
    // Cancelable is false so back presses cannot hide the dialog while the coroutine runs; only
    // dismissProgressDialog closes it.
    progressDialog = AlertDialog.Builder(requireContext())
      .setView(msgView)
      .setCancelable(false)
      .create()
    progressDialog?.show()
  }

  private fun verifyAndAddAccount(email: String, authCode: String, displayName: String) {
    showProgressDialog()

    scope.launch {
      val result = MailServerStore.verifyAccount(email, authCode)
      // The dialog is dismissed before branching, so both success and failure close it.
      dismissProgressDialog()
      result.onSuccess {
        // The account is stored only after verification succeeds, with the trimmed auth code as
        // entered.
        MailAccountStore.addAccount(email, authCode, displayName)
        YbToast.show("添加成功")

        // RESULT_OK is what MailProviderSelectFragment's launcher checks before closing itself as
        // well.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
      }.onFailure { error ->
        YbToast.show(MailServerStore.readableErrorMessage(error))
      }
    }
  }

  override fun onDestroy() {
    // A verification still running stops with the screen, so it touches no detached fragment.
    scope.cancel()
    super.onDestroy()
  }

  override fun onFragmentCreated() {
    val providerName = requireActivity().intent.getStringExtra(EXTRA_PROVIDER_NAME)
    provider = providerName?.let {
      // The extra must match an enum constant name exactly; a missing or unknown name falls back
      // to OTHER.
      MailProviderKind.entries.find { p -> p.name == it }
    } ?: MailProviderKind.OTHER
    updateEmailHint()
    setupAgreementText()

    mViewBinding.btnSubmit.setOnSingleClickListener {
      val email = mViewBinding.etEmail.text.toString().trim()
      val authCode = mViewBinding.etAuthCode.text.toString().trim()

      if (email.isEmpty()) {
        YbToast.show("请输入邮箱地址")
        return@setOnSingleClickListener
      }

      // This only tests that an @ is present, so "a@" passes and is left to server verification.
      if (!email.contains("@")) {
        YbToast.show("请输入正确的邮箱地址")
        return@setOnSingleClickListener
      }

      if (authCode.isEmpty()) {
        YbToast.show("请输入授权码")
        return@setOnSingleClickListener
      }

      if (!mViewBinding.cbAgreement.isChecked) {
        YbToast.show(getString(R.string.mailbox_agreement_required))
        return@setOnSingleClickListener
      }

      // Determine service name from email or use generic
      val emailProvider = MailProviderKind.fromEmail(email)
      val serviceName = if (emailProvider != MailProviderKind.OTHER) {
        emailProvider.displayName
      } else {
        "我的邮箱"
      }

      verifyAndAddAccount(email, authCode, serviceName)
    }
  }
}

/*
 * Shows an about screen with rows for the user agreement, the privacy policy, an optional VIP
 * agreement, an optional account entry and a copyable contact email. Callers open it through
 * start, which stores an optional "read" callback in a companion field before launching the
 * fragment. onFragmentCreated takes that callback and posts a timer that fires it once after the
 * page has stayed open for five seconds. onDestroyView cancels the timer, so leaving early skips
 * the callback.
 */
package com.pelbenor.uibase.ybkj.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentYbaboutBinding
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.ybkj.YbAppTool
import com.pelbenor.uibase.ybkj.YbUserTool

class YbAboutFragment : BaseFragment<FragmentYbaboutBinding>() {

    companion object {
        /**
         * Static hand-off slot: start must fill it before the fragment is created, and
         * onFragmentCreated clears it so the callback is not reused. Two start calls before
         * creation keep only the later listener.
         */
        private var pendingReadListener: (() -> Unit)? = null

        fun start(any: Any, onReadListener: (() -> Unit)? = null) {
            this.pendingReadListener = onReadListener
            IntentStarter.create(any).startFragment(YbAboutFragment::class.java)
        }
    }

    override val forceTransparentDarkStatusBar: Boolean = true

    private val handler = Handler(Looper.getMainLooper())
    private var readListener: (() -> Unit)? = null
    /**
     * Clearing readListener after invoking keeps the callback to at most one run per fragment.
     */
    private val readTimerRunnable = Runnable {
        readListener?.invoke()
        readListener = null
    }

    override fun onFragmentCreated() {
        readListener = pendingReadListener
        pendingReadListener = null
        if (readListener != null) {
            // The callback runs only if the view survives the full 5000 ms delay.
            handler.postDelayed(readTimerRunnable, 5000L)
        }
        mViewBinding.titleview.setTitle("关于我们")
        mViewBinding.titleview.setBackgroundColor(Color.TRANSPARENT)

        mViewBinding.aboutYh.setOnClickListener {
            YbAppTool.showUserAgreementWeb(requireContext())
        }
        mViewBinding.aboutYs.setOnClickListener {
            YbAppTool.showPrivacyPolicyWeb(requireContext())
        }
        // When the URL is blank, the VIP row and its divider are hidden and no click listener is
        // attached.
        val hasVipAgreement = YbAppTool.getVipAgreementUrl(requireContext()).isNotBlank()
        mViewBinding.aboutVip.visibility = if (hasVipAgreement) View.VISIBLE else View.GONE
        mViewBinding.aboutVipDivider.visibility = if (hasVipAgreement) View.VISIBLE else View.GONE
        if (hasVipAgreement) {
            mViewBinding.aboutVip.setOnClickListener {
                YbAppTool.showVipAgreementWeb(requireContext())
            }
        }

        // The account row and its divider follow checkVipOPen in the same show-or-hide way as the
        // VIP row.
        val showAccount = YbUserTool.checkVipOPen(requireContext())
        mViewBinding.aboutAccount.visibility = if (showAccount) View.VISIBLE else View.GONE
        mViewBinding.aboutAccountDivider.visibility = if (showAccount) View.VISIBLE else View.GONE
        if (showAccount) {
            mViewBinding.aboutAccount.setOnClickListener {
                YbAppTool.showAccount(requireActivity())
            }
        }

        val appEmail = YbAppTool.getAppEmail(requireContext())
        mViewBinding.aboutEmailText.text = appEmail
        mViewBinding.aboutEmail.setOnClickListener {
            // Copies the email read once at creation, not a fresh lookup at click time.
            val clipData = ClipData.newPlainText("text/plain", appEmail)
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(clipData)
            YbToast.show("邮箱已复制")
        }
    }

    override fun onDestroyView() {
        // Removing the callback before super stops the timer from firing after the view is gone,
        // and nulling the field drops the listener reference.
        handler.removeCallbacks(readTimerRunnable)
        readListener = null
        super.onDestroyView()
    }

}

/*
 * Lets the user type feedback and send it through YbAppNet.addFeedback; cancel finishes the host
 * activity, and so does a successful send.
 */
package com.pelbenor.uibase.ybkj.feedback

import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.databinding.FragmentFeedbackBinding
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.pelbenor.uibase.ybkj.net.YbAppNet

/**
 * 意见反馈：内容为空时不提交，提交成功后关闭页面
 */
class YbFeedbackFragment : BaseFragment<FragmentFeedbackBinding>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(YbFeedbackFragment::class.java)
        }
    }

    override fun onFragmentCreated() {
        mViewBinding.feenbackCancel.setOnClickListener { requireActivity().finish() }
        mViewBinding.feedbackSubmit.setOnSingleClickListener {
            // Trimming makes whitespace-only input count as empty, so it is never sent.
            val content = mViewBinding.feedbackText.text.toString().trim()
            if (content.isEmpty()) {
                YbToast.show("请输入反馈内容")
                return@setOnSingleClickListener
            }
            // The reply may come after the fragment is detached, when requireActivity would throw,
            // so the result is dropped unless the fragment is still added.
            YbAppNet.addFeedback(requireContext(), content) { success ->
                if (!isAdded) return@addFeedback
                // Comparing with true treats a null result as a failure.
                if (success == true) {
                    YbToast.show("提交成功，感谢您的反馈")
                    requireActivity().finish()
                } else {
                    YbToast.show("提交失败，请稍后重试")
                }
            }
        }
    }
}

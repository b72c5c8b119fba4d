/*
 * Shows one mail scene template and lets the user start a new mail from it. onFragmentCreated
 * looks the item up in MailSceneStore by the id in the host activity's intent, keeps it in
 * currentItem and passes it to bindDetail for display. The compose button hands the same item to
 * openCompose. openCompose sends the user to the editor, or to provider selection when there is no
 * active account.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import android.content.Intent
import android.view.View
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentAsleepdomeBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.ui.message.MailEditorFragment
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.setOnSingleClickListener

class MailSceneDetailFragment : BaseFragment<LayoutSymFragmentAsleepdomeBinding>() {

    private var currentItem: MailSceneItem? = null

    override fun onFragmentCreated() {
        val templateId = requireActivity().intent.getStringExtra(EXTRA_TEMPLATE_ID)
        currentItem = MailSceneStore.findById(templateId)
        // When no item is found for the id, the activity is finished and the early return skips
        // both binding and click setup.
        val item = currentItem ?: run {
            requireActivity().finish()
            return
        }
        bindDetail(item)

        mViewBinding.btnBack.setOnSingleClickListener { requireActivity().finish() }
        mViewBinding.btnCompose.setOnSingleClickListener { openCompose(item) }
    }

    private fun bindDetail(item: MailSceneItem) {
        mViewBinding.tvTitle.text = item.sceneName
        mViewBinding.tvSubject.text = buildString {
            append("主题：")
            // A single space separates the label and the subject unless the subject already begins
            // with one: "Hi" gives "主题： Hi", and " Hi" gives the same text; an empty subject still
            // gets the space.
            if (!item.subjectExample.startsWith(" ")) append(" ")
            append(item.subjectExample)
        }
        mViewBinding.tvBody.text = "内容：\n${item.bodyExample}"
        // The body text is always set, but the view is hidden when the example body is blank, so
        // the 内容 label never appears alone.
        mViewBinding.tvBody.visibility = if (item.bodyExample.isBlank()) View.GONE else View.VISIBLE
    }

    private fun openCompose(item: MailSceneItem) {
        val account = MailAccountStore.getActiveAccount()
        // Without an active account the user is sent to pick a provider, and the template is not
        // carried along, so they must reopen it after adding an account.
        if (account == null) {
            val intent = Intent(requireContext(), FragmentContainActivity::class.java).apply {
                putExtra(
                    "intent_fragment_name",
                    MailProviderSelectFragment::class.java.name
                )
            }
            startActivity(intent)
            return
        }
        val intent = Intent(requireContext(), FragmentContainActivity::class.java).apply {
            putExtra(
                "intent_fragment_name",
                MailEditorFragment::class.java.name
            )
            putExtra("compose_mode", "new")
            putExtra("compose_account_id", account.id)
            putExtra("compose_subject", item.subjectExample)
            putExtra("compose_body", item.bodyExample)
        }
        startActivity(intent)
    }

    companion object {
        const val EXTRA_TEMPLATE_ID = "template_id"
    }
}

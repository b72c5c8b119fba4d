/*
 * Lists the cached, starred or draft messages of one folder tab, lets the user pick rows through
 * MailManageAdapter and applies delete, mark-read or star to them. load refills the shared items
 * list from the store that matches the tab and resets the selection. Each action calls load again
 * afterwards, so the list is reread from the stores after a change. The adapter reports every
 * selection change through updateTitle, which keeps the count and the select-all label in step.
 * Server work runs in the view's lifecycle scope, one message at a time.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymDialogSilkyhostBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentGrimpondBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailCacheStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDraftStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailStarStore
import com.fenvoto.sjyouxyjcxyoujains.store.deleteEmail
import com.fenvoto.sjyouxyjcxyoujains.store.fetchMailDetailItem
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.utils.setOnSingleClickListener
import kotlinx.coroutines.launch

/**
 * Batch manage for one folder tab of the mail tab: select rows, then delete them or mark them read
 * or starred. The rows are the ones the mail tab shows, read from the local stores.
 */
class MailManageFragment : BaseFragment<LayoutSymFragmentGrimpondBinding>() {

    /**
     * This is the same list instance given to the adapter; load clears and refills it in place, so
     * the adapter sees new rows without being replaced.
     */
    private val items = mutableListOf<MailMessageItem>()
    private lateinit var adapter: MailManageAdapter
    private val footer = MailFooterListAdapter()
    private var tab = MailCenterFragment.FolderTab.INBOX

    override fun onFragmentCreated() {
        // The extra has to hold a FolderTab name; when it is absent, the INBOX default is kept.
        tab = MailCenterFragment.FolderTab.valueOf(requireActivity().intent.getStringExtra(EXTRA_FOLDER_TAB) ?: tab.name)
        adapter = MailManageAdapter(items) { updateTitle() }
        mViewBinding.rvManage.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvManage.adapter = ConcatAdapter(adapter, footer)
        mViewBinding.titleBar.setRightClick {
            // The right title-bar button toggles between selecting all rows and clearing the
            // selection.
            if (adapter.isAllSelected()) adapter.clearSelection() else adapter.selectAll()
        }
        mViewBinding.tvDelete.setOnSingleClickListener { withSelection { deleteSelected(it) } }
        mViewBinding.tvMark.setOnSingleClickListener { showMarkDialog() }
        load()
    }

    private fun load() {
        val accountId = MailAccountStore.getActiveAccount()?.id.orEmpty()
        items.clear()
        // Starred and draft rows come from their own stores, with drafts converted to message
        // items. Every other tab reads the cache, which relies on that tab's name also being a
        // MailFolderKind name.
        items += when (tab) {
            MailCenterFragment.FolderTab.STARRED -> MailStarStore.getStarredMessages(accountId)
            MailCenterFragment.FolderTab.DRAFTS -> MailDraftStore.getDrafts(accountId).map { it.toMailMessageItem() }
            else -> MailCacheStore.getCachedMessages(accountId, MailFolderKind.valueOf(tab.name))
        }
        // The selection is reset on every reload, so nothing stays selected after an action.
        adapter.clearSelection()
        // The footer shows only when there is at least one row.
        footer.setVisible(items.isNotEmpty())
    }

    private fun updateTitle() {
        mViewBinding.titleBar.setTitle(getString(R.string.mail_select_title, adapter.getSelected().size))
        mViewBinding.titleBar.setRightText(getString(if (adapter.isAllSelected()) R.string.mail_deselect_all else R.string.mail_select_all))
    }

    private fun withSelection(action: (List<MailMessageItem>) -> Unit) {
        val selected = adapter.getSelected()
        // An empty selection only shows a hint, so the action passed in is never called with an
        // empty list.
        if (selected.isEmpty()) YbToast.show(getString(R.string.mail_select_hint)) else action(selected)
    }

    private fun showMarkDialog() {
        val dialogBinding = LayoutSymDialogSilkyhostBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // A transparent window background lets only the custom layout's own shape show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvMarkRead.setOnSingleClickListener {
            dialog.dismiss()
            withSelection { markRead(it) }
        }
        dialogBinding.tvMarkAllRead.setOnSingleClickListener {
            dialog.dismiss()
            // Mark-all-read ignores the selection and passes a copy of every loaded row, since
            // markRead ends by calling load, which clears items.
            markRead(items.toList())
        }
        dialogBinding.tvAddStar.setOnSingleClickListener {
            dialog.dismiss()
            withSelection { selected ->
                selected.forEach {
                    // The message is written to the star store and flagged in the cache, so both
                    // the starred tab and the folder tabs see it.
                    MailStarStore.saveStarredMessage(it)
                    MailCacheStore.updateStarState(it.accountId, it.uid, true)
                }
                load()
            }
        }
        dialogBinding.tvCancel.setOnSingleClickListener { dialog.dismiss() }
        dialog.show()
    }

    /** The server sets a message seen when its detail is fetched, which also marks the cache. */
    private fun markRead(messages: List<MailMessageItem>) {
        val account = MailAccountStore.getActiveAccount() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            messages.filter { !it.isRead && it.draftId == null }.forEach {
                MailServerStore.fetchMailDetailItem(account, it.folderType, it.uid)
                    .onFailure { error -> YbToast.show(MailServerStore.readableErrorMessage(error)) }
            }
            if (view != null) load()
        }
    }

    private fun deleteSelected(selected: List<MailMessageItem>) {
        val account = MailAccountStore.getActiveAccount() ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            selected.forEach {
                // Drafts are removed only from the local draft store. Other rows are deleted on
                // the server and, on success, also dropped from the star store; a failure shows a
                // toast and the loop goes on.
                if (it.draftId != null) {
                    MailDraftStore.deleteDraft(account.id, it.draftId)
                } else {
                    MailServerStore.deleteEmail(it.folderType, account, it.uid)
                        .onSuccess { _ -> MailStarStore.removeStarredMessage(account.id, it.uid) }
                        .onFailure { error -> YbToast.show(MailServerStore.readableErrorMessage(error)) }
                }
            }
            // The success toast and the reload come after the whole loop, whatever each server
            // delete returned.
            if (view != null) {
                YbToast.show(getString(R.string.delete_success))
                load()
            }
        }
    }

    companion object {
        const val EXTRA_FOLDER_TAB = "folder_tab"

        /**
         * folderTab has to be a FolderTab name, because onFragmentCreated passes it to valueOf.
         */
        fun start(any: Any, folderTab: String) {
            IntentStarter.create(any).withData(EXTRA_FOLDER_TAB, folderTab).startFragment(MailManageFragment::class.java)
        }
    }
}

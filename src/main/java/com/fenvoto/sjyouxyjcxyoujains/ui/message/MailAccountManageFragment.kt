/*
 * refreshView rereads MailAccountStore on each call, writes the active account into the header and
 * replaces the list's adapter with one over the current accounts. It runs on creation and on every
 * resume, so accounts added in the provider flow show up on return. It also runs after each select
 * or delete. Row callbacks write to the store first and then refresh, so the store is the only
 * state this screen reads.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentTemporalvaultBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailProviderSelectFragment
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.setOnSingleClickListener

/**
 * 邮箱管理页：
 * 1) 对应 [LayoutSymFragmentTemporalvaultBinding]；
 * 2) 负责：切换当前邮箱、退出当前邮箱，以及引导用户新增邮箱。
 */
class MailAccountManageFragment : BaseFragment<LayoutSymFragmentTemporalvaultBinding>() {

    override fun onFragmentCreated() {
        mViewBinding.rvAccounts.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.btnDone.setOnSingleClickListener { requireActivity().finish() }
        mViewBinding.btnAddAccount.setOnSingleClickListener { openAddAccount() }
        refreshView()
    }

    override fun onResume() {
        super.onResume()
        refreshView()
    }

    private fun refreshView() {
        val active = MailAccountStore.getActiveAccount()
        if (active != null) {
            // The header shows the display name, or the email when the name is blank; with no
            // active account it shows a placeholder title and an empty email.
            mViewBinding.tvCurrentName.text = active.displayName.ifBlank { active.email }
            mViewBinding.tvCurrentEmail.text = active.email
        } else {
            mViewBinding.tvCurrentName.text = getString(R.string.mail_no_mailbox_title)
            mViewBinding.tvCurrentEmail.text = ""
        }

        val list = MailAccountStore.getAccounts()
        // A fresh adapter is built each time instead of notifying the old one, so the rows always
        // match the list just read.
        mViewBinding.rvAccounts.adapter = MailAccountManageAdapter(
            accounts = list,
            onSelect = { selectAccount(it) },
            onLogout = { deleteAccount(it) }
        )
    }

    private fun selectAccount(account: MailAccountItem) {
        MailAccountStore.setActiveAccount(account.id)
        refreshView()
    }

    private fun deleteAccount(account: MailAccountItem) {
        MailAccountStore.removeAccount(account.id)
        val remaining = MailAccountStore.getAccounts()
        // Removing the last account closes the screen rather than showing an empty list.
        if (remaining.isEmpty()) {
            requireActivity().finish()
            return
        }
        // If the store reports no active account after the removal, the first remaining account
        // becomes active so the header keeps showing an account.
        if (MailAccountStore.getActiveAccount() == null) {
            MailAccountStore.setActiveAccount(remaining.first().id)
        }
        refreshView()
    }

    private fun openAddAccount() {
        val intent = Intent(requireContext(), FragmentContainActivity::class.java).apply {
            putExtra(
                "intent_fragment_name",
                MailProviderSelectFragment::class.java.name
            )
        }
        startActivity(intent)
    }

    companion object {
        /**
         * Opens this fragment through IntentStarter, created from the given caller object.
         */
        fun start(any: Any) {
            IntentStarter.create(any).startFragment(MailAccountManageFragment::class.java)
        }
    }
}

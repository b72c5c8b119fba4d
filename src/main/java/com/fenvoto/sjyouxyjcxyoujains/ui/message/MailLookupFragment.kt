/*
 * Provides a mail search screen. A keyword from the search button or the keyboard's search action
 * is searched in the active account on a main-thread coroutine, and the matches refill the list
 * shown by MailHomeMessageAdapter. Tapping a result opens MailViewerFragment in a container
 * activity, with the message identifiers passed as extras. The last non-empty query is kept, so
 * returning to the screen runs it again.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentSlicktagBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MailLookupFragment : BaseFragment<LayoutSymFragmentSlicktagBinding>() {

    /**
     * The main dispatcher lets the result handler update views directly; searchEmails also starts
     * here, so it has to suspend rather than block.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var adapter: MailHomeMessageAdapter? = null
    /**
     * This is the same list instance the adapter reads; it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private val results = mutableListOf<MailMessageItem>()
    private var query = ""
    /**
     * The first onResume only sets this flag, so showing the screen starts no search; later
     * resumes, such as returning from a viewed message, refresh the saved query.
     */
    private var resumed = false
    private var searchJob: Job? = null

    override fun onFragmentCreated() {
        setupRecyclerView()
        setupListeners()
    }

    override fun onDestroy() {
        // A search still running stops with the screen, so it touches no destroyed view.
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (!resumed) {
            resumed = true
            return
        }
        if (query.isNotBlank()) {
            search(query)
        }
    }

    private fun setupListeners() {
        mViewBinding.btnBack.setOnSingleClickListener {
            requireActivity().finish()
        }
        mViewBinding.btnSearch.setOnSingleClickListener {
            // Trimming makes a whitespace-only keyword empty, and search then clears the results
            // instead of sending a request.
            val keyword = mViewBinding.etSearch.text.toString().trim()
            search(keyword)
        }
        mViewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = mViewBinding.etSearch.text.toString().trim()
                search(keyword)
                // Returning true consumes the search action; other editor actions return false and
                // keep their default handling.
                true
            } else false
        }
    }

    private fun setupRecyclerView() {
        adapter = MailHomeMessageAdapter(results) { email ->
            val intent = Intent(requireContext(), FragmentContainActivity::class.java)
            // The container activity is told which fragment to host by its class name; the other
            // extras identify the message, with the folder type sent as its enum name.
            intent.putExtra("intent_fragment_name", MailViewerFragment::class.java.name)
            intent.putExtra("email_uid", email.uid)
            intent.putExtra("email_account_id", email.accountId)
            intent.putExtra("email_subject", email.subject)
            intent.putExtra("email_from_name", email.fromName)
            intent.putExtra("email_folder_type", email.folderType.name)
            startActivity(intent)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
    }

    private fun clearResults() {
        results.clear()
        adapter?.notifyDataSetChanged()
        // Both the list and the empty view are hidden, so a cleared search shows neither results
        // nor a no-match state.
        mViewBinding.recyclerView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.GONE
    }

    private fun search(query: String) {
        if (query.isEmpty()) {
            // Resetting the saved query stops onResume from running an old search again.
            this.query = ""
            clearResults()
            return
        }
        val account = MailAccountStore.getActiveAccount()
        if (account == null) {
            YbToast.show(getString(R.string.no_active_account))
            // Without an active account only a toast appears; the earlier query and results stay
            // as they were.
            return
        }
        // The query is saved before the request finishes, so a failed search is still retried on
        // the next resume.
        this.query = query
        mViewBinding.loadingOverlay.visibility = View.VISIBLE
        // An earlier search still running is dropped, so its results cannot replace these.
        searchJob?.cancel()
        searchJob = scope.launch {
            val result = MailServerStore.searchEmails(account, query)
            // The overlay is hidden before the result is checked, so it goes away on both success
            // and failure.
            mViewBinding.loadingOverlay.visibility = View.GONE
            result.onSuccess { emails ->
                results.clear()
                results.addAll(emails)
                adapter?.notifyDataSetChanged()
                val isEmpty = emails.isEmpty()
                mViewBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
                mViewBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
            result.onFailure {
                // On failure the previous results stay on screen and only a toast with the error
                // message appears.
                YbToast.show("搜索失败: ${it.message}")
            }
        }
    }
}

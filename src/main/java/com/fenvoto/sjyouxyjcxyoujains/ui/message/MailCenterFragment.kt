/*
 * Shows the mail home screen for the active account: one folder's messages in a list, plus a
 * folder picker popup, an unread-only filter and pull-to-refresh. Messages flow from the stores
 * into sourceMessages, sorted newest first, then through the unread filter into displayedMessages,
 * which the adapter draws. Inbox, sent and trash show the local cache first and then fetch from
 * the server, while drafts and starred are read only from local stores. Each server load captures
 * a version, tab and account id, and its result is applied only if all three still match. The
 * fragment registers as an active-account listener at creation and unregisters, dismisses its
 * popup and cancels its coroutine scope on destroy.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentPearlsealBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailCacheStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDraftStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailStarStore
import com.fenvoto.sjyouxyjcxyoujains.store.fetchFolder
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailProviderSelectFragment
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailSceneAdapter
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailSceneDetailFragment
import com.fenvoto.sjyouxyjcxyoujains.ui.compose.MailSceneStore
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.IntentStarter
import com.pelbenor.uibase.utils.setOnSingleClickListener
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibaseads.YbAdTool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MailCenterFragment : BaseFragment<LayoutSymFragmentPearlsealBinding>(), MailAccountStore.ActiveAccountChangeListener {

    /**
     * The folders the user can pick; toFolderKind maps each to the MailFolderKind used against the
     * cache and server.
     */
    enum class FolderTab {
        INBOX,
        SENT,
        DRAFTS,
        STARRED,
        TRASH,
    }

    /**
     * Main-dispatched scope with its own Job, so launched loads touch views on the main thread and
     * are all cancelled together in onDestroy.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())
    private var adapter: MailHomeMessageAdapter? = null
    /**
     * Handed to the adapter at setup and afterwards only cleared and refilled in place before
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private val displayedMessages = mutableListOf<MailMessageItem>()
    /**
     * Full content of the current tab before unread filtering; an empty list means nothing is
     * loaded yet, which showLoading and the server-failure path both check.
     */
    private val sourceMessages = mutableListOf<MailMessageItem>()

    private var currentTab = FolderTab.INBOX
    private var showUnreadOnly = false
    /**
     * Account the screen last rendered for; starts null, so the first onResume with an account
     * goes through onAccountSwitched.
     */
    private var activeAccountId: String? = null
    /**
     * Bumped by every server load and every account switch; isCurrentRequest compares it to drop
     * responses that are no longer the latest.
     */
    private var loadVersion = 0
    private var folderPopup: PopupWindow? = null
    /**
     * Recomputed after each render and reset to zeros on the empty and account-switch paths; the
     * popup reads its unread value for the inbox badge.
     */
    private var badgeCounts = FolderBadgeCounts()

    /**
     * Per-folder counts, all zero by default, which doubles as the "no data" value.
     */
    private data class FolderBadgeCounts(
        val inbox: Int = 0,
        val unread: Int = 0,
        val sent: Int = 0,
        val drafts: Int = 0,
        val starred: Int = 0,
        val trash: Int = 0,
    )

    /**
     * Only wires views and the listener; the first load happens in onResume, which compares the
     * stored null account id with the active one.
     */
    override fun onFragmentCreated() {
        setupAdapter()
        bindListeners()
        updateFolderHeader()
        updateUnreadStyle()
        MailAccountStore.addActiveAccountChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // A changed account triggers a full reset with a forced server load; the same account only
        // gets a normal refresh that may show the cache first.
        val currentAccountId = MailAccountStore.getActiveAccount()?.id
        if (currentAccountId != activeAccountId) {
            onAccountSwitched(currentAccountId)
        } else {
            refresh(forceBlockingLoading = false)
        }
        activeAccountId = currentAccountId
        // Shows the native ad in the tabone container with a 10 dp bottom margin on every resume.
        YbAdTool.showADNative("tabone", requireActivity(),mViewBinding.tabone, bottomDp = 10)

    }

    override fun onDestroy() {
        // The popup is dismissed, the listener removed and running loads cancelled here, so none
        // outlives the fragment.
        folderPopup?.dismiss()
        folderPopup = null
        MailAccountStore.removeActiveAccountChangeListener(this)
        scope.cancel()
        super.onDestroy()
    }


    /**
     * onAccountSwitched ignores an id equal to the one already shown, so repeated notifications
     * for the same account do nothing.
     */
    override fun onActiveAccountChanged(accountId: String?) {
        onAccountSwitched(accountId)
    }

    /**
     * Picks the data source by tab. Example: inbox with 12 cached messages and no forced server
     * refresh renders those 12 at once, then fetches in the background with no overlay; with an
     * empty cache, the overlay is shown while the list is empty.
     */
    private fun refresh(forceBlockingLoading: Boolean, forceServerRefresh: Boolean = false) {
        val account = MailAccountStore.getActiveAccount()
        // Starred messages are drawn without the unread styling.
        adapter?.setShowUnreadStyle(currentTab != FolderTab.STARRED)
        updateTitle(account)
        updateFolderHeader()
        updateUnreadStyle()

        if (account == null) {
            showEmpty()
            return
        }

        if (currentTab == FolderTab.DRAFTS) {
            loadDrafts(showBlockingLoading = forceBlockingLoading)
            return
        }

        if (currentTab == FolderTab.STARRED) {
            renderSourceEmails(MailStarStore.getStarredMessages(account.id))
            return
        }

        val cachedMessages = MailCacheStore.getCachedMessages(account.id, currentTab.toFolderKind())
        if (!forceServerRefresh && cachedMessages.isNotEmpty()) {
            renderSourceEmails(cachedMessages)
            loadFromServer(showBlockingLoading = false, showRefreshIndicator = false)
        } else {
            loadFromServer(
                showBlockingLoading = forceBlockingLoading || displayedMessages.isEmpty(),
                showRefreshIndicator = false,
            )
        }
    }

    /**
     * Reads drafts synchronously on the main thread and converts them to list items; the loading
     * overlay is shown and hidden within the same call.
     */
    private fun loadDrafts(showBlockingLoading: Boolean) {
        val account = MailAccountStore.getActiveAccount()
        if (account == null) {
            showEmpty()
            return
        }
        if (showBlockingLoading) showLoading()
        val drafts = MailDraftStore.getDrafts(account.id).map { it.toMailMessageItem() }
        renderSourceEmails(drafts)
        hideLoading()
        mViewBinding.swipeRefresh.isRefreshing = false
    }

    private fun loadFromServer(showBlockingLoading: Boolean, showRefreshIndicator: Boolean) {
        val account = MailAccountStore.getActiveAccount()
        if (account == null) {
            mViewBinding.swipeRefresh.isRefreshing = false
            showEmpty()
            return
        }

        // Tab, account id and version are captured before launching so the coroutine can tell
        // later whether the user has moved on.
        val tab = currentTab
        val expectedAccountId = account.id
        val requestVersion = ++loadVersion
        if (showBlockingLoading) showLoading()

        scope.launch {
            val folderKind = tab.toFolderKind()
            val result = MailServerStore.fetchFolder(account, folderKind)
            // The spinner and overlay are cleared only for the latest request, so a stale response
            // cannot hide the loading state of a newer one.
            if (isCurrentRequest(requestVersion, tab, expectedAccountId)) {
                mViewBinding.swipeRefresh.isRefreshing = false
                hideLoading()
            }

            result.onSuccess { remoteMessages ->
                val cachedMessages = MailCacheStore.syncMessages(account.id, folderKind, remoteMessages)
                if (!isCurrentRequest(requestVersion, tab, expectedAccountId)) return@onSuccess
                // Skips re-rendering and notifyDataSetChanged when both lists already equal the
                // synced result, compared element by element in order.
                if (displayedMessages == filterUnread(cachedMessages) && sourceMessages == cachedMessages) {
                    if (showRefreshIndicator) mViewBinding.swipeRefresh.isRefreshing = false
                } else {
                    renderSourceEmails(cachedMessages)
                }
            }.onFailure { error ->
                if (!isCurrentRequest(requestVersion, tab, expectedAccountId)) return@onFailure
                // On failure an already shown list is kept; only an empty screen falls back to
                // stored messages or the empty state, and the error toast is shown either way.
                if (sourceMessages.isEmpty()) {
                    val cached = getMessagesForTab(account.id, tab)
                    if (cached.isNotEmpty()) {
                        renderSourceEmails(cached)
                    } else {
                        showEmptyState()
                    }
                }
                YbToast.show(MailServerStore.readableErrorMessage(error))
            }
        }
    }

    /**
     * Badges are computed after sourceMessages is refilled because computeBadgeCounts reads it for
     * the current tab.
     */
    private fun renderSourceEmails(messages: List<MailMessageItem>) {
        sourceMessages.clear()
        sourceMessages.addAll(messages.sortedByDescending { it.date })
        badgeCounts = computeBadgeCounts()
        showMessages(filterUnread(sourceMessages))
    }

    /**
     * Returns the same list unchanged when the filter is off.
     */
    private fun filterUnread(source: List<MailMessageItem>): List<MailMessageItem> {
        return if (showUnreadOnly) source.filter { !it.isRead } else source
    }

    private fun showMessages(messages: List<MailMessageItem>) {
        displayedMessages.clear()
        displayedMessages.addAll(messages)
        adapter?.notifyDataSetChanged()
        val isEmpty = messages.isEmpty()
        mViewBinding.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mViewBinding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mViewBinding.tvEmptyText.text = getString(R.string.mail_empty_home)
        mViewBinding.ivEmpty.setImageResource(R.drawable.sym_gradualdusk)
        mViewBinding.loadingOverlay.visibility = View.GONE
        mViewBinding.fabCompose.visibility = View.VISIBLE
        mViewBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * The no-account state: clears both lists and the badges and hides the compose button, unlike
     * showEmptyState, which keeps sourceMessages and leaves compose visible.
     */
    private fun showEmpty() {
        sourceMessages.clear()
        displayedMessages.clear()
        badgeCounts = FolderBadgeCounts()
        adapter?.notifyDataSetChanged()
        mViewBinding.recyclerView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.VISIBLE
        mViewBinding.tvEmptyText.text = getString(R.string.mail_empty_home)
        mViewBinding.ivEmpty.setImageResource(R.drawable.sym_gradualdusk)
        mViewBinding.loadingOverlay.visibility = View.GONE
        mViewBinding.fabCompose.visibility = View.GONE
        mViewBinding.swipeRefresh.isRefreshing = false
    }

    private fun showEmptyState() {
        displayedMessages.clear()
        adapter?.notifyDataSetChanged()
        mViewBinding.recyclerView.visibility = View.GONE
        mViewBinding.emptyView.visibility = View.VISIBLE
        mViewBinding.tvEmptyText.text = getString(R.string.mail_empty_home)
        mViewBinding.ivEmpty.setImageResource(R.drawable.sym_gradualdusk)
        mViewBinding.loadingOverlay.visibility = View.GONE
        mViewBinding.fabCompose.visibility = View.VISIBLE
        mViewBinding.swipeRefresh.isRefreshing = false
    }

    /**
     * The overlay replaces the list only when nothing is loaded, so refreshing a filled list never
     * blanks it.
     */
    private fun showLoading() {
        if (sourceMessages.isEmpty()) {
            mViewBinding.recyclerView.visibility = View.GONE
            mViewBinding.emptyView.visibility = View.GONE
            mViewBinding.loadingOverlay.visibility = View.VISIBLE
            mViewBinding.fabCompose.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        mViewBinding.loadingOverlay.visibility = View.GONE
    }

    /**
     * All three checks are needed: switching to drafts or starred does not bump loadVersion, so
     * the tab check rejects those cases. Example: an inbox request with version 5 is dropped once
     * a switch to sent starts version 6.
     */
    private fun isCurrentRequest(requestVersion: Int, tab: FolderTab, expectedAccountId: String?): Boolean {
        return loadVersion == requestVersion &&
            currentTab == tab &&
            MailAccountStore.getActiveAccount()?.id == expectedAccountId
    }

    /**
     * Used by the server-failure fallback to read the tab's locally stored messages.
     */
    private fun getMessagesForTab(accountId: String, tab: FolderTab): List<MailMessageItem> {
        return when (tab) {
            FolderTab.STARRED -> MailStarStore.getStarredMessages(accountId)
            FolderTab.DRAFTS -> MailDraftStore.getDrafts(accountId).map { it.toMailMessageItem() }
            else -> MailCacheStore.getCachedMessages(accountId, tab.toFolderKind())
        }
    }

    private fun FolderTab.toFolderKind(): MailFolderKind {
        return when (this) {
            // Starred shares the inbox folder kind.
            FolderTab.INBOX, FolderTab.STARRED -> MailFolderKind.INBOX
            FolderTab.SENT -> MailFolderKind.SENT
            FolderTab.DRAFTS -> MailFolderKind.DRAFTS
            FolderTab.TRASH -> MailFolderKind.TRASH
        }
    }


    private fun updateFolderHeader() {
        val (iconRes, labelRes) = when (currentTab) {
            FolderTab.INBOX -> R.drawable.drawable_sym_grittyarmor to R.string.inbox
            FolderTab.STARRED -> R.drawable.drawable_sym_pureocean to R.string.mail_starred
            FolderTab.SENT -> R.drawable.drawable_sym_halfhandler to R.string.sent_box
            FolderTab.DRAFTS -> R.drawable.drawable_sym_queuedsearch to R.string.draft_box
            FolderTab.TRASH -> R.drawable.drawable_sym_sluggishpillar to R.string.trash_box
        }
        mViewBinding.ivFolder.setImageResource(iconRes)
        mViewBinding.tvFolderLabel.setText(labelRes)
    }

    private fun onFolderTabClicked() {
        if (MailAccountStore.getActiveAccount() == null) {
            openProviderSelect()
            return
        }
        showFolderPopup()
    }

    /**
     * Any earlier popup is dismissed first so only one is open. Width and offsets are given in dp
     * and scaled by density; at density 3 the popup is 840 px wide and drops 24 px below the
     * folder tab.
     */
    private fun showFolderPopup() {
        folderPopup?.dismiss()

        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_sym_dialog_greenreview,
            null,
            false,
        )
        val popupWidth = (280 * resources.displayMetrics.density).toInt()

        // The focusable flag plus outside-touchable lets a tap outside close the popup.
        val popup = PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            elevation = 8f * resources.displayMetrics.density
        }
        folderPopup = popup

        bindFolderRow(view, R.id.rowInbox, R.id.ivRowInbox, R.id.tvRowInbox, FolderTab.INBOX, popup)
        bindFolderRow(view, R.id.rowStarred, R.id.ivRowStarred, R.id.tvRowStarred, FolderTab.STARRED, popup)
        bindFolderRow(view, R.id.rowSent, R.id.ivRowSent, R.id.tvRowSent, FolderTab.SENT, popup)
        bindFolderRow(view, R.id.rowDrafts, R.id.ivRowDrafts, R.id.tvRowDrafts, FolderTab.DRAFTS, popup)
        bindFolderRow(view, R.id.rowTrash, R.id.ivRowTrash, R.id.tvRowTrash, FolderTab.TRASH, popup)

        val badge = view.findViewById<TextView>(R.id.tvInboxBadge)
        // Shows the inbox unread count from the last computed badges and hides the badge at zero.
        if (badgeCounts.unread > 0) {
            badge.visibility = View.VISIBLE
            badge.text = badgeCounts.unread.toString()
        } else {
            badge.visibility = View.GONE
        }

        popup.showAsDropDown(
            mViewBinding.tabFolder,
            0,
            (8 * resources.displayMetrics.density).toInt(),
        )
    }

    /**
     * Highlights the row for the current tab and resets the others; a click closes the popup
     * before switching tabs.
     */
    private fun bindFolderRow(
        content: View,
        rowId: Int,
        iconId: Int,
        labelId: Int,
        tab: FolderTab,
        popup: PopupWindow,
    ) {
        val row = content.findViewById<View>(rowId)
        val icon = content.findViewById<ImageView>(iconId)
        val label = content.findViewById<TextView>(labelId)
        val isSelected = tab == currentTab
        if (isSelected) {
            row.setBackgroundResource(R.drawable.drawable_sym_dulltornado)
            val selectedColor = ContextCompat.getColor(requireContext(), R.color.mail_primary)
            icon.setColorFilter(selectedColor)
            label.setTextColor(selectedColor)
        } else {
            row.setBackgroundResource(0)
            icon.clearColorFilter()
            label.setTextColor(ContextCompat.getColor(requireContext(), R.color.mail_text_primary))
        }
        row.setOnSingleClickListener {
            popup.dismiss()
            selectTab(tab)
        }
    }

    /**
     * For the tab on screen the in-memory sourceMessages is counted, which may be newer than the
     * stores; every other folder is read from its store. Example: on sent with 4 rendered
     * messages, sent is 4 while inbox and unread come from the inbox cache. Unread counts inbox
     * messages only.
     */
    private fun computeBadgeCounts(): FolderBadgeCounts {
        val account = MailAccountStore.getActiveAccount() ?: return FolderBadgeCounts()

        val inboxMsgs = if (currentTab == FolderTab.INBOX) sourceMessages
            else MailCacheStore.getCachedMessages(account.id, MailFolderKind.INBOX)
        val inboxCount = inboxMsgs.size
        val unreadCount = inboxMsgs.count { !it.isRead }
        val sentCount = (if (currentTab == FolderTab.SENT) sourceMessages
            else MailCacheStore.getCachedMessages(account.id, MailFolderKind.SENT)).size
        val draftCount = (if (currentTab == FolderTab.DRAFTS) sourceMessages
            else MailDraftStore.getDrafts(account.id).map { it.toMailMessageItem() }).size
        val starredCount = (if (currentTab == FolderTab.STARRED) sourceMessages
            else MailStarStore.getStarredMessages(account.id)).size
        val trashCount = (if (currentTab == FolderTab.TRASH) sourceMessages
            else MailCacheStore.getCachedMessages(account.id, MailFolderKind.TRASH)).size

        return FolderBadgeCounts(
            inbox = inboxCount,
            unread = unreadCount,
            sent = sentCount,
            drafts = draftCount,
            starred = starredCount,
            trash = trashCount,
        )
    }

    /**
     * Clearing sourceMessages first makes the forced blocking refresh show the overlay instead of
     * the previous folder's list; picking the already active tab still reloads.
     */
    private fun selectTab(tab: FolderTab) {
        currentTab = tab
        showUnreadOnly = false
        sourceMessages.clear()
        updateFolderHeader()
        updateUnreadStyle()
        adapter?.setShowUnreadStyle(tab != FolderTab.STARRED)
        refresh(forceBlockingLoading = true, forceServerRefresh = false)
    }

    /**
     * Filters the already loaded messages locally; no reload happens and the badges stay as they
     * were.
     */
    private fun onUnreadToggle() {
        if (MailAccountStore.getActiveAccount() == null) {
            openProviderSelect()
            return
        }
        showUnreadOnly = !showUnreadOnly
        updateUnreadStyle()
        showMessages(filterUnread(sourceMessages))
    }

    private fun updateUnreadStyle() {
        val color = ContextCompat.getColor(requireContext(), if (showUnreadOnly) R.color.mail_primary else R.color.mail_text_primary)
        mViewBinding.tvUnread.setTextColor(color)
        if (showUnreadOnly) {
            mViewBinding.ivUnread.setColorFilter(color)
        } else {
            mViewBinding.ivUnread.clearColorFilter()
        }
    }

    private fun openManage() {
        if (MailAccountStore.getActiveAccount() == null) {
            openProviderSelect()
            return
        }
        // The manage screen receives the tab as its enum name string.
        MailManageFragment.start(this, currentTab.name)
    }

    private fun updateTitle(account: MailAccountItem?) {
        // Falls back to the no-mailbox title when there is no account.
        mViewBinding.tvTitle.text = account?.email ?: getString(R.string.mail_no_mailbox_title)
    }

    /**
     * Besides resetting tab, filter, lists and badges, the version bump makes any in-flight load
     * for the old account stale even if the tab is the same. The forced server refresh skips the
     * cache-first render, and the now empty list turns on the blocking overlay.
     */
    private fun onAccountSwitched(newAccountId: String?) {
        if (activeAccountId == newAccountId) return
        activeAccountId = newAccountId
        loadVersion += 1
        currentTab = FolderTab.INBOX
        showUnreadOnly = false
        sourceMessages.clear()
        displayedMessages.clear()
        badgeCounts = FolderBadgeCounts()
        adapter?.notifyDataSetChanged()
        refresh(forceBlockingLoading = true, forceServerRefresh = true)
    }

    private fun setupAdapter() {
        // Draft items with a non-empty draftId open in the editor; everything else opens the
        // viewer screen with the message fields passed as extras.
        adapter = MailHomeMessageAdapter(displayedMessages) { message ->
            if (message.folderType == MailFolderKind.DRAFTS && !message.draftId.isNullOrEmpty()) {
                openDraft(message)
            } else {
                val intent = Intent(requireContext(), FragmentContainActivity::class.java)
                intent.putExtra("intent_fragment_name", MailViewerFragment::class.java.name)
                intent.putExtra("email_uid", message.uid)
                intent.putExtra("email_account_id", message.accountId)
                intent.putExtra("email_subject", message.subject)
                intent.putExtra("email_from_name", message.fromName)
                intent.putExtra("email_from_address", message.from)
                intent.putExtra("email_date", message.date)
                intent.putExtra("email_folder_type", message.folderType.name)
                startActivity(intent)
            }
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.recyclerView.adapter = adapter
        // A second list in the layout, found by id, shows MailSceneStore items and opens their
        // detail screen with the item's id as template id.
        mViewBinding.root.findViewById<RecyclerView>(R.id.listview).adapter = MailSceneAdapter(MailSceneStore.items) {
            IntentStarter.create(this).withData(MailSceneDetailFragment.EXTRA_TEMPLATE_ID, it.id).startFragment(MailSceneDetailFragment::class.java)
        }
    }

    private fun bindListeners() {
        mViewBinding.searchBar.setOnSingleClickListener { openSearch() }
        mViewBinding.etSearch.setOnSingleClickListener { openSearch() }
        mViewBinding.btnMenu.setOnSingleClickListener { onMenuClicked() }
        mViewBinding.fabCompose.setOnSingleClickListener { openCompose() }
        mViewBinding.tabFolder.setOnSingleClickListener { onFolderTabClicked() }
        mViewBinding.tabUnread.setOnSingleClickListener { onUnreadToggle() }
        mViewBinding.tabManage.setOnSingleClickListener { openManage() }
        mViewBinding.swipeRefresh.setColorSchemeColors(0xFF326DF6.toInt())
        // The pull gesture starts only when the list is hidden or already scrolled to the top.
        mViewBinding.swipeRefresh.setOnChildScrollUpCallback { _, _ ->
            mViewBinding.recyclerView.visibility == View.VISIBLE &&
                mViewBinding.recyclerView.canScrollVertically(-1)
        }
        // Drafts and starred reload from local stores; only server-backed tabs fetch with the pull
        // indicator kept in play, and without an account the spinner is simply stopped.
        mViewBinding.swipeRefresh.setOnRefreshListener {
            val account = MailAccountStore.getActiveAccount()
            if (account == null) {
                mViewBinding.swipeRefresh.isRefreshing = false
            } else if (currentTab == FolderTab.DRAFTS) {
                loadDrafts(showBlockingLoading = false)
            } else if (currentTab == FolderTab.STARRED) {
                refresh(forceBlockingLoading = false)
            } else {
                loadFromServer(showBlockingLoading = false, showRefreshIndicator = true)
            }
        }
    }

    /**
     * Every account-dependent action opens this provider selection screen instead when no account
     * is active.
     */
    private fun openProviderSelect() {
        val intent = Intent(requireContext(), FragmentContainActivity::class.java)
        intent.putExtra(
            "intent_fragment_name",
            MailProviderSelectFragment::class.java.name,
        )
        startActivity(intent)
    }

    private fun onMenuClicked() {
        if (MailAccountStore.getActiveAccount() == null) {
            openProviderSelect()
            return
        }
        MailAccountManageFragment.start(this)
    }

    /**
     * Starts the editor in "new" mode for the active account.
     */
    private fun openCompose() {
        val account = MailAccountStore.getActiveAccount()
        if (account == null) {
            openProviderSelect()
            return
        }
        val intent = Intent(requireContext(), FragmentContainActivity::class.java)
        intent.putExtra("intent_fragment_name", MailEditorFragment::class.java.name)
        intent.putExtra("compose_account_id", account.id)
        intent.putExtra("compose_mode", "new")
        startActivity(intent)
    }

    /**
     * Opens the editor in "draft" mode with the draft's own account id and draft id.
     */
    private fun openDraft(message: MailMessageItem) {
        val intent = Intent(requireContext(), FragmentContainActivity::class.java)
        intent.putExtra("intent_fragment_name", MailEditorFragment::class.java.name)
        intent.putExtra("compose_account_id", message.accountId)
        intent.putExtra("compose_mode", "draft")
        intent.putExtra("compose_draft_id", message.draftId)
        startActivity(intent)
    }

    private fun openSearch() {
        if (MailAccountStore.getActiveAccount() == null) {
            openProviderSelect()
            return
        }
        val intent = Intent(requireContext(), FragmentContainActivity::class.java)
        intent.putExtra(
            "intent_fragment_name",
            MailLookupFragment::class.java.name,
        )
        startActivity(intent)
    }
}

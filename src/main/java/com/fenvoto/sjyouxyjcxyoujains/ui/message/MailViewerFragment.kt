/*
 * Shows one mail message opened from an activity intent. The intent supplies the uid, account id,
 * folder kind and a preview subject and sender. The full detail then comes from the trash cache or
 * from the server in a coroutine tied to the view lifecycle, and bindDetail keeps it in the detail
 * field. The star, reply and forward actions read that field and do nothing until it is set.
 * Delete asks for confirmation in a dialog, calls the server and closes the activity on success.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymDialogMajorcellarBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentBrassrankBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailCacheStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDetailItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailFolderKind
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailStarStore
import com.fenvoto.sjyouxyjcxyoujains.store.deleteEmail
import com.fenvoto.sjyouxyjcxyoujains.store.fetchMailDetailItem
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.base.FragmentContainActivity
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.utils.setOnSingleClickListener
import kotlinx.coroutines.launch

class MailViewerFragment : BaseFragment<LayoutSymFragmentBrassrankBinding>() {

    /**
     * Defaults to 0 when the extra is missing; this uid is the key for every star, cache, server
     * and delete call.
     */
    private var emailUid: Long = 0L
    private var accountId: String = ""
    /**
     * Matched against the extra by exact enum name; a missing or unmatched value falls back to
     * INBOX.
     */
    private var folderKind: MailFolderKind = MailFolderKind.INBOX
    /**
     * Starts true, so the sender, recipient and time block is shown when the first detail is
     * bound.
     */
    private var detailExpanded = true
    private var starred = false
    /**
     * Null until bindDetail runs; buildMessageItem and openComposer return early while it is null.
     */
    private var detail: MailDetailItem? = null

    override fun onFragmentCreated() {
        emailUid = requireActivity().intent.getLongExtra("email_uid", 0L)
        accountId = requireActivity().intent.getStringExtra("email_account_id").orEmpty()
        // The match is case-sensitive: "TRASH" gives TRASH, but "trash" matches nothing and
        // becomes INBOX.
        folderKind = requireActivity().intent.getStringExtra("email_folder_type")
            ?.let { raw -> MailFolderKind.values().firstOrNull { it.name == raw } }
            ?: MailFolderKind.INBOX

        // These preview values from the list stay on screen until bindDetail replaces them with
        // the loaded detail.
        mViewBinding.tvSubject.text = requireActivity().intent.getStringExtra("email_subject").orEmpty()
        mViewBinding.tvSender.text = requireActivity().intent.getStringExtra("email_from_name").orEmpty()
        // Setting a WebViewClient makes the WebView load clicked URLs itself instead of handing
        // them to another app, and JavaScript in mail bodies stays off.
        mViewBinding.webView.webViewClient = WebViewClient()
        mViewBinding.webView.settings.javaScriptEnabled = false
        mViewBinding.webView.settings.defaultTextEncodingName = "UTF-8"

        mViewBinding.btnBack.setOnSingleClickListener { requireActivity().finish() }
        mViewBinding.btnStar.setOnSingleClickListener { toggleStar() }
        mViewBinding.tvDetail.setOnSingleClickListener { toggleDetail() }
        mViewBinding.btnReply.setOnSingleClickListener { openComposer("reply") }
        mViewBinding.btnForward.setOnSingleClickListener { openComposer("forward") }
        mViewBinding.btnDelete.setOnSingleClickListener { showDeleteDialog() }

        // Star state is read from the store before loading, so the icon is correct while the
        // detail is still in flight.
        starred = MailStarStore.isStarred(accountId, emailUid)
        refreshStarIcon()
        loadDetail()
    }

    private fun loadDetail() {
        // Trash messages are served from the local cache when present, and the return skips the
        // network. A cache miss falls through to the server fetch.
        if (folderKind == MailFolderKind.TRASH) {
            MailCacheStore.getTrashDetail(accountId, emailUid)?.let {
                bindDetail(it)
                return
            }
        }
        // With no matching account nothing is fetched, the progress bar is never shown and the
        // body stays empty.
        val account = MailAccountStore.getAccountById(accountId) ?: return
        mViewBinding.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val result = MailServerStore.fetchMailDetailItem(account, folderKind, emailUid)
            // The fetch may finish after the fragment has left the screen; this check keeps the
            // binding from being touched then.
            if (isAdded && view != null) {
                mViewBinding.progressBar.visibility = View.GONE
                result.fold(
                    onSuccess = { bindDetail(it) },
                    onFailure = { YbToast.show("加载邮件内容失败") }
                )
            }
        }
    }

    private fun bindDetail(detail: MailDetailItem) {
        this.detail = detail
        // Hidden here as well, so the cached trash path and the server path end in the same state.
        mViewBinding.progressBar.visibility = View.GONE
        mViewBinding.tvSubject.text = detail.subject
        mViewBinding.tvSender.text = detail.fromName
        bindHeader(detail)
        // The placeholder appears only when both bodies are blank; the WebView is still loaded,
        // with an empty pre block.
        mViewBinding.tvEmptyContent.visibility = if (detail.htmlBody.isBlank() && detail.plainBody.isBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Plain text is HTML-escaped and wrapped in pre, so markup characters and line breaks show
        // literally; for example "a<b" becomes "a&lt;b".
        val html = if (detail.htmlBody.isNotBlank()) detail.htmlBody else "<pre>" + TextUtils.htmlEncode(detail.plainBody) + "</pre>"
        mViewBinding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun bindHeader(detail: MailDetailItem) {
        // DateFormat takes epoch milliseconds; zero or negative dates show "-".
        val date = if (detail.date > 0) {
            DateFormat.format("yyyy年MM月dd日 HH:mm", detail.date).toString()
        } else {
            "-"
        }
        // The address is used when the name is blank; a row is hidden when its trimmed text is
        // blank.
        val sender = detail.fromName.ifBlank { detail.fromAddress }.trim()
        // joinToString uses its default ", " separator.
        val recipients = detail.toAddresses.joinToString().trim()
        val timeText = getString(R.string.time_label) + "：" + date
        mViewBinding.tvFromDetail.text = sender
        mViewBinding.tvFromDetail.visibility = View.VISIBLE
        mViewBinding.tvToDetail.text = recipients
        mViewBinding.tvToDetail.visibility = View.VISIBLE
        mViewBinding.tvTimeDetail.text = timeText
        mViewBinding.layoutFromRow.visibility = if (sender.isBlank()) View.GONE else View.VISIBLE
        mViewBinding.layoutToRow.visibility = if (recipients.isBlank()) View.GONE else View.VISIBLE
        refreshDetailVisibility()
    }

    /**
     * Meta line passed to the composer; the sender address falls back to replyToAddress only when
     * fromAddress is empty, not merely blank.
     */
    private fun buildMetaText(detail: MailDetailItem): String {
        val dateText = if (detail.date > 0) {
            DateFormat.format("yyyy/MM/dd HH:mm", detail.date).toString()
        } else {
            "-"
        }
        val senderAddress = detail.fromAddress.ifEmpty { detail.replyToAddress }
        return "发件人：${detail.fromName} <$senderAddress>\n时间：$dateText"
    }

    /**
     * The three leading newlines leave space above the quote for the user's text. Only plainBody
     * is quoted, so an HTML-only message gets just the header lines.
     */
    private fun buildQuotedBody(detail: MailDetailItem): String {
        val recipients = detail.toAddresses.joinToString().ifEmpty { "-" }
        val dateText = if (detail.date > 0) {
            DateFormat.format("yyyy/MM/dd HH:mm", detail.date).toString()
        } else {
            "-"
        }
        val senderAddress = detail.fromAddress.ifEmpty { detail.replyToAddress }
        return buildString {
            append("\n\n\n")
            append("----- 原始邮件 -----\n")
            append("发件人：${detail.fromName} <$senderAddress>\n")
            append("收件人：$recipients\n")
            append("时间：$dateText\n")
            append("主题：${detail.subject}\n\n")
            append(detail.plainBody)
        }
    }

    /**
     * Builds the item the star store saves; it returns null before the detail loads, so starring
     * is ignored until then.
     */
    private fun buildMessageItem(): MailMessageItem? {
        val current = detail ?: return null
        return MailMessageItem(
            uid = current.uid,
            subject = current.subject,
            from = current.fromAddress,
            fromName = current.fromName.ifBlank { current.fromAddress },
            date = current.date,
            // First non-blank plain-text line, otherwise the HTML body with tags stripped
            snippet = current.plainBody.lineSequence().firstOrNull { it.isNotBlank() }
                ?: current.htmlBody.replace(Regex("<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim(),
            isRead = current.isRead,
            accountId = current.accountId,
            folderType = current.folderType
        )
    }

    /**
     * Reply pre-fills replyToAddress as the recipient, and forward leaves the recipient empty;
     * both pass a prefixed subject, the meta line and the quoted body.
     */
    private fun openComposer(mode: String) {
        val current = detail ?: return
        val intent = Intent(requireContext(), FragmentContainActivity::class.java).apply {
            putExtra("intent_fragment_name", MailEditorFragment::class.java.name)
            putExtra("compose_account_id", current.accountId)
            putExtra("compose_mode", mode)
            putExtra("compose_to", if (mode == "forward") "" else current.replyToAddress)
            putExtra("compose_subject", prefixSubject(current.subject, mode))
            putExtra("compose_original_meta", buildMetaText(current))
            putExtra("compose_quoted_body", buildQuotedBody(current))
        }
        startActivity(intent)
    }

    /**
     * The prefix is not doubled: replying to "回复：Hi" keeps it unchanged, but replying to "转发：Hi"
     * gives "回复：转发：Hi". Any other mode returns the subject as is.
     */
    private fun prefixSubject(subject: String, mode: String): String {
        return when (mode) {
            "reply" -> if (subject.startsWith("回复：")) subject else "回复：$subject"
            "forward" -> if (subject.startsWith("转发：")) subject else "转发：$subject"
            else -> subject
        }
    }

    /**
     * The left button deletes and the right one cancels; the dialog is dismissed before deleteMail
     * starts.
     */
    private fun showDeleteDialog() {
        val dialogBinding = LayoutSymDialogMajorcellarBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.tvTitle.text = getString(R.string.delete_mail_title)
        dialogBinding.tvMessage.text = getString(R.string.delete_confirm)
        dialogBinding.btnLeft.text = getString(R.string.delete)
        dialogBinding.btnRight.text = getString(R.string.cancel)
        dialogBinding.btnLeft.setOnSingleClickListener {
            dialog.dismiss()
            deleteMail()
        }
        dialogBinding.btnRight.setOnSingleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun toggleDetail() {
        detailExpanded = !detailExpanded
        refreshDetailVisibility()
    }

    private fun refreshDetailVisibility() {
        mViewBinding.layoutDetailInfo.visibility = if (detailExpanded) View.VISIBLE else View.GONE
        mViewBinding.tvDetail.text = getString(if (detailExpanded) R.string.collapse else R.string.detail)
    }

    /**
     * The flag flips first, then the store is updated: the full item is saved when starred, and
     * otherwise removed by account and uid. The cache is updated too, so its star state matches.
     */
    private fun toggleStar() {
        val messageItem = buildMessageItem() ?: return
        starred = !starred
        if (starred) {
            MailStarStore.saveStarredMessage(messageItem)
        } else {
            MailStarStore.removeStarredMessage(accountId, emailUid)
        }
        MailCacheStore.updateStarState(accountId, emailUid, starred)
        refreshStarIcon()
    }

    private fun refreshStarIcon() {
        mViewBinding.btnStar.setImageResource(if (starred) R.drawable.sym_softshark else R.drawable.sym_filtersetting)
    }

    /**
     * With no matching account, deletion silently does nothing. Success shows a toast and finishes
     * the activity, and failure shows the exception message.
     */
    private fun deleteMail() {
        val account = MailAccountStore.getAccountById(accountId) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = MailServerStore.deleteEmail(folderKind, account, emailUid)
            if (isAdded && view != null) {
                result.fold(
                    onSuccess = {
                        YbToast.show(getString(R.string.delete_success))
                        requireActivity().finish()
                    },
                    onFailure = { YbToast.show("删除失败: ${it.message}") }
                )
            }
        }
    }
}

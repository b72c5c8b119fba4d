/*
 * Builds one outgoing mail from the launching intent's extras, lets the user edit recipient,
 * subject, body and attachments, and then either sends it or keeps it as a draft.
 * onFragmentCreated copies the extras into the fields below and fills the editors, from a stored
 * draft or from the prefilled extras. The title-bar buttons, back handling and pickers all lead
 * into send, saveDraft or addAttachment. The attachments list is grown by the pickers, shrunk by
 * each row's remove button and read by send. draftId is replaced by each save, so a later save
 * passes the same id and a successful send deletes that draft.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.app.AlertDialog
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentAmberlockBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymFragmentQuickfallBinding
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemBlondrabbitBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailDraftStore
import com.fenvoto.sjyouxyjcxyoujains.store.MailSendAttachment
import com.fenvoto.sjyouxyjcxyoujains.store.MailServerStore
import com.pelbenor.uibase.base.BaseFragment
import com.pelbenor.uibase.utils.YbToast
import com.pelbenor.uibase.utils.setOnSingleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compose screen. compose_mode is new, draft, reply or forward; reply and forward show the original
 * mail under the new text and send it quoted below the body.
 */
class MailEditorFragment : BaseFragment<LayoutSymFragmentAmberlockBinding>() {

    /**
     * Keys both the sender lookup and the drafts; when no account matches it, send returns without
     * any feedback.
     */
    private var accountId = ""
    private var mode = "new"
    private var draftId: String? = null
    /**
     * Shown read-only in the original section and appended after the typed body when sending, but
     * not written into a saved draft.
     */
    private var quotedBody = ""
    /**
     * Kept in pick order; each remove button removes its own item instance, so the same file
     * picked twice is removed one row at a time.
     */
    private val attachments = mutableListOf<MailAttachmentItem>()

    /**
     * Both launchers are field initializers because Activity Result launchers must be registered
     * before the fragment starts. They differ only in the MIME filter passed at launch, and a
     * cancelled pick delivers null, which adds nothing.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { addAttachment(it) } }
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { addAttachment(it) } }

    override fun onFragmentCreated() {
        val intent = requireActivity().intent
        accountId = intent.getStringExtra("compose_account_id").orEmpty()
        mode = intent.getStringExtra("compose_mode") ?: "new"
        draftId = intent.getStringExtra("compose_draft_id")
        quotedBody = intent.getStringExtra("compose_quoted_body").orEmpty()
        mViewBinding.tvSenderValue.text = MailAccountStore.getAccountById(accountId)?.email.orEmpty()
        mViewBinding.titleBar.setTitle(getString(when (mode) {
            "reply" -> R.string.reply_email
            "forward" -> R.string.forward_email
            "draft" -> R.string.edit_draft
            else -> R.string.compose_email
        }))
        // In draft mode the to, subject and body extras are ignored. A missing draft id, or a
        // draft the store doesn't return, shows a toast and leaves all three fields empty.
        if (mode == "draft") {
            val draft = draftId?.let { MailDraftStore.getDraft(accountId, it) }
            if (draft == null) YbToast.show(getString(R.string.draft_not_found))
            fill(draft?.to, draft?.subject, draft?.body)
        } else {
            fill(intent.getStringExtra("compose_to"), intent.getStringExtra("compose_subject"), intent.getStringExtra("compose_body"))
        }
        val meta = intent.getStringExtra("compose_original_meta")
        // Either a header line or quoted text alone is enough to show the original section; with
        // neither, it keeps its layout default.
        if (!meta.isNullOrEmpty() || quotedBody.isNotEmpty()) {
            mViewBinding.groupOriginalSection.visibility = View.VISIBLE
            mViewBinding.tvOriginalMeta.text = meta.orEmpty()
            mViewBinding.tvOriginalContent.text = quotedBody.trim()
        }

        val actions = LayoutSymFragmentQuickfallBinding.inflate(layoutInflater)
        mViewBinding.titleBar.addCustomRightView(actions.root)
        actions.btnSend.setOnSingleClickListener { send() }
        actions.btnSaveDraft.setOnSingleClickListener { saveDraft() }
        mViewBinding.titleBar.setBackClick { onBack() }
        addBackAction()
        mViewBinding.btnPickFile.setOnSingleClickListener { pickFile.launch("*/*") }
        mViewBinding.btnPickPhoto.setOnSingleClickListener { pickPhoto.launch("image/*") }
    }

    /**
     * Returning true consumes the back press, so onBack can offer to save before the activity
     * closes.
     */
    override fun handleBackPressed(): Boolean {
        onBack()
        return true
    }

    private fun fill(to: String?, subject: String?, body: String?) {
        mViewBinding.etTo.setText(to.orEmpty())
        mViewBinding.etSubject.setText(subject.orEmpty())
        mViewBinding.etBody.setText(body.orEmpty())
    }

    /**
     * Trimmed text is used for recipient and subject everywhere, but for the body only in the
     * emptiness check; the body is saved and sent untrimmed.
     */
    private fun text(view: EditText) = view.text.toString().trim()

    /** Leaving with typed text asks whether to keep it as a draft. */
    private fun onBack() {
        // Fields holding only whitespace count as empty, so the activity closes without asking.
        if (text(mViewBinding.etTo).isEmpty() && text(mViewBinding.etSubject).isEmpty() && text(mViewBinding.etBody).isEmpty()) {
            requireActivity().finish()
            return
        }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.save_to_draft_title)
            .setMessage(R.string.save_to_draft_message)
            .setPositiveButton(R.string.save_to_draft_action) { _, _ ->
                saveDraft()
                requireActivity().finish()
            }
            .setNegativeButton(R.string.discard_draft) { _, _ -> requireActivity().finish() }
            .show()
    }

    private fun saveDraft() {
        // The current draftId is passed in and replaced by the saved draft's id, so later saves
        // pass that id and a successful send deletes that draft.
        draftId = MailDraftStore.saveDraft(accountId, draftId, text(mViewBinding.etTo), text(mViewBinding.etSubject), mViewBinding.etBody.text.toString()).id
        YbToast.show(getString(R.string.draft_saved))
    }

    private fun addAttachment(uri: Uri) {
        val resolver = requireContext().contentResolver
        // lastPathSegment is only a fallback. A DISPLAY_NAME replaces it when the query returns a
        // row that has that column with a non-null value.
        var name = uri.lastPathSegment.orEmpty()
        // The size stays 0 when the provider gives no SIZE column, and the row then shows a zero
        // size.
        var size = 0L
        resolver.query(uri, null, null, null, null)?.use { c ->
            if (c.moveToFirst()) {
                c.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = c.getString(it) ?: name }
                c.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = c.getLong(it) }
            }
        }
        // Unknown types fall back to a generic binary type. The image/ prefix decides both isImage
        // and which of the two layouts gets the row.
        val mime = resolver.getType(uri) ?: "application/octet-stream"
        val item = MailAttachmentItem(uri, name, size, mime, mime.startsWith("image/"))
        attachments += item
        val parent = if (item.isImage) mViewBinding.layoutImageAttachments else mViewBinding.layoutFileAttachments
        val row = LayoutSymItemBlondrabbitBinding.inflate(layoutInflater, parent, false)
        row.tvFileName.text = item.name
        row.tvFileMeta.text = Formatter.formatShortFileSize(requireContext(), item.sizeBytes)
        if (item.isImage) row.ivFileIcon.setImageURI(uri)
        row.btnRemove.setOnSingleClickListener {
            attachments.remove(item)
            parent.removeView(row.root)
        }
        parent.addView(row.root)
    }

    private fun send() {
        // When no account matches, send ends here, before the recipient check and before the
        // loading overlay appears.
        val account = MailAccountStore.getAccountById(accountId) ?: return
        val to = text(mViewBinding.etTo)
        if (to.isEmpty()) {
            YbToast.show(getString(R.string.enter_recipient))
            return
        }
        val subject = text(mViewBinding.etSubject)
        // No separator is added, so the body ends exactly where quotedBody begins.
        val body = mViewBinding.etBody.text.toString() + quotedBody
        mViewBinding.loadingOverlay.visibility = View.VISIBLE
        val resolver = requireContext().contentResolver
        viewLifecycleOwner.lifecycleScope.launch {
            // Every attachment is read fully into memory on the IO dispatcher. One unreadable
            // file, including a provider that returns no stream (the !! then throws inside
            // runCatching), fails the whole list, and it is reported as a single attachment-load
            // error.
            val files = withContext(Dispatchers.IO) {
                runCatching {
                    attachments.map { MailSendAttachment(it.name, it.mimeType, resolver.openInputStream(it.uri)!!.use { s -> s.readBytes() }) }
                }
            }
            val result = files.fold(
                onSuccess = { MailServerStore.sendEmail(account, to, subject, body, it) },
                onFailure = { Result.failure(Exception(getString(R.string.attachment_load_failed))) }
            )
            // The send has already run; if the view is gone, only the overlay, toast and finish
            // are skipped.
            if (view == null) return@launch
            mViewBinding.loadingOverlay.visibility = View.GONE
            result.onSuccess {
                // Deletes the draft this screen opened or last saved, so a sent draft does not
                // stay in the drafts list.
                draftId?.let { MailDraftStore.deleteDraft(accountId, it) }
                YbToast.show(getString(R.string.send_success))
                requireActivity().finish()
            }.onFailure { YbToast.show(MailServerStore.readableErrorMessage(it)) }
        }
    }
}

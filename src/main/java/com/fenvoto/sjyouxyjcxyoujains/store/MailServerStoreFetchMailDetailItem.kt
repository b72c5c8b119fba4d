/*
 * Fetches the full content of one message by UID and marks it seen, both on the server and in the
 * local cache. The folder is opened for writing so the SEEN flag can be set before any field is
 * read. Helper functions reduce the sender, reply-to and recipients to plain address strings. A
 * UID the server no longer has yields an empty placeholder detail instead of an error, and the
 * cache is still marked read.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.Flags
import javax.mail.Message
import javax.mail.internet.InternetAddress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MailServerStore.fetchMailDetailItem(
    account: MailAccountItem,
    folderType: MailFolderKind,
    uid: Long
): Result<MailDetailItem> = withContext(Dispatchers.IO) {
    var store: IMAPStore? = null
    var folder: IMAPFolder? = null
    try {
        store = connectStore(account.email, account.authCode)
        folder = openFolder(store, folderType, false)
        val message = folder.getMessageByUID(uid)
        // Setting SEEN first means the isRead value read below already includes it.
        message?.setFlag(Flags.Flag.SEEN, true)
        val detail = if (message != null) {
            val fromAddress = extractPrimaryAddress(message.from)
            val fromName = extractPrimaryName(message.from, fromAddress)
            val replyToAddress = extractPrimaryAddress(message.replyTo)
            // Reply-to falls back to the sender when empty. The date uses the sent time, then the
            // received time, then 0. Recipients that are not InternetAddress use their toString
            // form.
            MailDetailItem(
                uid = uid,
                subject = message.subject ?: "(无主题)",
                fromAddress = fromAddress,
                fromName = fromName,
                replyToAddress = replyToAddress.ifEmpty { fromAddress },
                toAddresses = message.getRecipients(Message.RecipientType.TO)?.map { (it as? InternetAddress)?.address ?: it.toString() }.orEmpty(),
                date = message.sentDate?.time ?: message.receivedDate?.time ?: 0L,
                htmlBody = extractBody(message),
                plainBody = extractPlainText(message),
                isRead = message.flags.contains(Flags.Flag.SEEN),
                accountId = account.id,
                folderType = folderType
            )
        } else {
            // A missing message is reported as read with the placeholder subject, so callers still
            // get a usable item.
            MailDetailItem(
                uid = uid,
                subject = "(无主题)",
                fromAddress = "",
                fromName = "",
                replyToAddress = "",
                toAddresses = emptyList(),
                date = 0L,
                htmlBody = "",
                plainBody = "",
                isRead = true,
                accountId = account.id,
                folderType = folderType
            )
        }
        // Closed without expunge, since nothing here was flagged deleted.
        folder.close(false)
        store.close()
        MailCacheStore.markAsRead(account.id, folderType, uid)
        Result.success(detail)
    } catch (e: Exception) {
        closeAfterFailure(folder, store)
        Result.failure(e)
    }
}

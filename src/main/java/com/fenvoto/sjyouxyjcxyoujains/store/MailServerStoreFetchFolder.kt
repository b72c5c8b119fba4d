/*
 * Loads the newest messages of a folder, up to limit, as list items ordered newest first. The
 * folder is opened read-only. Envelope and flag data for the chosen range are prefetched in one
 * call, and then each message is mapped with mapMessage. Any exception becomes a failed Result.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.FetchProfile

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MailServerStore.fetchFolder(
    account: MailAccountItem,
    folderType: MailFolderKind,
    limit: Int = 50
): Result<List<MailMessageItem>> = withContext(Dispatchers.IO) {
    var store: IMAPStore? = null
    var folder: IMAPFolder? = null
    try {
        store = connectStore(account.email, account.authCode)
        folder = openFolder(store, folderType, readOnly = true)
        val total = folder.messageCount
        val messages = if (total <= 0) {
            emptyList<MailMessageItem>()
        } else {
            // Message numbers start at 1. With total 120 and limit 50, start is 71, so messages 71
            // to 120 are taken. With total 30, start is clamped to 1.
            val start = max(1, total - limit + 1)
            val fetched = folder.getMessages(start, total)
            val profile = FetchProfile().apply {
                add(FetchProfile.Item.ENVELOPE)
                add(FetchProfile.Item.FLAGS)
            }
            folder.fetch(fetched, profile)
            fetched.reversed().map { mapMessage(it, folder, account, folderType) }
        }
        folder.close(false)
        store.close()
        Result.success(messages)
    } catch (e: Exception) {
        closeAfterFailure(folder, store)
        Result.failure(e)
    }
}

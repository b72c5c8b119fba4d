/*
 * Empties one mail folder for an account. Trash is cleared only in the local cache, with no server
 * connection. Any other folder is opened for writing, every message is flagged deleted, and the
 * folder is expunged before its cached list is emptied. Errors come back as a failed Result
 * instead of being thrown.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.Flags

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MailServerStore.clearFolder(
    folderType: MailFolderKind,
    account: MailAccountItem
): Result<Boolean> = withContext(Dispatchers.IO) {
    var store: IMAPStore? = null
    var folder: IMAPFolder? = null
    try {
        if (folderType == MailFolderKind.TRASH) {
            MailCacheStore.saveMessages(account.id, MailFolderKind.TRASH, emptyList())
            MailCacheStore.clearTrashDetails(account.id)
            return@withContext Result.success(true)
        }
        store = connectStore(account.email, account.authCode)
        folder = openFolder(store, folderType, false)
        if (folder.messageCount > 0) {
            folder.messages.forEach { it.setFlag(Flags.Flag.DELETED, true) }
        }
        // Closing with true expunges the flagged messages, so the cache is emptied only after the
        // server delete succeeds.
        folder.close(true)
        store.close()
        MailCacheStore.saveMessages(account.id, folderType, emptyList())
        Result.success(true)
    } catch (e: Exception) {
        // Closed without expunge, so a partly flagged folder loses nothing.
        closeAfterFailure(folder, store)
        Result.failure(e)
    }
}

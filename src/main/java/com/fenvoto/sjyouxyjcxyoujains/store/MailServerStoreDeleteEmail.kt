/*
 * Deletes one message by UID and copies it to the server trash first. A trash deletion only
 * touches the local cache. For other folders, the detail is mapped before the delete so the cache
 * can keep a trash copy, and the cache is updated only after the folder is expunged. Errors that
 * shouldFallbackToLocalTrash accepts still end in a local move and a success result.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import com.sun.mail.imap.IMAPFolder
import com.sun.mail.imap.IMAPStore
import javax.mail.Flags

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MailServerStore.deleteEmail(
    folderType: MailFolderKind,
    account: MailAccountItem,
    uid: Long
): Result<Boolean> = withContext(Dispatchers.IO) {
    var store: IMAPStore? = null
    var folder: IMAPFolder? = null
    try {
        if (folderType == MailFolderKind.TRASH) {
            MailCacheStore.deleteEmail(account.id, MailFolderKind.TRASH, uid)
            MailCacheStore.deleteTrashDetail(account.id, uid)
            return@withContext Result.success(true)
        }
        store = connectStore(account.email, account.authCode)
        folder = openFolder(store, folderType, false)
        // A null result means the server has no such UID. The server steps are then skipped, but
        // the cached entry still moves to trash.
        val remoteMessage = folder.getMessageByUID(uid)
        val detail = remoteMessage?.let { mapDetail(it, uid, account, folderType) }
        if (remoteMessage != null) {
            if (folderType != MailFolderKind.TRASH) {
                // If the copy fails with an error that shouldFallbackToLocalTrash accepts, the
                // message is still flagged deleted with no server trash copy. Any other error
                // aborts before a flag is set.
                runCatching {
                    val trashFolder = openFolder(store, MailFolderKind.TRASH, false)
                    try {
                        folder.copyMessages(arrayOf(remoteMessage), trashFolder)
                    } finally {
                        trashFolder.close(false)
                    }
                }.onFailure { error ->
                    if (!shouldFallbackToLocalTrash(error)) {
                        throw error
                    }
                }
            }
            remoteMessage.setFlag(Flags.Flag.DELETED, true)
        }
        folder.close(true)
        store.close()
        MailCacheStore.moveEmailToTrash(account.id, folderType, uid)
        detail?.let { MailCacheStore.saveTrashDetail(account.id, it.copy(folderType = MailFolderKind.TRASH)) }
        Result.success(true)
    } catch (e: Exception) {
        closeAfterFailure(folder, store)
        // Moves the message to the local trash only when the server side cannot be used
        if (folderType != MailFolderKind.TRASH && shouldFallbackToLocalTrash(e)) {
            MailCacheStore.moveEmailToTrash(account.id, folderType, uid)
            Result.success(true)
        } else {
            Result.failure(e)
        }
    }
}

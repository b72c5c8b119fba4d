/*
 * Searches one account's inbox and returns the matching messages. It fetches at least 100 messages
 * from the server and syncs them into the cache, or falls back to the cached list if the fetch
 * fails. Matches for the query come back newest first, capped at limit, and any exception becomes
 * a failed Result.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

class SearchEmailsTask(
    private val query: String,
    private val account: MailAccountItem,
    private val limit: Int
) {
    suspend fun run(): Result<List<MailMessageItem>> = try {
        val normalizedQuery = query.trim().lowercase()

        val cachedInbox = MailCacheStore.getCachedMessages(account.id, MailFolderKind.INBOX)
        // A limit of 20 still requests 100 messages, so filtering has enough candidates left.
        val remoteInbox = MailServerStore.fetchFolder(
            account = account,
            folderType = MailFolderKind.INBOX,
            limit = maxOf(limit, 100)
        )

        // Fall back to the cached inbox when the server fetch failed
        val inbox = if (remoteInbox.isSuccess) {
            MailCacheStore.syncMessages(account.id, MailFolderKind.INBOX, remoteInbox.getOrThrow())
        } else {
            cachedInbox
        }

        Result.success(
            inbox
                .filter { message ->
                    MailServerStore.matchesSearchQuery(message, normalizedQuery)
                }
                .sortedByDescending { message -> message.date }
                .take(limit)
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}

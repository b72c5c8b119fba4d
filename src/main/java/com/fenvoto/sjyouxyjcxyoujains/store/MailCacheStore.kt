/*
 * Caches each account's mail lists as JSON arrays in the private "email_cache" SharedPreferences,
 * with one string per account and folder. The trash list and the full trash message bodies each
 * get their own per-account key. `init` must run before any other call; otherwise the lateinit
 * `prefs` throws on first access. Writes go through `saveMessages` or `saveTrashDetails`, which
 * rewrite the whole array, so every update is a read, transform and rewrite of one key.
 * `mergeMessages` and `syncMessages` take star state from `MailStarStore` rather than from the
 * remote items. `updateStarState` and `clearAccount` find keys by prefix across all stored keys.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

object MailCacheStore {

    private const val PREFS_NAME = "email_cache"
    private const val KEY_PREFIX_MESSAGES = "cached_messages_"
    private const val KEY_PREFIX_LOCAL_TRASH = "local_trash_messages_"
    private const val KEY_PREFIX_LOCAL_TRASH_DETAIL = "local_trash_details_"

    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The trash key has no folder name. For example, account "a1" maps to
     * "local_trash_messages_a1" for TRASH and to "cached_messages_a1_INBOX" for INBOX.
     */
    private fun cacheKey(accountId: String, folderType: MailFolderKind): String {
        return if (folderType == MailFolderKind.TRASH) {
            "$KEY_PREFIX_LOCAL_TRASH$accountId"
        } else {
            "$KEY_PREFIX_MESSAGES${accountId}_${folderType.name}"
        }
    }

    fun getCachedMessages(accountId: String, folderType: MailFolderKind): List<MailMessageItem> {
        // A missing key reads as "[]", so an account or folder that was never cached yields an
        // empty list.
        val raw = prefs.getString(cacheKey(accountId, folderType), "[]") ?: "[]"
        val arr = JSONArray(raw)
        val result = mutableListOf<MailMessageItem>()

        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            result.add(
                MailMessageItem(
                    uid = obj.optLong("uid"),
                    subject = obj.optString("subject"),
                    from = obj.optString("from"),
                    fromName = obj.optString("fromName"),
                    date = obj.optLong("date"),
                    snippet = obj.optString("snippet"),
                    isStarred = obj.optBoolean("isStarred"),
                    isRead = obj.optBoolean("isRead"),
                    accountId = obj.optString("accountId"),
                    folderType = runCatching {
                        // `valueOf` throws on an unknown stored name, and `runCatching` turns that
                        // into INBOX. A missing field also defaults to INBOX.
                        MailFolderKind.valueOf(obj.optString("folderType", MailFolderKind.INBOX.name))
                    }.getOrDefault(MailFolderKind.INBOX),
                    draftId = obj.optString("draftId").takeIf { it.isNotBlank() }
                )
            )
        }

        return result.sortedByDescending { it.date }
    }

    /**
     * Replaces the folder's whole cached list rather than appending. `apply` updates the in-memory
     * prefs at once, so a read right after sees the new list even before the disk write finishes.
     */
    fun saveMessages(accountId: String, folderType: MailFolderKind, emails: List<MailMessageItem>) {
        val arr = JSONArray()
        emails.sortedByDescending { it.date }.forEach { item ->
            arr.put(
                JSONObject().apply {
                    put("uid", item.uid)
                    put("subject", item.subject)
                    put("from", item.from)
                    put("fromName", item.fromName)
                    put("date", item.date)
                    put("snippet", item.snippet)
                    put("isStarred", item.isStarred)
                    put("isRead", item.isRead)
                    put("accountId", item.accountId)
                    put("folderType", item.folderType.name)
                    put("draftId", item.draftId.orEmpty())
                }
            )
        }

        prefs.edit().putString(cacheKey(accountId, folderType), arr.toString()).apply()
    }

    /**
     * Remote items win on uid clashes, and cached-only items are kept. For example, cached uids
     * {1,2} and remote {2,3} give {1,2,3}, with uid 2 taken from the remote copy. The result is
     * persisted and returned newest first.
     */
    fun mergeMessages(
        accountId: String,
        folderType: MailFolderKind,
        remoteEmails: List<MailMessageItem>
    ): List<MailMessageItem> {
        val existing = getCachedMessages(accountId, folderType)
        val merged = linkedMapOf<Long, MailMessageItem>()

        remoteEmails
            .sortedByDescending { it.date }
            .forEach { item ->
                merged[item.uid] = item.copy(
                    isStarred = MailStarStore.isStarred(accountId, item.uid)
                )
            }

        existing
            .sortedByDescending { it.date }
            .forEach { item ->
                if (!merged.containsKey(item.uid)) {
                    merged[item.uid] = item
                }
            }

        // Map insertion order does not matter because the values are re-sorted by date here.
        val result = merged.values.sortedByDescending { it.date }
        saveMessages(accountId, folderType, result)
        return result
    }

    /**
     * Unlike `mergeMessages`, the cache becomes exactly the remote list, and messages only in the
     * cache are dropped.
     */
    fun syncMessages(
        accountId: String,
        folderType: MailFolderKind,
        remoteEmails: List<MailMessageItem>
    ): List<MailMessageItem> {
        val merged = linkedMapOf<Long, MailMessageItem>()

        remoteEmails.sortedByDescending { it.date }.forEach { item ->
            merged[item.uid] = item.copy(
                isStarred = MailStarStore.isStarred(accountId, item.uid)
            )
        }

        val result = merged.values.sortedByDescending { it.date }
        saveMessages(accountId, folderType, result)
        return result
    }

    /**
     * If no item has this uid, the list is rewritten unchanged.
     */
    fun markAsRead(accountId: String, folderType: MailFolderKind, uid: Long) {
        val updated = getCachedMessages(accountId, folderType).map { item ->
            if (item.uid == uid) item.copy(isRead = true) else item
        }
        saveMessages(accountId, folderType, updated)
    }

    /**
     * Patches the star flag in every folder list and in the trash list of this account. All edits
     * share one editor and are written with a single `apply`. The trash detail store has no star
     * field and is not touched.
     */
    fun updateStarState(accountId: String, uid: Long, isStarred: Boolean) {
        val editor = prefs.edit()
        prefs.all.keys
            .filter {
                it.startsWith("${KEY_PREFIX_MESSAGES}${accountId}_") ||
                    it == "$KEY_PREFIX_LOCAL_TRASH$accountId"
            }
            .forEach { key ->
                val raw = prefs.getString(key, "[]") ?: "[]"
                val arr = JSONArray(raw)
                val out = JSONArray()

                for (i in 0 until arr.length()) {
                    val obj = arr.getJSONObject(i)
                    if (obj.optLong("uid") == uid) {
                        obj.put("isStarred", isStarred)
                    }
                    out.put(obj)
                }

                editor.putString(key, out.toString())
            }
        editor.apply()
    }

    /**
     * Called on a trash message, this deletes permanently, removing both its list entry and its
     * stored detail.
     */
    fun moveEmailToTrash(accountId: String, fromFolderType: MailFolderKind, uid: Long) {
        if (fromFolderType == MailFolderKind.TRASH) {
            deleteEmail(accountId, MailFolderKind.TRASH, uid)
            deleteTrashDetail(accountId, uid)
            return
        }

        val source = getCachedMessages(accountId, fromFolderType)
        val target = source.firstOrNull { it.uid == uid }
        // The source is rewritten even when the uid is absent. In that case the trash list is left
        // unchanged.
        saveMessages(accountId, fromFolderType, source.filterNot { it.uid == uid })

        if (target != null) {
            val trash = getCachedMessages(accountId, MailFolderKind.TRASH)
            // Any existing trash entry with the same uid is replaced, so trash never holds the uid
            // twice.
            val merged = (listOf(target.copy(folderType = MailFolderKind.TRASH)) + trash.filterNot { it.uid == uid })
                .sortedByDescending { it.date }
            saveMessages(accountId, MailFolderKind.TRASH, merged)
        }
    }

    fun deleteEmail(accountId: String, folderType: MailFolderKind, uid: Long) {
        saveMessages(accountId, folderType, getCachedMessages(accountId, folderType).filterNot { it.uid == uid })
    }

    /**
     * Returns null when no detail is stored for this uid.
     */
    fun getTrashDetail(accountId: String, uid: Long): MailDetailItem? {
        return getTrashDetails(accountId).firstOrNull { it.uid == uid }
    }

    /**
     * Upserts by uid and forces `folderType` to TRASH. The list is kept newest first.
     */
    fun saveTrashDetail(accountId: String, detail: MailDetailItem) {
        val merged = (listOf(detail.copy(folderType = MailFolderKind.TRASH)) + getTrashDetails(accountId).filterNot { it.uid == detail.uid })
            .sortedByDescending { it.date }
        saveTrashDetails(accountId, merged)
    }

    fun deleteTrashDetail(accountId: String, uid: Long) {
        saveTrashDetails(accountId, getTrashDetails(accountId).filterNot { it.uid == uid })
    }

    /**
     * Removes only the stored bodies. The trash message list stays in place.
     */
    fun clearTrashDetails(accountId: String) {
        prefs.edit().remove(trashDetailKey(accountId)).apply()
    }

    /**
     * Removes every folder list, the trash list and the trash details for this account in one
     * `apply`.
     */
    fun clearAccount(accountId: String) {
        val editor = prefs.edit()
        prefs.all.keys
            .filter {
                it.startsWith("${KEY_PREFIX_MESSAGES}${accountId}_") ||
                    it == "$KEY_PREFIX_LOCAL_TRASH$accountId" ||
                    it == "${KEY_PREFIX_LOCAL_TRASH_DETAIL}$accountId"
            }
            .forEach { editor.remove(it) }
        editor.apply()
    }

    /**
     * A missing `toAddresses` array reads as an empty list. `folderType` is not stored, so every
     * item is rebuilt as TRASH.
     */
    private fun getTrashDetails(accountId: String): List<MailDetailItem> {
        val raw = prefs.getString(trashDetailKey(accountId), "[]") ?: "[]"
        val arr = JSONArray(raw)
        val result = mutableListOf<MailDetailItem>()

        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            result.add(
                MailDetailItem(
                    uid = obj.optLong("uid"),
                    subject = obj.optString("subject"),
                    fromAddress = obj.optString("fromAddress"),
                    fromName = obj.optString("fromName"),
                    replyToAddress = obj.optString("replyToAddress"),
                    toAddresses = obj.optJSONArray("toAddresses")?.toStringList() ?: emptyList(),
                    date = obj.optLong("date"),
                    htmlBody = obj.optString("htmlBody"),
                    plainBody = obj.optString("plainBody"),
                    isRead = obj.optBoolean("isRead"),
                    accountId = obj.optString("accountId"),
                    folderType = MailFolderKind.TRASH
                )
            )
        }

        return result
    }

    /**
     * Overwrites the account's entire detail array, sorted by date descending.
     */
    private fun saveTrashDetails(accountId: String, details: List<MailDetailItem>) {
        val arr = JSONArray()
        details.sortedByDescending { it.date }.forEach { item ->
            arr.put(
                JSONObject().apply {
                    put("uid", item.uid)
                    put("subject", item.subject)
                    put("fromAddress", item.fromAddress)
                    put("fromName", item.fromName)
                    put("replyToAddress", item.replyToAddress)
                    put("toAddresses", JSONArray(item.toAddresses))
                    put("date", item.date)
                    put("htmlBody", item.htmlBody)
                    put("plainBody", item.plainBody)
                    put("isRead", item.isRead)
                    put("accountId", item.accountId)
                }
            )
        }
        prefs.edit().putString(trashDetailKey(accountId), arr.toString()).apply()
    }

    private fun JSONArray.toStringList(): List<String> {
        val out = mutableListOf<String>()
        for (i in 0 until length()) {
            out.add(optString(i))
        }
        return out
    }

    private fun trashDetailKey(accountId: String) = "$KEY_PREFIX_LOCAL_TRASH_DETAIL$accountId"
}

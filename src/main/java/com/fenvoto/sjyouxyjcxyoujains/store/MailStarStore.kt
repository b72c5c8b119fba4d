/*
 * Keeps each account's starred mail as one JSON array string in SharedPreferences, stored under a
 * key made from a fixed prefix plus the account id. init must run first, because every other call
 * reads prefs. Reads parse the whole stored array each time and return it newest first by date.
 * Writes read the current list, change it in memory, and then rewrite the whole array.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject

object MailStarStore {
    private const val PREFS_NAME = "star_mail_cache"
    private const val KEY_PREFIX = "star_mail_"

    /**
     * This is set only by init; calling any other member before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * For example, account "a1" maps to "star_mail_a1", so each account's list is stored and
     * cleared on its own.
     */
    private fun key(accountId: String) = KEY_PREFIX + accountId

    fun getStarredMessages(accountId: String): List<MailMessageItem> {
        // A missing key falls back to "[]", so an unknown account yields an empty list.
        val json = prefs.getString(key(accountId), "[]") ?: "[]"
        val array = JSONArray(json)
        val list = mutableListOf<MailMessageItem>()
        for (i in 0 until array.length()) {
            val o = array.getJSONObject(i)
            // Every item is marked starred whatever was stored; a missing or unknown folder name
            // falls back to INBOX, and a blank draftId comes back as null.
            list.add(
                MailMessageItem(
                    uid = o.optLong("uid"),
                    subject = o.optString("subject"),
                    from = o.optString("from"),
                    fromName = o.optString("fromName"),
                    date = o.optLong("date"),
                    snippet = o.optString("snippet"),
                    isStarred = true,
                    isRead = o.optBoolean("isRead"),
                    accountId = o.optString("accountId"),
                    folderType = runCatching { MailFolderKind.valueOf(o.optString("folderType", "INBOX")) }
                        .getOrDefault(MailFolderKind.INBOX),
                    draftId = o.optString("draftId").ifBlank { null }
                )
            )
        }
        return list.sortedByDescending { it.date }
    }

    fun saveStarredMessage(message: MailMessageItem) {
        // The new copy goes first, and any stored entry with the same uid is dropped, so starring
        // again replaces the entry instead of duplicating it.
        val list = mutableListOf(message.copy(isStarred = true))
        val existingList = getStarredMessages(message.accountId).filter { it.uid != message.uid }
        list.addAll(existingList)
        val sorted = list.sortedByDescending { it.date }
        save(message.accountId, sorted)
    }

    fun removeStarredMessage(accountId: String, uid: Long) {
        val list = getStarredMessages(accountId).filter { it.uid != uid }
        save(accountId, list)
    }

    /**
     * This parses the full stored list on every call.
     */
    fun isStarred(accountId: String, uid: Long): Boolean {
        return getStarredMessages(accountId).any { it.uid == uid }
    }

    private fun save(accountId: String, list: List<MailMessageItem>) {
        val array = JSONArray()
        // save sorts again, so the order a caller passes in does not matter.
        for (item in list.sortedByDescending { it.date }) {
            array.put(JSONObject().apply {
                put("uid", item.uid)
                put("subject", item.subject)
                put("from", item.from)
                put("fromName", item.fromName)
                put("date", item.date)
                put("snippet", item.snippet)
                put("isStarred", true)
                put("isRead", item.isRead)
                put("accountId", item.accountId)
                put("folderType", item.folderType.name)
                // A null draftId is written as an empty string, which getStarredMessages turns
                // back into null.
                put("draftId", item.draftId ?: "")
            })
        }
        prefs.edit().putString(key(accountId), array.toString()).apply()
    }

    fun clearAccount(accountId: String) {
        prefs.edit().remove(key(accountId)).apply()
    }
}

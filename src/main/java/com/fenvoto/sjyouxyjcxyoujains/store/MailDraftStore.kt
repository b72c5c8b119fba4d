/*
 * Keeps each account's mail drafts as one JSON array string in private SharedPreferences, under a
 * key per account. init must run before any other call, because prefs is set only there. getDrafts
 * parses the whole array into MailDraftItem objects. saveDraft and deleteDraft take that list,
 * change it in memory and rewrite the whole array through saveDrafts, so every change replaces all
 * of that account's stored drafts.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

import org.json.JSONArray
import org.json.JSONObject

object MailDraftStore {

    private const val PREFS_NAME = "draft_emails"
    private const val KEY_PREFIX = "drafts_"
    /**
     * Set only by init; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Account "a1" maps to key "drafts_a1", so accounts never share a stored list.
     */
    private fun key(accountId: String): String = KEY_PREFIX + accountId

    fun getDrafts(accountId: String): List<MailDraftItem> {
        // A missing key falls back to "[]", so an account with no drafts gives an empty list.
        val arr = JSONArray(prefs.getString(key(accountId), "[]") ?: "[]")
        val list = mutableListOf<MailDraftItem>()
        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            list.add(
                MailDraftItem(
                    id = obj.optString("id"),
                    accountId = obj.optString("accountId"),
                    to = obj.optString("to"),
                    subject = obj.optString("subject"),
                    body = obj.optString("body"),
                    updatedAt = obj.optLong("updatedAt")
                )
            )
        }
        // Newest first by updatedAt, matching the order saveDrafts writes.
        return list.sortedByDescending { it.updatedAt }
    }

    fun saveDraft(
        accountId: String,
        draftId: String?,
        to: String,
        subject: String,
        body: String
    ): MailDraftItem {
        // A null draftId makes a new draft with a random UUID; a given id overwrites the stored
        // draft with that id.
        val id = draftId ?: UUID.randomUUID().toString()
        val draft = MailDraftItem(
            id = id,
            accountId = accountId,
            to = to,
            subject = subject,
            body = body,
            updatedAt = System.currentTimeMillis()
        )
        // Removing the old copy with the same id keeps each id at most once after an update.
        val drafts = getDrafts(accountId).filter { it.id != id }.toMutableList()
        drafts.add(0, draft)
        saveDrafts(accountId, drafts)
        return draft
    }

    fun getDraft(accountId: String, draftId: String): MailDraftItem? {
        return getDrafts(accountId).firstOrNull { it.id == draftId }
    }

    fun deleteDraft(accountId: String, draftId: String) {
        val drafts = getDrafts(accountId).filter { it.id != draftId }
        saveDrafts(accountId, drafts)
    }

    fun clearAccount(accountId: String) {
        prefs.edit().remove(key(accountId)).apply()
    }

    private fun saveDrafts(accountId: String, drafts: List<MailDraftItem>) {
        val arr = JSONArray()
        // Sorting again here makes the stored order newest first whatever order the caller passes.
        drafts.sortedByDescending { it.updatedAt }.forEach { draft ->
            arr.put(
                JSONObject().apply {
                    put("id", draft.id)
                    put("accountId", draft.accountId)
                    put("to", draft.to)
                    put("subject", draft.subject)
                    put("body", draft.body)
                    put("updatedAt", draft.updatedAt)
                }
            )
        }
        // apply updates the in-memory prefs at once and writes to disk in the background, so a
        // following getDrafts already sees the change.
        prefs.edit().putString(key(accountId), arr.toString()).apply()
    }
}

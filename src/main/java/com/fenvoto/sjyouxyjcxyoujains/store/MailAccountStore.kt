/*
 * Keeps the list of mail accounts as one JSON array string in SharedPreferences, next to the id of
 * the active account. `init` must run before any other call. Every read parses the stored JSON
 * again, and every write rebuilds and saves the whole array. Changes to the active id go through
 * `setActiveAccount`, which notifies the registered listeners. Removing an account also clears
 * that account's data in the cache, draft and star stores.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

object MailAccountStore {
    private const val PREFS_NAME = "email_accounts"
    private const val KEY_ACCOUNTS = "accounts"
    private const val KEY_ACTIVE_ID = "active_account_id"

    /**
     * This is lateinit, so any call before `init` throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences
    private val activeAccountChangeListeners = mutableSetOf<ActiveAccountChangeListener>()

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getAccounts(): List<MailAccountItem> {
        // A missing key gives an empty list; a missing field or unknown provider name throws
        // instead.
        val arr = JSONArray(prefs.getString(KEY_ACCOUNTS, "[]") ?: "[]")
        val list = mutableListOf<MailAccountItem>()
        for (i in 0 until arr.length()) {
            val obj = arr.getJSONObject(i)
            list.add(
                MailAccountItem(
                    id = obj.getString("id"),
                    email = obj.getString("email"),
                    authCode = obj.getString("authCode"),
                    displayName = obj.getString("displayName"),
                    providerType = MailProviderKind.valueOf(obj.getString("providerType"))
                )
            )
        }
        return list
    }

    fun getActiveAccount(): MailAccountItem? {
        val activeId = prefs.getString(KEY_ACTIVE_ID, null)
        // Falls back to the first account when no id is stored or the stored id no longer matches,
        // so this returns null only when there are no accounts.
        return if (activeId == null) getAccounts().firstOrNull()
        else getAccounts().find { it.id == activeId } ?: getAccounts().firstOrNull()
    }

    fun setActiveAccount(accountId: String?) {
        val previousActiveId = prefs.getString(KEY_ACTIVE_ID, null)
        // Passing null removes the key.
        prefs.edit().putString(KEY_ACTIVE_ID, accountId).apply()
        // Listeners fire only when the stored id actually changes, so setting the same id twice
        // notifies once; the id is not checked against the account list.
        if (previousActiveId != accountId) {
            notifyActiveAccountChanged(accountId)
        }
    }

    fun addAccount(email: String, authCode: String, displayName: String): MailAccountItem {
        val kind = MailProviderKind.fromEmail(email)
        val account = MailAccountItem(
            id = UUID.randomUUID().toString(),
            email = email,
            authCode = authCode,
            displayName = displayName,
            providerType = kind
        )
        // Duplicates are not checked, so the same address can be added twice.
        val accounts = getAccounts().toMutableList()
        accounts.add(account)
        saveAccounts(accounts)
        // If this is first account, set as active
        if (getActiveAccountId() == null) {
            setActiveAccount(account.id)
        }
        return account
    }

    fun removeAccount(accountId: String) {
        // An unknown id leaves the list unchanged, but the three per-account stores are still
        // cleared.
        val accounts = getAccounts().filter { it.id != accountId }
        saveAccounts(accounts)
        MailCacheStore.clearAccount(accountId)
        MailDraftStore.clearAccount(accountId)
        MailStarStore.clearAccount(accountId)
        // If removed active, set first as new active
        if (getActiveAccountId() == accountId) {
            // With no accounts left, null is stored and listeners receive null.
            setActiveAccount(accounts.firstOrNull()?.id)
        }
    }

    fun getAccountById(id: String): MailAccountItem? {
        return getAccounts().find { it.id == id }
    }

    fun updateAccountName(accountId: String, newName: String) {
        val accounts = getAccounts().map {
            if (it.id == accountId) it.copy(displayName = newName) else it
        }
        saveAccounts(accounts)
    }

    private fun getActiveAccountId(): String? {
        return prefs.getString(KEY_ACTIVE_ID, null)
    }

    private fun saveAccounts(accounts: List<MailAccountItem>) {
        val arr = JSONArray()
        for (a in accounts) {
            arr.put(JSONObject().apply {
                put("id", a.id)
                put("email", a.email)
                put("authCode", a.authCode)
                put("displayName", a.displayName)
                // Saved by enum name and read back with valueOf, so renaming a constant makes
                // saved accounts unreadable.
                put("providerType", a.providerType.name)
            })
        }
        // `apply` writes to disk asynchronously, but later reads in this process already see the
        // new value.
        prefs.edit().putString(KEY_ACCOUNTS, arr.toString()).apply()
    }

    @Synchronized
    fun addActiveAccountChangeListener(listener: ActiveAccountChangeListener) {
        activeAccountChangeListeners.add(listener)
    }

    @Synchronized
    fun removeActiveAccountChangeListener(listener: ActiveAccountChangeListener) {
        activeAccountChangeListeners.remove(listener)
    }

    private fun notifyActiveAccountChanged(accountId: String?) {
        // Copying under the lock lets a listener add or remove listeners during its callback;
        // callbacks run on the caller's thread, outside the lock.
        val snapshot = synchronized(this) { activeAccountChangeListeners.toList() }
        snapshot.forEach { listener -> listener.onActiveAccountChanged(accountId) }
    }

    fun interface ActiveAccountChangeListener {
        fun onActiveAccountChanged(accountId: String?)
    }
}

/*
 * Binds a list of mail accounts to rows showing the email and a one-letter avatar, and forwards
 * row taps and logout taps to the caller's callbacks. The list is held as given and never changed
 * here. The caller refreshes by building a new adapter.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemChillylabelBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailAccountItem
import java.util.Locale

class MailAccountManageAdapter(
    private val accounts: List<MailAccountItem>,
    private val onSelect: (MailAccountItem) -> Unit,
    private val onLogout: (MailAccountItem) -> Unit
) : RecyclerView.Adapter<MailAccountManageAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutSymItemChillylabelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSymItemChillylabelBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = accounts.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.tvAccountEmail.text = account.email
        val label = account.displayName.ifBlank { account.email }
        holder.binding.tvAccountAvatar.text = label.firstOrNull()?.toString()?.uppercase(Locale.CHINA) ?: "?"
        // Logout listens only on its container, so tapping it fires onLogout while the rest of the
        // row fires onSelect.
        holder.binding.logoutContainer.setOnClickListener { onLogout(account) }
        holder.itemView.setOnClickListener { onSelect(account) }
    }
}

/*
 * Shows each mail provider as a row with its logo and name and reports taps through onClick. The
 * list is fixed at construction and nothing here changes it, so the item count stays at
 * providers.size.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemVitalcheckboxBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailProviderKind

/**
 * 服务商列表 Adapter
 */
class MailProviderListAdapter(
  private val providers: List<MailProviderKind>,
  private val onClick: (MailProviderKind) -> Unit
) : RecyclerView.Adapter<MailProviderListAdapter.ViewHolder>() {

  class ViewHolder(val binding: LayoutSymItemVitalcheckboxBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutSymItemVitalcheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val provider = providers[position]
    holder.binding.ivLogo.setImageResource(provider.logoResId)
    holder.binding.tvName.text = provider.displayName
    // The listener is set again on every bind so a recycled row reports the provider now at its
    // position.
    holder.itemView.setOnClickListener {
      onClick(provider)
    }
  }

  override fun getItemCount(): Int = providers.size
}

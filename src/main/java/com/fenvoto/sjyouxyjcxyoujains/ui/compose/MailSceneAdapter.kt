/*
 * Binds MailSceneItem cards with a preview image, title and subtitle, and forwards taps to
 * onClick. The item list is fixed at construction, so the count never changes while the adapter is
 * used.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.compose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemLemonsetBinding

/**
 * 场景卡片 Adapter
 */
class MailSceneAdapter(
  private val items: List<MailSceneItem>,
  private val onClick: (MailSceneItem) -> Unit
) : RecyclerView.Adapter<MailSceneAdapter.ViewHolder>() {

  class ViewHolder(val binding: LayoutSymItemLemonsetBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutSymItemLemonsetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    holder.binding.ivPreview.setImageResource(item.sceneImageRes)
    holder.binding.tvTitle.text = item.title
    holder.binding.tvSubtitle.text = item.subtitle
    // The listener is rebound on every bind so a recycled card reports its current item.
    holder.itemView.setOnClickListener {
      onClick(item)
    }
  }

  override fun getItemCount(): Int = items.size
}

/*
 * Shows check-in types as horizontal cards, each with an illustration and a name. The host
 * replaces the whole list through submitList, may set a fixed card width before binding, and gets
 * the tapped position back through onItemClick.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemRoseaudioBinding

class CheckInCardAdapter : RecyclerView.Adapter<CheckInCardAdapter.ViewHolder>() {

    private val items = mutableListOf<CheckInType>()
    /**
     * Zero or less keeps the inflated layout width. Only onBindViewHolder applies it, so it must
     * be set before cards are bound.
     */
    var cardWidthPx: Int = 0
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Replaces every entry and redraws all rows; no diffing is done.
     */
    fun submitList(data: List<CheckInType>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CheckInType? = items.getOrNull(position)

    class ViewHolder(val binding: LayoutSymItemRoseaudioBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSymItemRoseaudioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        if (cardWidthPx > 0) {
            holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
                width = cardWidthPx
            }
        }
        holder.binding.ivIllustration.setImageResource(item.imageRes)
        holder.binding.tvName.text = item.name
        // Captures the position at bind time, so a click reports the index the card had when it
        // was last bound.
        holder.itemView.setOnClickListener { onItemClick?.invoke(position) }
    }

    override fun getItemCount(): Int = items.size
}

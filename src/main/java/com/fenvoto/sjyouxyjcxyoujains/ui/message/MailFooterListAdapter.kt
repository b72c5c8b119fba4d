/*
 * Shows or hides a single footer row whose layout is inflated but never bound to any data. The row
 * exists only while the visible flag is set, and each real change reports one insert or removal at
 * position zero, so the containing list can animate it.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemNippyrockBinding

class MailFooterListAdapter : RecyclerView.Adapter<MailFooterListAdapter.ViewHolder>() {
    private var visible = false

    fun setVisible(newVisible: Boolean) {
        // Repeated calls with the same value return early; otherwise an extra insert or removal
        // would be reported that getItemCount does not match.
        if (this.visible == newVisible) {
            return
        }
        // The flag changes before the notify call so that getItemCount already returns the new
        // count when RecyclerView reads it.
        this.visible = newVisible
        if (newVisible) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSymItemNippyrockBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    class ViewHolder(val binding: LayoutSymItemNippyrockBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * RecyclerView adapter that lists mail items as rows showing sender, subject, snippet, date and an
 * avatar letter, with multi-selection held as a set of per-item keys. Tapping a row toggles its
 * key, rebinds that row and fires onSelectionChanged. selectAll and clearSelection rebuild the set
 * and refresh every row. getSelected and isAllSelected read the set against items.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemRootaisleBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MailManageAdapter(
    private val items: List<MailMessageItem>,
    private val onSelectionChanged: () -> Unit
) : RecyclerView.Adapter<MailManageAdapter.ViewHolder>() {

    /** 记录选中项的唯一标识 */
    private val selectedKeys: MutableSet<String> = mutableSetOf()

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val monthDayFormat = SimpleDateFormat("M月d日", Locale.CHINA)
    private val yearFormat = SimpleDateFormat("yyyy/M/d", Locale.CHINA)

    private fun formatTime(time: Long): String {
        // Zero or negative timestamps show no date at all.
        if (time <= 0) return ""
        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply { timeInMillis = time }
        val sameYear = now[Calendar.YEAR] == target[Calendar.YEAR]
        // The day difference is only used when the year matches, so a previous-year item is never
        // shown as yesterday, even a day apart.
        val dayDiff = now[Calendar.DAY_OF_YEAR] - target[Calendar.DAY_OF_YEAR]
        return when {
            sameYear && dayDiff == 0 -> timeFormat.format(Date(time))
            // For example, day-of-year 100 now against 99 for the item gives a yesterday label
            // followed by the HH:mm time.
            sameYear && dayDiff == 1 -> "昨天 ${timeFormat.format(Date(time))}"
            sameYear -> monthDayFormat.format(Date(time))
            else -> yearFormat.format(Date(time))
        }
    }

    /** 有 draftId 时用 draftId 区分，否则用 uid 区分 */
    private fun keyOf(email: MailMessageItem): String {
        // A non-empty draftId wins; otherwise the uid is turned into a string, so drafts and
        // received mail use separate keys.
        return if (!email.draftId.isNullOrEmpty()) email.draftId else email.uid.toString()
    }

    /** 切换选中状态并刷新 */
    private fun toggleSelection(email: MailMessageItem, position: Int) {
        val key = keyOf(email)
        // remove returns false when the key was absent, and then the key is added, so one call
        // flips the state.
        if (!selectedKeys.remove(key)) selectedKeys.add(key)
        // Only this row is rebound before the callback, so the caller sees the updated set.
        notifyItemChanged(position)
        onSelectionChanged()
    }

    /** 清空选中项 */
    fun clearSelection() {
        selectedKeys.clear()
        // Any row may lose its check icon, so the whole list is redrawn.
        notifyDataSetChanged()
        onSelectionChanged()
    }

    /** 获取当前所有已选中邮件 */
    fun getSelected(): List<MailMessageItem> =
        items.filter { selectedKeys.contains(keyOf(it)) }

    /** 是否全选 */
    fun isAllSelected() = items.isNotEmpty() && selectedKeys.size == items.size

    // region RecyclerView.Adapter
    class ViewHolder(val binding: LayoutSymItemRootaisleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSymItemRootaisleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val email = items[position]

        // Falls back from display name to address, then to a question mark.
        val sender = email.fromName.ifBlank { email.from.ifBlank { "?" } }
        holder.binding.tvSender.text = sender
        holder.binding.tvSubject.text =
            email.subject.ifBlank { holder.itemView.context.getString(R.string.no_subject) }
        holder.binding.tvSnippet.text = email.snippet.trimStart()
        holder.binding.tvDate.text = formatTime(email.date)
        holder.binding.tvAvatar.text = sender.firstOrNull()?.toString()?.uppercase(Locale.CHINA) ?: "?"

        // 根据选中状态切换勾选图标
        val isSelected = selectedKeys.contains(keyOf(email))
        holder.binding.ivCheck.setImageResource(
            if (isSelected) R.drawable.drawable_sym_entirefalcon
            else R.drawable.drawable_sym_tinyfern
        )

        // 整行点击切换选中
        holder.itemView.setOnClickListener { toggleSelection(email, position) }
    }

    /** 全选 */
    fun selectAll() {
        selectedKeys.clear()
        // Items sharing a key collapse into one entry in the set.
        items.forEach { selectedKeys.add(keyOf(it)) }
        notifyDataSetChanged()
        onSelectionChanged()
    }
    // endregion
}

/*
 * Renders a list of mail items as rows with sender, subject, snippet, short date and avatar
 * letter, and passes each row tap to the supplied callback. formatDate shortens dates relative to
 * today. Unread rows get a dot, bold text and the primary sender colour unless setShowUnreadStyle
 * turns that styling off, which redraws every row. The adapter keeps the caller's list as given,
 * so a caller that changes it must notify the adapter itself.
 */
package com.fenvoto.sjyouxyjcxyoujains.ui.message

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvoto.sjyouxyjcxyoujains.R
import com.fenvoto.sjyouxyjcxyoujains.databinding.LayoutSymItemNestedsnakeBinding
import com.fenvoto.sjyouxyjcxyoujains.store.MailMessageItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MailHomeMessageAdapter(
    private val emails: List<MailMessageItem>,
    private val onClick: (MailMessageItem) -> Unit
) : RecyclerView.Adapter<MailHomeMessageAdapter.ViewHolder>() {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private val monthDayFormat = SimpleDateFormat("M月d日", Locale.CHINA)
    private val yearFormat = SimpleDateFormat("yyyy/M/d", Locale.CHINA)
    private var showUnreadStyle = true

    private fun formatDate(time: Long): String {
        // Zero or negative timestamps show an empty date instead of an epoch date.
        if (time <= 0L) return ""

        val now = Calendar.getInstance()
        val target = Calendar.getInstance().apply {
            timeInMillis = time
        }

        val sameYear = now.get(Calendar.YEAR) == target.get(Calendar.YEAR)
        // The day difference is only used within the same year; for example, a message from day 63
        // seen on day 64 gives 1 and shows as yesterday with its time. Dec 31 seen on Jan 1 falls
        // to the full year format, and a later date in the same year gives a negative difference
        // and shows month and day.
        val diffDays = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR)

        return when {
            sameYear && diffDays == 0 -> timeFormat.format(Date(time))
            sameYear && diffDays == 1 -> "昨天 ${timeFormat.format(Date(time))}"
            sameYear -> monthDayFormat.format(Date(time))
            else -> yearFormat.format(Date(time))
        }
    }

    class ViewHolder(val binding: LayoutSymItemNestedsnakeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSymItemNestedsnakeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = emails.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val email = emails[position]
        // The sender falls back from display name to address to "?", and the avatar takes its
        // first character from this same string.
        val from = email.fromName.ifBlank { email.from.ifBlank { "?" } }
        holder.binding.tvSender.text = from
        holder.binding.tvSubject.text = email.subject.ifBlank {
            holder.itemView.context.getString(R.string.no_subject)
        }
        holder.binding.tvSnippet.text = email.snippet.trimStart()
        holder.binding.tvDate.text = formatDate(email.date)
        // Uppercasing uses a fixed locale, so the letter does not depend on the device language.
        holder.binding.tvAvatar.text = from.firstOrNull()?.toString()?.uppercase(Locale.CHINA) ?: "?"

        // With unread styling switched off, every row looks read whatever its flag.
        val isUnread = showUnreadStyle && !email.isRead
        holder.binding.viewTitleUnreadDot.visibility =
            if (isUnread) View.VISIBLE else View.GONE
        holder.binding.ivStarTag.visibility =
            if (email.isStarred) View.VISIBLE else View.GONE

        // Both branches set every styled property, because a recycled holder otherwise keeps the
        // previous row's typeface, colour and visibility.
        val textStyle = if (isUnread) Typeface.BOLD else Typeface.NORMAL
        holder.binding.tvSender.setTypeface(null, textStyle)
        holder.binding.tvSender.setTextColor(ContextCompat.getColor(holder.itemView.context, if (isUnread) R.color.mail_text_primary else R.color.mail_text_secondary))
        holder.binding.tvSubject.setTypeface(null, textStyle)

        // Each bind replaces the listener, so a recycled view always reports the item it currently
        // shows.
        holder.itemView.setOnClickListener { onClick(email) }
    }

    fun setShowUnreadStyle(show: Boolean) {
        // An unchanged value skips the full redraw; any change restyles all rows.
        if (showUnreadStyle == show) return
        showUnreadStyle = show
        notifyDataSetChanged()
    }
}

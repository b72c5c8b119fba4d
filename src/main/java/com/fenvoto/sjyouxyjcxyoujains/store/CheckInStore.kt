package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Daily check-ins, kept as "yyyyMMdd:typeId" entries. A day counts once however many types were
 * checked in on it.
 */
object CheckInStore {
    private const val PREFS_NAME = "checkin_store"
    private const val KEY_RECORDS = "records"

    private lateinit var prefs: SharedPreferences

    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.CHINA)

    /** Must run before any other call, because `prefs` is lateinit. */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun records(): Set<String> = prefs.getStringSet(KEY_RECORDS, emptySet()) ?: emptySet()

    private fun day(calendar: Calendar): String = dayFormat.format(calendar.time)

    private fun days(): Set<String> = records().map { it.substringBefore(':') }.toSet()

    fun checkedTypeIdsToday(): Set<String> {
        val today = day(Calendar.getInstance())
        return records().filter { it.substringBefore(':') == today }.map { it.substringAfter(':') }.toSet()
    }

    /** Returns false when the type was already checked in today. */
    fun checkIn(typeId: String): Boolean {
        val record = "${day(Calendar.getInstance())}:$typeId"
        val current = records()
        if (record in current) return false
        prefs.edit().putStringSet(KEY_RECORDS, current + record).apply()
        return true
    }

    fun monthDays(): Int {
        val month = day(Calendar.getInstance()).take(6)
        return days().count { it.startsWith(month) }
    }

    fun totalDays(): Int = days().size

    /** Consecutive days up to today; a streak ending yesterday still counts until today ends. */
    fun currentStreakDays(): Int {
        val days = days()
        val calendar = Calendar.getInstance()
        if (day(calendar) !in days) calendar.add(Calendar.DAY_OF_MONTH, -1)
        var streak = 0
        while (day(calendar) in days) {
            streak++
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        return streak
    }
}

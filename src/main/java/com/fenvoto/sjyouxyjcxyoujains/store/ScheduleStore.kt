/*
 * Keeps an in-memory list of schedule items and mirrors it as one JSON array in SharedPreferences.
 * init must run first: it opens the preferences, loads the stored items and sets the next id.
 * savePlan and deletePlan change the list and then rewrite the whole stored array. Start and end
 * times pass through parseReminderSelection and buildReminderDisplayText, so saved and loaded
 * times share one display form, with any missing part taken from the current clock.
 */
package com.fenvoto.sjyouxyjcxyoujains.store

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object ScheduleStore {
    /**
     * Parsed reminder parts; month is 1-based, unlike Calendar.MONTH.
     */
    data class ReminderSelection(
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val minute: Int,
    )

    private const val PREFS_NAME = "schedule_store"
    private const val KEY_SCHEDULES = "schedules"

    /**
     * Shared list behind every method; getPlans hands out a copy, so callers cannot change it
     * directly.
     */
    private val schedules = mutableListOf<ScheduleItem>()
    private lateinit var prefs: SharedPreferences
    /**
     * Ids count up from 1, so savePlan treats an id of zero or less as a plan not yet saved.
     */
    private var nextScheduleId = 1L

    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    /**
     * Must be called before save, delete or load, because prefs is lateinit and throws if read
     * before this assignment.
     */
    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        loadSchedules()
    }

    fun getPlans(): List<ScheduleItem> = schedules.toList()

    fun getPlan(planId: Long): ScheduleItem? {
        return schedules.firstOrNull { it.id == planId }
    }

    fun savePlan(plan: ScheduleItem): ScheduleItem {
        val normalizedStartTime = normalizeDisplayReminderTime(plan.startTime)
        // A blank end time takes the already normalized start time.
        val normalizedEndTime = normalizeDisplayReminderTime(plan.endTime.ifBlank { normalizedStartTime })
        // A positive id replaces the matching entry, or is appended when no entry has that id;
        // otherwise a fresh id is assigned.
        return if (plan.id > 0L) {
            val updatedPlan = plan.copy(
                startTime = normalizedStartTime,
                endTime = normalizedEndTime,
            )
            val index = schedules.indexOfFirst { it.id == plan.id }
            if (index >= 0) {
                schedules[index] = updatedPlan
            } else {
                schedules += updatedPlan
            }
            persistSchedules()
            updatedPlan
        } else {
            val newPlan = plan.copy(
                id = nextScheduleId++,
                startTime = normalizedStartTime,
                endTime = normalizedEndTime,
                createdDate = plan.createdDate.ifBlank { todayDateString() },
            )
            // New plans go to the front, so the list reads newest first.
            schedules.add(0, newPlan)
            persistSchedules()
            newPlan
        }
    }

    fun deletePlan(planId: Long) {
        schedules.removeAll { it.id == planId }
        // Rewrites storage even when no item matched.
        persistSchedules()
    }

    fun normalizeDisplayReminderTime(value: String?): String {
        val selection = parseReminderSelection(value)
        return buildReminderDisplayText(
            year = selection.year,
            month = selection.month,
            day = selection.day,
            hour = selection.hour,
            minute = selection.minute,
        )
    }

    fun buildReminderDisplayText(year: Int, month: Int, day: Int, hour: Int, minute: Int): String {
        // Hour and minute are zero-padded and joined by a full-width colon, so hour 9 and minute 5
        // give "09：05"; month and day stay unpadded.
        return "${year}年${month}月${day}日 ${hour.toString().padStart(2, '0')}：${minute.toString().padStart(2, '0')}"
    }

    fun todayDateString(): String {
        return dateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Each part is found on its own, so "9:5" alone yields hour 9, minute 5 on today's date, and a
     * blank or null value yields the current moment.
     */
    fun parseReminderSelection(value: String?): ReminderSelection {
        val rawValue = value.orEmpty().trim()
        val now = Calendar.getInstance()

        // Needs four digits, so a two-digit year such as "24年" falls back to the current year.
        val yearMatch = Regex("""(\d{4})年""").find(rawValue)
        val monthMatch = Regex("""(\d{1,2})月""").find(rawValue)
        val dayMatch = Regex("""(\d{1,2})日""").find(rawValue)
        // Accepts an ASCII or full-width colon, so text made by buildReminderDisplayText parses
        // back to the same parts.
        val timeMatch = Regex("""(\d{1,2})[:：](\d{1,2})""").find(rawValue)

        val year = yearMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: now.get(Calendar.YEAR)
        val month = monthMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: (now.get(Calendar.MONTH) + 1)
        val day = dayMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: now.get(Calendar.DAY_OF_MONTH)
        val hour = timeMatch?.groupValues?.getOrNull(1)?.toIntOrNull() ?: now.get(Calendar.HOUR_OF_DAY)
        val minute = timeMatch?.groupValues?.getOrNull(2)?.toIntOrNull() ?: now.get(Calendar.MINUTE)

        // Out-of-range numbers are clamped, e.g. month 13 becomes 12 and minute 75 becomes 59; day
        // is only kept within 1 to 31.
        return ReminderSelection(
            year = year.coerceAtLeast(2000),
            month = month.coerceIn(1, 12),
            day = day.coerceIn(1, 31),
            hour = hour.coerceIn(0, 23),
            minute = minute.coerceIn(0, 59),
        )
    }

    private fun loadSchedules() {
        // A missing key reads as an empty array, leaving the list empty.
        val rawJson = prefs.getString(KEY_SCHEDULES, "[]") ?: "[]"
        val jsonArray = JSONArray(rawJson)
        schedules.clear()

        repeat(jsonArray.length()) { index ->
            val jsonObject = jsonArray.getJSONObject(index)
            // Fall back to the first reminder time when no start time is stored.
            val legacyReminderTimes = jsonObject.optJSONArray("reminderTimes")
            // optString returns an empty string when the array has no first element.
            val legacyStartTime = legacyReminderTimes?.optString(0)
            val startTime = jsonObject.optString("startTime").ifBlank { legacyStartTime.orEmpty() }
            schedules += ScheduleItem(
                id = jsonObject.optLong("id"),
                name = jsonObject.optString("name"),
                startTime = normalizeDisplayReminderTime(startTime),
                endTime = normalizeDisplayReminderTime(jsonObject.optString("endTime").ifBlank { startTime }),
                location = jsonObject.optString("location"),
                note = jsonObject.optString("note"),
                createdDate = jsonObject.optString("createdDate"),
            )
        }

        // Next id follows the largest stored id, e.g. stored ids 3 and 7 give 8; an empty list
        // gives 1.
        nextScheduleId = (schedules.maxOfOrNull { it.id } ?: 0L) + 1L
    }

    private fun persistSchedules() {
        val jsonArray = JSONArray()
        schedules.forEach { schedule ->
            jsonArray.put(
                JSONObject().apply {
                    put("id", schedule.id)
                    put("name", schedule.name)
                    put("startTime", normalizeDisplayReminderTime(schedule.startTime))
                    put("endTime", normalizeDisplayReminderTime(schedule.endTime))
                    put("location", schedule.location)
                    put("note", schedule.note)
                    put("createdDate", schedule.createdDate)
                }
            )
        }
        // apply writes in the background; the full array replaces the stored one on every change.
        prefs.edit().putString(KEY_SCHEDULES, jsonArray.toString()).apply()
    }
}

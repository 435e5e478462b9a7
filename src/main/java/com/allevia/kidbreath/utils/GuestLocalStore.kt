/*
 * Keeps guest-mode training records on the device as JSON arrays in the default MMKV instance, one
 * key per record kind. Each save reads the whole stored list, appends to it and writes the full
 * list back, so records stay in insertion order. history and calendar filter the practice records
 * by mode and read groupTag as epoch milliseconds in the system time zone.
 */
package com.allevia.kidbreath.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.allevia.kidbreath.bean.CalendarDay
import com.allevia.kidbreath.bean.CalendarMonth
import com.allevia.kidbreath.bean.GetBreathDataEntity
import com.allevia.kidbreath.bean.KaraokeRequest
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.VitalCapacityRequest
import com.allevia.kidbreath.bean.WeightLiftRequest
import com.tencent.mmkv.MMKV
import java.time.format.DateTimeFormatter
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

object GuestLocalStore {

    /**
     * Each key holds one JSON array of its record type; renaming a key leaves the records already
     * stored under the old key unread.
     */
    private const val practiceKey = "GuestPracticeRecords"
    private const val weightLiftKey = "GuestWeightLiftRecords"
    private const val lungsKey = "GuestLungsRecords"
    private const val karaokeKey = "GuestKaraokeRecords"

    fun savePractice(request: SaveBreathDataRequest) {
        val records = practices().toMutableList()
        records.add(request)
        MMKV.defaultMMKV().encode(practiceKey, GsonUtils.toJson(records))
    }

    fun saveWeightLift(request: WeightLiftRequest) {
        val records = weightLifts().toMutableList()
        records.add(request)
        MMKV.defaultMMKV().encode(weightLiftKey, GsonUtils.toJson(records))
    }

    /**
     * Adds every item of the batch; an empty list writes the stored array back unchanged.
     */
    fun saveLungs(request: List<VitalCapacityRequest>) {
        val records = lungs().toMutableList()
        records.addAll(request)
        MMKV.defaultMMKV().encode(lungsKey, GsonUtils.toJson(records))
    }

    fun saveKaraoke(request: KaraokeRequest) {
        val records = karaokes().toMutableList()
        records.add(request)
        MMKV.defaultMMKV().encode(karaokeKey, GsonUtils.toJson(records))
    }

    /**
     * groupTag is read as epoch milliseconds in text form; a tag that is not a positive number
     * gives an empty practiceDate.
     */
    fun history(mode: String): List<GetBreathDataEntity> {
        return practices()
            .filter { it.mode == mode }
            .map {
                GetBreathDataEntity(
                    maxPressure = it.maxPressure,
                    practiceDate = formatMillis(it.groupTag.toLongOrNull() ?: 0L),
                )
            }
    }

    fun calendar(year: Int, mode: String): ArrayList<CalendarMonth> {
        val records = practices().filter { it.mode == mode }
        // Index 0 is an empty placeholder so that data[month] holds months 1 to 12, giving 13
        // entries in all.
        val data = arrayListOf(CalendarMonth(0f, "", arrayListOf()))

        for (month in 1..12) {
            val monthDays = arrayListOf<CalendarDay>()
            // lengthOfMonth accounts for leap years, so February 2024 yields 29 days and February
            // 2023 yields 28.
            val lastDay = YearMonth.of(year, month).lengthOfMonth()

            for (day in 1..lastDay) {
                val date = LocalDate.of(year, month, day)
                // Every record is scanned once per day; a tag that is not a positive number maps
                // to null, never equals a date and so is never counted.
                val count = records.count {
                    (it.groupTag.toLongOrNull() ?: 0L).toLocalDate() == date
                }
                // A day with no records carries a null count rather than 0.
                monthDays.add(
                    CalendarDay(
                        count = if (count == 0) null else count,
                        date = date.toString(),
                    )
                )
            }

            data.add(CalendarMonth(0f, "", monthDays))
        }

        return data
    }

    /**
     * Same 13-entry shape as calendar, with no days in any month.
     */
    fun emptyCalendar(): ArrayList<CalendarMonth> {
        return arrayListOf<CalendarMonth>().apply {
            add(CalendarMonth(0f, "", arrayListOf()))
            repeat(12) {
                add(CalendarMonth(0f, "", arrayListOf()))
            }
        }
    }

    private fun practices(): List<SaveBreathDataRequest> {
        // An absent key yields "[]", which parses to an empty list; the elvis operator covers a
        // null result from Gson.
        val json = MMKV.defaultMMKV().decodeString(practiceKey, "[]")
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SaveBreathDataRequest objects instead of maps.
        val type = object : TypeToken<List<SaveBreathDataRequest>>() {}.type
        return GsonUtils.getGson().fromJson(json, type) ?: emptyList()
    }

    private fun weightLifts(): List<WeightLiftRequest> {
        val json = MMKV.defaultMMKV().decodeString(weightLiftKey, "[]")
        val type = object : TypeToken<List<WeightLiftRequest>>() {}.type
        return GsonUtils.getGson().fromJson(json, type) ?: emptyList()
    }

    private fun lungs(): List<VitalCapacityRequest> {
        val json = MMKV.defaultMMKV().decodeString(lungsKey, "[]")
        val type = object : TypeToken<List<VitalCapacityRequest>>() {}.type
        return GsonUtils.getGson().fromJson(json, type) ?: emptyList()
    }

    private fun karaokes(): List<KaraokeRequest> {
        val json = MMKV.defaultMMKV().decodeString(karaokeKey, "[]")
        val type = object : TypeToken<List<KaraokeRequest>>() {}.type
        return GsonUtils.getGson().fromJson(json, type) ?: emptyList()
    }

    private fun formatMillis(value: Long): String {
        // Zero or negative values, including the 0 used for unparseable tags, give an empty
        // string.
        if (value <= 0L) return ""
        return Instant.ofEpochMilli(value)
            .atZone(ZoneId.systemDefault())
            .format(dateFormatter)
    }

    private fun Long.toLocalDate(): LocalDate? {
        // Uses the system default zone, so the same timestamp can fall on another date after the
        // device zone changes.
        if (this <= 0L) return null
        return Instant.ofEpochMilli(this)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    }
}

/**
 * Top-level pattern used by formatMillis; DateTimeFormatter is immutable, so one instance can
 * serve every caller.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

package com.allevia.kidbreath.bean

/**
 * A month's efficiency, a comparison text and its list of days.
 */
data class CalendarMonth(
    val efficiency: Float,
    val comparison: String,
    val days: ArrayList<CalendarDay>
)

package com.allevia.kidbreath.bean

/**
 * One calendar day's date string with a nullable count.
 */
data class CalendarDay(
    val count: Int?,
    val date: String?
)

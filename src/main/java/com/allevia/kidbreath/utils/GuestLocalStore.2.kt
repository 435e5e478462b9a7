package com.allevia.kidbreath.utils

import java.time.format.DateTimeFormatter

private const val GuestPracticeKey = "GuestPracticeRecords"
private const val GuestLungsKey = "GuestLungsRecords"
private const val GuestWeightLiftKey = "GuestWeightLiftRecords"
private const val GuestKaraokeKey = "GuestKaraokeRecords"

/**
 * DateTimeFormatter is immutable, so this one shared instance can be used by any caller on any
 * thread. HH is the 24-hour clock.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

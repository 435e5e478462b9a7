/*
 * Combines history maxima kept as strings and a float prediction with a nullable list of
 * WeightLiftWeek entries.
 */
package com.allevia.kidbreath.bean

data class WeightLiftWeeks(
    val historyMaxWeight: String,
    val historyMaxPressure: String,
    val predictBlowPressure: Float,
    val predictBasisBlowPressure: String,
    val weeks: ArrayList<WeightLiftWeek>?
)

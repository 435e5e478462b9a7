/*
 * Holds a maximum pressure and a practice date, both as strings.
 */
package com.allevia.kidbreath.bean

data class GetBreathDataEntity(
    val maxPressure: String,
    val practiceDate: String
)

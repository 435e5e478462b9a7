/*
 * Holds a maximum weight and a maximum pressure, both kept as strings.
 */
package com.allevia.kidbreath.bean

data class WeightLiftWeek(
    val weekMaxWeight: String,
    val weekMaxPressure: String
)

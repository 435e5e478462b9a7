/*
 * Carries a list of pressure samples with their summary figures, hole, selected weight and game
 * result, and every field is non-null.
 */
package com.allevia.kidbreath.bean

data class WeightLiftRequest(
    val userId: Int,
    val trainDateTime: String,
    val mode: String,
    val pressureData: List<Float>,
    val hole: Int,
    val breathingTime: Float,
    val maximumPressure: Float,
    val averagePressure: Float,
    val standardDeviation: Float,
    val selectedWeight: String,
    val gameResult:String,
    val maintainedDuringTimeMaxPressure:Float
)

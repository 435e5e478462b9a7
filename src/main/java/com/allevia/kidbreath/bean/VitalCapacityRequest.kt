/*
 * Bundles one training record: raw pressure samples plus summary floats for maximum, average and
 * standard deviation.
 */
package com.allevia.kidbreath.bean

/**
 * Only the last three fields have defaults, each null.
 */
data class VitalCapacityRequest(
    val userId: Int,
    val trainDateTime: String,
    val mode: String,
    val pressureData: List<Float>,
    val hole: Int,
    val breathingTime: Float,
    val maximumPressure: Float,
    val averagePressure: Float,
    val standardDeviation: Float,
    val lungsCapacityAttempt: String,
    val lungsCapacityScore: String? = null,
    val averageFlowRate: String? = null,
    val testConsistency: String? = null
)

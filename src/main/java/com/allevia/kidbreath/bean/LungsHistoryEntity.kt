/*
 * Lung-test history summary with min, max, average, consistency range and variation.
 */
package com.allevia.kidbreath.bean

data class LungsHistoryEntity(
    val minimum: Float,
    val maximum: Float,
    val average: Float,
    val minTestConsistency: Float,
    val maxTestConsistency: Float,
    val variation: Float
)

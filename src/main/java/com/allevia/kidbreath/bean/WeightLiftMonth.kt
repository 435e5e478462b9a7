/*
 * Bundles an efficiency value and comparison text with a mutable list of WeightLiftDay entries.
 */
package com.allevia.kidbreath.bean

data class WeightLiftMonth(
    val efficiency: Float,
    val comparison: String,
    val days:ArrayList<WeightLiftDay>
)

/*
 * Holds a breathing efficiency number and a comparison text, both optional.
 */
package com.allevia.kidbreath.bean

data class Efficiency(
    val breathingEfficiency: Double? = null,
    val progressComparison: String? = null,
)

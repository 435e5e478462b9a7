/*
 * Holds a key–value pair, with a mutable icon resource id that defaults to 0.
 */
package com.allevia.kidbreath.bean

data class TrainsEntity  (
        val key: String,
        val value: String,
        var icon: Int = 0
)

/*
 * Three x-axis time units, each carrying a fixed integer code.
 */
package com.allevia.kidbreath.utils

enum class XAxisUnit(val value: Int) {
    Second(1),
    Day(11),
    Week(21)
}

/*
 * Groups a year and month with its day entries and an optional efficiency list.
 */
package com.allevia.kidbreath.bean

data class MonthBean(
    var year: Int = 0,
    var month: Int = 0,
    var days: List<DayBean>,
    var efficiency: List<Efficiency>? = null
) {
    override fun toString(): String {
        return "[year=$year,month=$month,days=$days,efficiency=$efficiency]"
    }
}

/*
 * Holds one day's practice figures; day, count and score stay null when unset.
 */
package com.allevia.kidbreath.bean

data class DayBean(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int? = null,
    var practiceCount: Double? = null,
    var practiceScore: Double? = null
) {
    /**
     * Kotlin string templates print any null field as "null".
     */
    override fun toString(): String {
        return "[year=$year,month=$month,day=$day,practiceCount=$practiceCount,practiceScore=$practiceScore]"
    }
}

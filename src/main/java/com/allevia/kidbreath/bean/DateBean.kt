/*
 * Groups one year's MonthBean entries; year defaults to 0 when omitted.
 */
package com.allevia.kidbreath.bean

data class DateBean(
    val year: Int = 0,
    val months: List<MonthBean>,
)

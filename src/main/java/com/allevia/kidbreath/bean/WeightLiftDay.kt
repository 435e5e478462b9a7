/*
 * Pairs a count with a date string, and either field may be null.
 */
package com.allevia.kidbreath.bean

data class WeightLiftDay(
    val count: Int?,// 循环次数
    val date: String?// 日期
)

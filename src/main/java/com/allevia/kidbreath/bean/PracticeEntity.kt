/*
 * Groups optional practice and efficiency lists, each of which defaults to null.
 */
package com.allevia.kidbreath.bean

data class PracticeEntity(val allYearPracticeData : List<Practice>? = null, val allYearEfficiencyValue : List<Efficiency>? = null)

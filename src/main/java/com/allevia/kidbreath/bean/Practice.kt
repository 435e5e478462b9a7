/*
 * Holds optional practice count, score and day values, each null by default.
 */
package com.allevia.kidbreath.bean

data class Practice(val practiceCount : Double? = null, val practiceScore : Double? = null, val practiceDay : String? = null)

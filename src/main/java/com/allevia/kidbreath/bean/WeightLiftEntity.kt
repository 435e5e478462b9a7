/*
 * Pairs a kg label with pressure levels and a color resource, and only isSelect can change.
 */
package com.allevia.kidbreath.bean

data class WeightLiftEntity(
    val kg:String,
    val pressLevels:List<Float>,
    val colorRes:Int,
    var isSelect:Boolean=false
)

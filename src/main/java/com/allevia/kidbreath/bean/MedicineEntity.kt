/*
 * Medicine record whose fields all default to null, so any of them may be omitted.
 */
package com.allevia.kidbreath.bean

data class MedicineEntity(
    val id:String? = null,
    val userId:String? = null,
    val medicineName:String? = null,
    val frequency:String? = null)

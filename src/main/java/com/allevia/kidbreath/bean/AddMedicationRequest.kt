package com.allevia.kidbreath.bean

/**
 * Request body naming a medicine and its dosing frequency, both nullable.
 */
data class AddMedicationRequest(
    val medicineName: String?,
    val frequency: String?,
)

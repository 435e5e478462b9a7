/*
 * Immutable value holding a medication id, name and frequency, each nullable.
 */
package com.allevia.kidbreath.bean

data class UpdateMedicationRequest(
    val id: String?,
    val medicineName: String?,
    val frequency: String?
)

/*
 * Carries a user id and a mode, both as required strings.
 */
package com.allevia.kidbreath.bean

data class GetBreathDataRequest(
    val userId: String,
    val mode: String
)

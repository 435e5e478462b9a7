/*
 * Carries a phone number and a code, both required and non-null.
 */
package com.allevia.kidbreath.bean

data class CheckPhoneUserRequest(
    val phone: String,
    val code: String
)

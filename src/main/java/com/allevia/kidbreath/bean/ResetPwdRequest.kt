/*
 * Carries a username plus a new password and its confirmation for a reset.
 */
package com.allevia.kidbreath.bean

data class ResetPwdRequest(
    val username: String,
    val newPassword: String,
    val confirmPassword: String
)

/*
 * Carries a username, a password, its confirmation and a verification code as strings.
 */
package com.allevia.kidbreath.bean

data class RegisterRequest(val username: String, val password: String, val confirmPassword: String, val verifyCode: String)

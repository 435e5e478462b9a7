package com.allevia.kidbreath.bean

/**
 * Request pairing an account name and username with a verification code.
 */
data class BindPhoneRequest(
    val accountName: String,
    val username: String,
    var verifyCode: String,
) {
}

/*
 * Pairs a phone number with its verification code; neither may be null.
 */
package com.allevia.kidbreath.bean

data class WeChatBindPhoneRequest(
    val phone: String,
    val verifyCode: String
)

/*
 * Login result with token and user id; both flags default to false.
 */
package com.allevia.kidbreath.bean

data class WeChatLoginData(
    val token: String,
    val userId: String,
    val isNewUser: Boolean = false,
    val needBindPhone: Boolean = false
)

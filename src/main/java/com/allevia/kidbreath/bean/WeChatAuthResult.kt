/*
 * Holds an authorization code or error message; both default to null.
 */
package com.allevia.kidbreath.bean

data class WeChatAuthResult(
    val code: String? = null,
    val errorMsg: String? = null
)

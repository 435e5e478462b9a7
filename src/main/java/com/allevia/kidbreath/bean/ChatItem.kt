/*
 * Pairs a role with its content text; either may be null.
 */
package com.allevia.kidbreath.bean

data class ChatItem(
    val role: String?,
    val content: String?
)

/*
 * Holds one chat message: mutable type and content, and a fixed role.
 */
package com.allevia.kidbreath.bean

data class ChatEntity(
    var type: Int = 1,
    var content: String = "content_test",
    val role: String = "role_test"
)

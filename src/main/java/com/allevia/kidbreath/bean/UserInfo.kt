package com.allevia.kidbreath.bean

/**
 * The signed-in user as getUserInfo returns it; gender is "0" or "1", birthday "yyyy-MM-dd", and
 * profile is the avatar's URL.
 */
data class UserInfo(
    val id: Int = 0,
    val username: String? = null,
    val realname: String? = null,
    val phone: String? = null,
    val gender: String? = null,
    val birthday: String? = null,
    val profile: String? = null,
    val height: String? = null,
    val weight: String? = null
)

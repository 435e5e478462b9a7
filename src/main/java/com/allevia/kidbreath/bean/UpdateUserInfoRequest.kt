/*
 * Immutable user-profile update value; id, gender and birthday are required, other fields default
 * to null.
 */
package com.allevia.kidbreath.bean

data class UpdateUserInfoRequest(
    val id: String,
    val realname: String? = null,
    val gender: String,
    val height: String? = null,         // 身高
    val weight: String? = null,         // 体重
    val birthday: String,               // 生日
    val address: String? = null         // 地址
)

/*
 * Holds one server reply as Gson maps it: a result code, a message, a typed payload and paging
 * data.
 */
package com.allevia.kidbreath.base

import com.google.gson.annotations.SerializedName

data class ResponseResult<T>(
    @SerializedName("result")
    var code: Int = -1,
    @SerializedName("msg")
    var msg: String? = "",
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("page")
    var page: Page? = null
)

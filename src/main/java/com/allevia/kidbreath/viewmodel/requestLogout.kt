/*
 * Sends a logout request and returns the parsed ResponseResult unchanged.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.ResponseResult

suspend fun logoutRequest(): ResponseResult<Any> {
    return  HttpApi.retrofit().logout()
}

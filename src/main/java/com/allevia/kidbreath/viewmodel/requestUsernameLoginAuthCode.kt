/*
 * Fetches the username-login auth code, returning the raw Retrofit response uninterpreted.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun usernameLoginAuthCodeRequest(): Response<ResponseBody>{
    return  HttpApi.retrofit().getUsernameLoginAuthCode()
}

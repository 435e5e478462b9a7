/*
 * Requests a phone-login code and posts the whole result, success or failure, to the view model's
 * LiveData.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall

internal suspend fun getPhoneLoginAuthCodeRoutine(phone: String, vm: AccountViewModel) = with(vm) {
    val result = apiCall {
        HttpApi.retrofit().getPhoneLoginAuthCode(phone)
    }
    phoneLoginAuthCodeLivaData.postValue(result)
}

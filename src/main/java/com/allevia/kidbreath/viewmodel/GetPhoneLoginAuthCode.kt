package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall

internal suspend fun AccountViewModel.getPhoneLoginAuthCode(phone: String) {
    val result = apiCall {
        HttpApi.retrofit().getPhoneLoginAuthCode(phone)
    }
    // The whole result, failures included, is posted; observers must check its code.
    phoneLoginAuthCodeLivaData.postValue(result)
}

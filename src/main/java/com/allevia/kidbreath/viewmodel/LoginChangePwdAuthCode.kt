/*
 * Requests a password-change code for a phone number; on success only the payload reaches the view
 * model's LiveData, otherwise a toast shows the message.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getLoginChangePwdAuthCodeRoutine(phone: String, vm: AccountViewModel) = with(vm) {
    val result = apiCall {
        HttpApi.retrofit().getLoginChangePwdAuthCode(phone)
    }
    // Code 0 is success; result.data is posted (postValue may be called from any thread).
    if (result.code == 0) {
        loginChangePwdAuthCodeLivaData.postValue(result.data)
    } else {
        // The toast runs on Dispatchers.Main; nothing is posted on failure, so observers see only
        // successful payloads.
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

/*
 * Asks the server to send a password-reset code to a phone number and toasts the outcome, mapping
 * the returned text through textByKey.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getForgetPwdAuthCodeRoutine(phone: String) {
    val result = apiCall {
        HttpApi.retrofit().getForgetPwdAuthCode(phone)
    }
    // Code 0 toasts result.data from the current context; any other code toasts result.msg after
    // switching to Dispatchers.Main.
    if (result.code == 0) {
        toast(MyApplication.appContext, textByKey(result.data))
    } else {
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

/*
 * Fetches a phone-registration auth code via apiCall; code 0 posts the data to the view model, and
 * any other code toasts the message.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getPhoneRegisterAuthCodeRoutine(phone:String, vm: AccountViewModel) = with(vm) {
    val result = apiCall {
        HttpApi.retrofit().getPhoneRegisterAuthCode(phone)
    }
    if(0==result.code){
        getPhoneRegisterAuthCodeLivaData.postValue(result.data)
    }else{
        // postValue works off the main thread, but the toast is switched onto Main.
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

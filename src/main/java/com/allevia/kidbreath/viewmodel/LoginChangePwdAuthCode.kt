package com.allevia.kidbreath.viewmodel

import androidx.lifecycle.MutableLiveData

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
    // Code 0 is success; the LiveData is cast to MutableLiveData so data can be posted here.
    if (result.code == 0) {
        (loginChangePwdAuthCodeLivaData as MutableLiveData<String>).postValue(result.data)
    } else {
        // Failures only toast msg on main; nothing is posted.
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

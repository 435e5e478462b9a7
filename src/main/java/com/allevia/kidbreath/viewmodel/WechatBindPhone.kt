/*
 * Binds a phone number with a verify code: launches the request in viewModelScope, wraps it in
 * apiCall, and posts the outcome to wechatBindPhoneLivaData for observers to read.
 */
package com.allevia.kidbreath.viewmodel

import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.bean.WeChatBindPhoneRequest
import kotlinx.coroutines.launch

fun wechatBindPhoneRoutine(phone: String, verifyCode: String, vm: AccountViewModel) = with(vm) {
    viewModelScope.launch {
        val result = apiCall {
            HttpApi.retrofit().wechatBindPhone(WeChatBindPhoneRequest(phone, verifyCode))
        }
        wechatBindPhoneLivaData.postValue(result)
    }
}

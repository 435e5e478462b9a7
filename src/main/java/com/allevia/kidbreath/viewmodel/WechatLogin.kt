/*
 * Sends the given code as a WeChat login request through apiCall inside viewModelScope and posts
 * the result to wechatLoginLivaData; clearing the view model cancels the call.
 */
package com.allevia.kidbreath.viewmodel

import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.bean.WeChatLoginRequest
import kotlinx.coroutines.launch

fun wechatLoginRoutine(code: String, vm: AccountViewModel) = with(vm) {
    viewModelScope.launch {
        val result = apiCall {
            HttpApi.retrofit().wechatLogin(WeChatLoginRequest(code))
        }
        wechatLoginLivaData.postValue(result)
    }
}

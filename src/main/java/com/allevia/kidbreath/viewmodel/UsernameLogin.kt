/*
 * Sends a login request built from phone, password and code inside viewModelScope, and posts the
 * result of apiCall to usernameLoginLivaData; clearing the view model cancels the request.
 */
package com.allevia.kidbreath.viewmodel

import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.bean.LoginRequest
import kotlinx.coroutines.launch

fun usernameLoginRoutine(phone: String, password: String, code: String, vm: AccountViewModel) = with(vm) {
    viewModelScope.launch {
        val result = apiCall {
            HttpApi.retrofit().usernameLogin(LoginRequest(phone, password, code))
        }
        usernameLoginLivaData.postValue(result)
    }
}

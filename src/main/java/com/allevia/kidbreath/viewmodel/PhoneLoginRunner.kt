/*
 * Sends phone and code to the login endpoint, then posts the whole wrapped result, failures
 * included, to the view model's LiveData.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.bean.PhoneLoginRequest

internal suspend fun phoneLoginRoutine(phone:String,code:String, vm: AccountViewModel) = with(vm) {
    val result = apiCall{HttpApi.retrofit().phoneLogin(PhoneLoginRequest(phone,code))}
    phoneLoginLivaData.postValue(result)
}

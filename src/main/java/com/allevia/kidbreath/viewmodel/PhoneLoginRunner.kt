package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.bean.PhoneLoginRequest

/**
 * Posts the whole result whatever its code, leaving failure handling to observers.
 */
internal suspend fun AccountViewModel.runPhoneLogin(phone:String,code:String){
    val result = apiCall{HttpApi.retrofit().phoneLogin(PhoneLoginRequest(phone,code))}
    phoneLoginLivaData.postValue(result)
}

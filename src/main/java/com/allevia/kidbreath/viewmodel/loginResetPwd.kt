/*
 * Sends a password-reset request built from the stored user's username and the caller's code and
 * passwords; code 0 posts the response data to the view model, and any other code shows the
 * looked-up message as a toast.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.LoginResetPwdRequest
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loginResetPwdRoutine(verifyCode: String,password: String,newPassword: String,confirmPassword: String, vm: AccountViewModel) = with(vm) {
    val result = apiCall {
        val userInfo = getUserInfo()
        // With no stored user info, the request goes out with an empty username.
        val username = userInfo?.username ?:""
        val request = LoginResetPwdRequest(username,verifyCode,password,newPassword,confirmPassword)
        HttpApi.retrofit().loginResetPwd(request)
    }
    if(0==result.code){
        loginResetPwdLivaData.postValue(result.data)
    }else{
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

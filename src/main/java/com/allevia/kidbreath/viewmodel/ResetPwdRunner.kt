/*
 * Resets the password for a phone number through apiCall; code 0 posts the payload to
 * resetPwdLivaData, while any other code shows a toast instead.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.ResetPwdRequest
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resetPwdRoutine(phone:String,newPwd:String,confirmPwd:String, vm: AccountViewModel) = with(vm) {
    val result = apiCall{HttpApi.retrofit().resetPwd(
        ResetPwdRequest(phone,newPwd,confirmPwd))}
    // On a nonzero code observers receive nothing, and only the toast of result.msg, passed
    // through textByKey, reports the failure.
    if(result.code == 0){
        resetPwdLivaData.postValue(result.data)
    }else{
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

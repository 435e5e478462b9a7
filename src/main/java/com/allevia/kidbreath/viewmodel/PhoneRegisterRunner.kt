/*
 * Registers an account by sending phone, both passwords and the verify code through apiCall; code
 * 0 posts only the payload to LiveData, while other codes show a toast.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.RegisterRequest
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun phoneRegisterRoutine(phone:String,password:String,confirmPassword:String,verifyCode:String, vm: AccountViewModel) = with(vm) {
    val result = apiCall{HttpApi.retrofit().phoneRegister(
        RegisterRequest(phone,password,confirmPassword,verifyCode))}
    if(result.code == 0){
        phoneRegisterLivaData.postValue(result.data)
    }else{
        // The toast runs on the main dispatcher, while postValue above needs no switch because
        // LiveData accepts it from any thread.
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext, textByKey(result.msg))
        }
    }
}

/*
 * Runs the account actions of the app: phone registration, login by username, phone or WeChat,
 * WeChat phone binding, password reset and change, logout and account deletion. Each public method
 * launches a coroutine in viewModelScope, so unfinished requests are cancelled when the ViewModel
 * is cleared. Most methods hand their arguments and this ViewModel to a routine function. The rest
 * call the API directly and publish results through the matching MutableLiveData field with
 * postValue, which may be called from any thread.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.CheckPhoneUserRequest
import com.allevia.kidbreath.bean.WeChatLoginData
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountViewModel(application: Application) : BaseViewModel(application) {

    /**
     * These fields are the outputs that observers read. The ResponseResult fields carry the whole
     * result, including its code and message, while the String, Bitmap and Boolean fields carry
     * only a payload.
     */
    val getPhoneRegisterAuthCodeLivaData = MutableLiveData<String>()
    val phoneRegisterLivaData = MutableLiveData<String>()
    val usernameLoginAuthCodeLivaData  = MutableLiveData<Bitmap>()
    val usernameLoginLivaData = MutableLiveData<ResponseResult<String>>()
    val phoneLoginAuthCodeLivaData = MutableLiveData<ResponseResult<String>>()
    val phoneLoginLivaData = MutableLiveData<ResponseResult<String>>()
    val wechatLoginLivaData = MutableLiveData<ResponseResult<WeChatLoginData>>()
    val wechatBindPhoneLivaData = MutableLiveData<ResponseResult<Any>>()
    val checkPhoneUserLivaData = MutableLiveData<String>()
    val resetPwdLivaData = MutableLiveData<String>()
    val loginResetPwdLivaData = MutableLiveData<String>()
    val loginChangePwdAuthCodeLivaData = MutableLiveData<String>()
    val logoutLivaData = MutableLiveData<Boolean>()
    val deleteAccountLivaData = MutableLiveData<Boolean>()


    fun getPhoneRegisterAuthCode(phone: String) {
        viewModelScope.launch {
            getPhoneRegisterAuthCodeRoutine(phone, this@AccountViewModel)
        }
    }

    fun phoneRegister(
        phone: String,
        password: String,
        confirmPassword: String,
        verifyCode: String
    ) {
        viewModelScope.launch {
            phoneRegisterRoutine(phone, password, confirmPassword, verifyCode, this@AccountViewModel)
        }
    }

    fun getUsernameLoginAuthCode() {
        viewModelScope.launch {
            // apiCall2 yields a raw HTTP response rather than a parsed result, because the login
            // captcha arrives as image bytes.
            val result = apiCall2 { usernameLoginAuthCodeRequest() }
            result.data?.let {
                if (it.isSuccessful) {
                    // The body is decoded straight from its byte stream into a Bitmap. Null data,
                    // a non-2xx status or a null body posts nothing, while bytes that decodeStream
                    // cannot decode are posted as null.
                    it.body()?.byteStream()?.let { inputStream ->
                        usernameLoginAuthCodeLivaData.postValue(
                            BitmapFactory.decodeStream(
                                inputStream
                            )
                        )
                    }
                }
            }
        }
    }

    fun usernameLogin(phone: String, password: String, code: String) {
        viewModelScope.launch {
            usernameLoginRoutine(phone, password, code, this@AccountViewModel)
        }
    }

    fun getPhoneLoginAuthCode(phone: String) {
        viewModelScope.launch {
            getPhoneLoginAuthCodeRoutine(phone, this@AccountViewModel)
        }
    }

    fun phoneLogin(phone: String, code: String) {
        viewModelScope.launch {
            phoneLoginRoutine(phone, code, this@AccountViewModel)
        }
    }

    fun wechatLogin(code: String) {
        viewModelScope.launch {
            wechatLoginRoutine(code, this@AccountViewModel)
        }
    }

    fun wechatBindPhone(phone: String, verifyCode: String) {
        viewModelScope.launch {
            wechatBindPhoneRoutine(phone, verifyCode, this@AccountViewModel)
        }
    }

    fun getForgetPwdAuthCode(phone: String) {
        viewModelScope.launch {
            // Unlike the other routines, this one receives only the phone number and not the
            // ViewModel.
            getForgetPwdAuthCodeRoutine(phone)
        }
    }

    fun checkPhoneUser(phone: String, authCode: String) {
        viewModelScope.launch {
            // The request pairs the phone with the entered auth code. A code of 0 counts as
            // success here, and only then is the data posted.
            val result = apiCall { HttpApi.retrofit().checkPhoneUser(CheckPhoneUserRequest(phone, authCode)) }
            if (result.code == 0) {
                checkPhoneUserLivaData.postValue(result.data)
            } else {
                // On failure the server message is passed through textByKey and shown as a toast
                // on the main dispatcher, and the LiveData keeps its previous value.
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey(result.msg))
                }
            }
        }
    }

    fun resetPwd(phone: String, newPwd: String, confirmPwd: String) {
        viewModelScope.launch {
            resetPwdRoutine(phone, newPwd, confirmPwd, this@AccountViewModel)
        }
    }

    fun loginResetPwd(verifyCode: String, password: String, newPassword: String, confirmPassword: String) {
        viewModelScope.launch {
            loginResetPwdRoutine(verifyCode, password, newPassword, confirmPassword, this@AccountViewModel)
        }
    }

    fun getLoginChangePwdAuthCode(phone: String) {
        viewModelScope.launch {
            getLoginChangePwdAuthCodeRoutine(phone, this@AccountViewModel)
        }
    }

    fun logout() {
        viewModelScope.launch {
            // Only code 0 posts true. Any other result posts nothing and shows no message, so
            // observers never receive false.
            val result = apiCall { logoutRequest() }
            if (result.code == 0) {
                logoutLivaData.postValue(true)
            }
        }
    }

    fun deleteAccount() {
        viewModelScope.launch {
            // Success is judged by result code 0, the same check logout uses.
            val result = apiCall { deleteAccountRequest() }
            if (result.code == 0) {
                deleteAccountLivaData.postValue(true)
            }
            // The result is logged whether or not the deletion succeeded.
            log(result.toString())
        }
    }
}

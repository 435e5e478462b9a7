/*
 * Loads startup data for the welcome screen and the current user's profile, passing each result to
 * a local JSON helper. Both methods run their request in viewModelScope through apiCall and share
 * no state in this class.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.UserInfo
import com.allevia.kidbreath.utils.encodeTranslationMap
import com.allevia.kidbreath.utils.encodeUserInfo
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.launch

class WelcomeViewModel(application: Application) : BaseViewModel(application) {

    /** 启动页初始化接口*/
    val getAppInitDataLivaData = MutableLiveData<Int>()

    fun getAppInitData() {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getAppInitData(
                    AppUtils.getAppVersionCode(),
                    getLocalLanguage()
                )
            }
            // The code is posted whether or not the call succeeded, so the observer decides what a
            // failure means. Non-null data is passed to encodeTranslationMap even when the code is
            // not 0.
            getAppInitDataLivaData.postValue(result.code)
            result.data?.let {
                val json = GsonUtils.toJson(it)
                encodeTranslationMap(json)
            }
        }
    }

    /** 用户信息*/
    val userInfoDataLivaData = MutableLiveData<UserInfo>()

    fun getUserInfo() {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getUserInfo() }
            when (result.code) {
                0 -> {
                    result.data?.let {
                        // encodeUserInfo runs before postValue, and a code-0 response with null
                        // data neither encodes nor posts anything.
                        val json = GsonUtils.toJson(result.data)
                        encodeUserInfo(json)
                        userInfoDataLivaData.postValue(it)
                    }
                }
                // Unlike getAppInitData, only code 0 touches the data. 401 and other errors are
                // reported on the bus or as a toast instead.
                401 -> BusUtil.with("TokenKey").post(false)
                else -> toast(MyApplication.appContext, result.msg ?: textByKey("toast_CheckNetFail"))
            }
        }
    }
}

/*
 * Fetches user guide content for one module and hands it to observers through
 * userGuideDataLivaData. userGuideData runs the request in viewModelScope through apiCall, then
 * branches on the result code: 0 posts the returned map, 401 posts false on the "TokenKey" bus,
 * and any other code shows the server message or a localized network-failure toast.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.launch

class UserGuideViewModel(application: Application) : BaseViewModel(application) {


    /**
     *  用户手册
     */
    val userGuideDataLivaData = MutableLiveData<LinkedHashMap<String, String>>()
    fun userGuideData(module: String = "userGuide") {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getDynData(
                    AppUtils.getAppVersionCode(),
                    getLocalLanguage(),
                    module
                )
            }
            when (result.code) {
                0 -> {
                    // A code-0 response with null data posts nothing, so observers keep their
                    // previous value.
                    result.data?.let {
                        userGuideDataLivaData.postValue(it)
                    }
                }
                401 -> BusUtil.with("TokenKey").post(false)
                else -> toast(MyApplication.appContext, result.msg ?: textByKey("toast_CheckNetFail"))
            }
        }
    }


}

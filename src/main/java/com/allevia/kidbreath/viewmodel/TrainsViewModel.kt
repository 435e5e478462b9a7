/*
 * Loads a dynamic configuration module for the current app version code and local language. On
 * success it stores the payload as JSON through encodeDynTrains. A 401 code posts false on the
 * "TokenKey" bus channel. Any other code shows the server message, or a fallback text when that
 * message is null. Whatever the outcome, the map is then posted to dynTrainsDataLivaData.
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
import com.allevia.kidbreath.utils.encodeDynTrains
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast

import kotlinx.coroutines.launch

class TrainsViewModel(app: Application) : BaseViewModel(app) {

    val dynTrainsDataLivaData = MutableLiveData<LinkedHashMap<String, String>>()
    /**
     * The module defaults to "dynTrains", but callers may pass another module name.
     */
    fun dynTrainsData(module: String = "dynTrains") {
        viewModelScope.launch {
            val data = apiCall {
                HttpApi.retrofit().getDynData(
                    AppUtils.getAppVersionCode(),
                    getLocalLanguage(),
                    module
                )
            }
            when (data.code) {
                0 -> {
                    // If the data is null on code 0, nothing is stored.
                    data.data?.let {
                        encodeDynTrains(GsonUtils.toJson(it))
                    }
                }
                401 -> {
                    BusUtil.with("TokenKey").post(false)
                }
                else -> {
                    toast(MyApplication.appContext, data.msg ?: textByKey("toast_CheckNetFail"))
                }
            }

            // This runs after every branch, so observers also receive a possibly null map after a
            // 401 code or an error.
            dynTrainsDataLivaData.postValue(data.data)

        }

    }
}

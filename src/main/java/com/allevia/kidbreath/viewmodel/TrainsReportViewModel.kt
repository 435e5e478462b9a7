/*
 * Fetches a user's breath records for one mode and passes the payload to observers through
 * getBreathRecordsLivaData. The request runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. A code of 0 posts the data; any other code logs the result and shows a
 * network-error toast.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.GetBreathDataRequest
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainsReportViewModel(app: Application) : BaseViewModel(app) {

    val getBreathRecordsLivaData = MutableLiveData<Any>()
    /**
     * The mode is sent as its decimal string, so 2 becomes "2" in the request.
     */
    fun getBreathRecords(userId: String, mode: Int) {

        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getBreathRecord(
                    GetBreathDataRequest(
                        userId,
                        mode.toString()
                    )
                )
            }
            // Only this branch posts, so on failure observers keep the previous value.
            if (result.code == 0) {
                getBreathRecordsLivaData.postValue(result.data)
            } else {
                log("网络请求报错：login=====" + result.toString())
                // The toast is explicitly run on Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }

        }
    }
}

/*
 * Loads first-training status and today's tasks from the HTTP API on viewModelScope and posts them
 * to LiveData for observers. Each call posts whatever data its result carries, then shows a
 * network-error toast when the result code is non-zero.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.TodayTask
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TodayTaskViewModel(application: Application) : BaseViewModel(application) {
    val isFirstTrainingLivaData = MutableLiveData<Boolean>()
    val getTodayTaskData = MutableLiveData<ArrayList<TodayTask>>()


    fun isFirstTraining() {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().isFirstTraining() }
            // Posted before the code check, so observers get a value even when the call reports an
            // error.
            isFirstTrainingLivaData.postValue(result.data)
            if (result.code != 0) {
                // The toast is shown on the main thread.
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }

    }

    fun getTodayTask() {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getTodayTask() }
            val data = result.data
            // Unfinished tasks first, completed ones after them
            val list = if (data != null) {
                // Both filters keep the original order within each group; for example, [A done, B
                // open, C done] becomes [B, A, C].
                ArrayList(data.filter {
                    it.completed == false
                } + data.filter {
                    it.completed
                })
            } else {
                // Missing data is posted as null rather than an empty list.
                null
            }

            getTodayTaskData.postValue(list)
            if (result.code != 0) {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }


}

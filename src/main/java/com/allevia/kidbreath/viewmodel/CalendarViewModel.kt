/*
 * Fetches one year's practice records for a given mode on a coroutine and logs the returned data.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.utils.log
import kotlinx.coroutines.launch

class CalendarViewModel(application: Application) : BaseViewModel(application) {
    val practiceRecordLivaData = MutableLiveData<Any>()

    /**
     * 获取练习记录
     *
     * @param year 指定年的数据
     * @param mode 练习模式
     */
    fun getPracticeRecord(year: Int, mode: String) {
        // viewModelScope cancels this request when the ViewModel is cleared, so a late response is
        // never logged.
        viewModelScope.launch {
            val practiceRecordResponse = apiCall {
                HttpApi.retrofit().getPracticeRecord(year, mode)
            }
            // String interpolation logs a null payload as the text null instead of throwing.
            log("${practiceRecordResponse.data}")
        }
    }

}

/*
 * Fetches, saves and reshapes breath-practice data for the UI by calling the HttpApi service
 * inside viewModelScope coroutines. Each public method builds its request, runs it through
 * apiCall, and treats a result code of 0 as success. On success the payload goes to that method's
 * own LiveData through postValue. On any other code it shows a network-error toast on the main
 * thread, and the three fetch methods also log the result. getPracticeRecord also pads each
 * month's day list so that the days line up with weekday columns before it publishes the list.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.CalendarDay
import com.allevia.kidbreath.bean.CalendarMonth
import com.allevia.kidbreath.bean.GetBreathDataEntity
import com.allevia.kidbreath.bean.GetBreathDataRequest
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.utils.getMonthOneDayWeek
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreathDataViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the payload of each successful save, so observers are notified once per accepted
     * request.
     */
    val saveBreathDataLivaData = MutableLiveData<Any>()
    val getBreathLivaData = MutableLiveData<Any>()

    /**
     * Updated only when a successful response carries non-null data.
     */
    val getBreathRecordLivaData = MutableLiveData<List<GetBreathDataEntity>>()
    /**
     * Holds months whose day lists already include the leading blank days.
     */
    val practiceRecordLivaData = MutableLiveData<ArrayList<CalendarMonth>>()

    /**
     * Sends the request once and reports only the failure case to the user.
     */
    fun saveBreathData(saveBreathDataRequest: SaveBreathDataRequest) {
        viewModelScope.launch {
            val resultEntity =
                apiCall { HttpApi.retrofit().saveBreathData(saveBreathDataRequest) }
            if (resultEntity.code == 0) {
                saveBreathDataLivaData.postValue(resultEntity.data)
            } else {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    fun getBreathData(userId: String, mode: String) {
        viewModelScope.launch {
            val getBreathDataRequest = GetBreathDataRequest(userId, mode)
            val resultEntity =
                apiCall { HttpApi.retrofit().getBreathData(getBreathDataRequest) }
            if (resultEntity.code == 0) {
                // A successful response with null data still posts, so observers can receive null.
                getBreathLivaData.postValue(resultEntity.data)
            } else {
                log("网络请求报错：login=====${resultEntity}")
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    fun getBreathRecord(userId: String, mode: String) {
        viewModelScope.launch {
            val getBreathDataRequest = GetBreathDataRequest(userId, mode)
            val resultEntity =
                apiCall { HttpApi.retrofit().getBreathRecord(getBreathDataRequest) }
            if (resultEntity.code == 0) {
                // A null payload leaves the previous value in place and notifies no one.
                resultEntity.data?.let {
                    getBreathRecordLivaData.postValue(it)
                }
            } else {
                log("网络请求报错：login=====${resultEntity}")
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    fun getPracticeRecord(year: Int, mode: String) {
        viewModelScope.launch {
            val resultEntity =
                apiCall { HttpApi.retrofit().getPracticeRecord(year, mode) }
            if (resultEntity.code == 0) {
                resultEntity.data?.let {
                    // Drops the first element of the year's list before mapping the rest to
                    // months. An empty list stays empty.
                    val dataList = it.subList(minOf(1, it.size), it.size)
                    // monthIndex counts from 0, starting at the element after the dropped one, and
                    // is what getMonthOneDayWeek receives.
                    dataList.forEachIndexed { monthIndex, calendarMonthData ->
                        val firstDayWeek = getMonthOneDayWeek(year, monthIndex)
                        // Pad the month with empty days so its first day lands on the right weekday
                        for (i in 0 until firstDayWeek - 1) {
                            // Each insert goes at index 0, which shifts the real days right. This
                            // changes the same month objects held by the response list, because
                            // subList is a view of it.
                            dataList[monthIndex].days.add(0, CalendarDay(null, null))
                        }
                    }
                    // Copies the view into a new ArrayList that matches the LiveData type, while
                    // the month objects themselves are shared with the response.
                    practiceRecordLivaData.postValue(ArrayList(dataList))
                }
            } else {
                log("网络请求报错：login=====${resultEntity}")
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }
}

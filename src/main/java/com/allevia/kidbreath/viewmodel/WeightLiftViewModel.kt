/*
 * Runs three weight-lift server calls in viewModelScope coroutines and publishes their results
 * through MutableLiveData fields that a screen observes. Each call goes through apiCall and treats
 * code 0 as success. On any other code it logs the result and shows a localized network-error
 * toast on the main thread. Before posting, the calendar call reshapes its months by putting blank
 * days in front of each month's real days.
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
import com.allevia.kidbreath.bean.WeightLiftRequest
import com.allevia.kidbreath.bean.WeightLiftWeeks
import com.allevia.kidbreath.utils.getMonthOneDayWeek
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeightLiftViewModel(application: Application) : BaseViewModel(application) {

    val saveWeightLiftLivaData = MutableLiveData<Any>()
    fun saveWeightLift(request: WeightLiftRequest) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().saveWeightLift(request) }
            // The value is posted on every completion, before the code is checked, so observers
            // also get result.data when the save fails.
            saveWeightLiftLivaData.postValue(result.data)
            if (result.code != 0) {
                log("网络请求报错：saveBreathData=====$result")
                // Toasts must be shown from the main thread, while postValue can be called from
                // any thread.
                withContext(Dispatchers.Main) {
                    MyApplication.appContext.toast("dialog_CheckNetError".textByKey())
                }
            }
        }
    }

    val getWeightLiftForWeekChartLivaData = MutableLiveData<WeightLiftWeeks>()
    fun getWeightLiftForWeekChart(year: Int) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getWeightLiftForWeekChart(year) }
            if (result.code == 0) {
                // Nothing is posted on failure, so observers keep whatever chart they had before.
                getWeightLiftForWeekChartLivaData.postValue(result.data)
            } else {
                log("网络请求报错：login=====$result")
                withContext(Dispatchers.Main) {
                    MyApplication.appContext.toast("dialog_CheckNetError".textByKey())
                }
            }
        }
    }

    val getWeightLiftForCalendarLivaData = MutableLiveData<ArrayList<CalendarMonth>>()
    fun getWeightLiftForCalendar(year: Int) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getWeightLiftForCalendar(year) }
            if (result.code == 0) {
                val datas = result.data
                if (datas != null) {
                    // The first server entry is skipped; an empty datas stays empty. Both sublists
                    // are views over datas, so padding added through
                    // cmArrayList shows up in calendarMonthList and datas too.
                    val cmArrayList = datas.subList(minOf(1, datas.size), datas.size)
                    // This second view over the same range only drives the loop, and its indices
                    // match those of cmArrayList.
                    val calendarMonthList = datas.subList(minOf(1, datas.size), datas.size)
                    calendarMonthList.forEachIndexed { index, _ ->
                        val month = index//下标，代表月份
                        val dayDesire =
                            getMonthOneDayWeek(year, month) - 1//某个月第一天是星期几，我们规定星期天为上一周的最后一天，所以需要倒数一天
                        //在月首补空白日期，使日期向右移位
                        for (k in 0 until dayDesire) {
                            // Each insert at position 0 pushes the real days one step right, so a
                            // dayDesire of 3 puts three CalendarDay(null, null) entries before the
                            // first real day.
                            cmArrayList[index].days.add(0, CalendarDay(null, null))
                        }
                    }
                    // Copies the sublist view into a standalone ArrayList to match the LiveData
                    // type, though the month objects inside are still shared with datas.
                    val cmArrayList2 = ArrayList(cmArrayList)
                    getWeightLiftForCalendarLivaData.postValue(cmArrayList2)
                }
            } else {
                log("网络请求报错：login=====$result")
                withContext(Dispatchers.Main) {
                    MyApplication.appContext.toast("dialog_CheckNetError".textByKey())
                }
            }
        }
    }

}

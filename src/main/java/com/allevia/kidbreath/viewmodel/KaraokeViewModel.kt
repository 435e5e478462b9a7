/*
 * Loads a year's calendar and weekly chart data through apiCall and publishes the results in
 * LiveData. The calendar result drops its first month entry and pads each remaining month with
 * blank days before posting. A nonzero result code shows a network-error toast on the main thread
 * instead.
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
import com.allevia.kidbreath.bean.WeightLiftWeeks
import com.allevia.kidbreath.utils.getMonthOneDayWeek
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KaraokeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Gets a value only when the response code is 0 and the data is not null; otherwise nothing is
     * posted.
     */
    val getKaraokeForCalendarLivaData = MutableLiveData<ArrayList<CalendarMonth>>()

    fun getKaraokeForCalendar(
        year: Int
    ) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getKaraokeForCalendar(year) }
            if (result.code == 0) {
                result.data?.let {
                    //去除返回的数据中第一个元素
                    val months = it.subList(minOf(1, it.size), it.size)
                    // months is a view over it, so index 0 here is it[1]. An empty list stays
                    // empty.
                    it.subList(minOf(1, it.size), it.size).forEachIndexed { index, _ ->
                        //按当月1号的星期向前填充空白日期
                        repeat(getMonthOneDayWeek(year, index) - 1) {
                            // Each blank goes in at position 0, so all padding sits before day 1.
                            // A week value of 4 gives three blanks, and values of 1 or less add
                            // none. Writes reach the same month objects held in it.
                            months[index].days.add(0, CalendarDay(null, null))
                        }
                    }
                    // Copies the sublist view into a new ArrayList to match the LiveData type.
                    getKaraokeForCalendarLivaData.postValue(ArrayList(months))
                }
            } else {
                log("网络请求报错：login=====${result}")
                withContext(Dispatchers.Main){
                    toast(MyApplication.appContext,textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    val getKaraokeForWeekChartLivaData = MutableLiveData<WeightLiftWeeks>()

    fun getKaraokeForWeekChart(year: Int) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getKaraokeForWeekChart(year) }
            if (result.code == 0) {
                // Posts data as is, so a null body still reaches observers.
                getKaraokeForWeekChartLivaData.postValue(result.data)
            } else {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

}

/*
 * Wraps the app's HTTP calls for saving vital-capacity readings, fetching history and updating the
 * user profile, and also runs a one-second countdown timer. Each network method launches a
 * coroutine in viewModelScope, sends the call through apiCall and posts the result to its own
 * LiveData. Most of them show a toast when the response code is not 0. The countdown shares
 * isRunning, isFinished and countDownValue with its control methods. startCountdown owns the
 * single timerJob, pauseCountdown only clears isRunning so the loop exits at its next check, and
 * resumeCountdown restarts the timer from the last published value.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.LungsHistoryEntity
import com.allevia.kidbreath.bean.UpdateUserInfoRequest
import com.allevia.kidbreath.bean.VitalCapacityRequest
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VitalCapacityViewModel(application: Application) : BaseViewModel(application){
    private var timerJob: Job? = null
    val saveLungsLivaData = MutableLiveData<Any?>()
    val getHistoryByDays30LivaData = MutableLiveData<LungsHistoryEntity>()
    val getHistoryByDays90LivaData = MutableLiveData<LungsHistoryEntity>()
    val getHistoryToWeeksLivaData = MutableLiveData<FloatArray>()
    val updateUserInfoLivaData = MutableLiveData<Any?>()
    var hasSetData = true
    val countDownValue = MutableLiveData<Int>() // 当前倒计时秒数
    var isRunning = MutableLiveData<Boolean>() // 倒计时运行状态
    var isFinished = MutableLiveData<Boolean>(true) // 倒计时完成标志

    fun saveLungs(request: List<VitalCapacityRequest>) {
        viewModelScope.launch {
            log("request.size=========" + request.size)
            val response = apiCall {
                HttpApi.retrofit().saveLungs( request)
            }
            // The data is posted before the code is checked, so observers receive response.data on
            // failure as well as on success.
            saveLungsLivaData.postValue(response.data)
            if(response.code != 0){
                withContext(Dispatchers.Main){
                    toast(MyApplication.appContext,textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    fun getHistoryByDays(days: Int) {
        viewModelScope.launch {
            val response = apiCall {
                HttpApi.retrofit().getHistoryByDays(days)
            }
            // Only the 30-day and 90-day ranges have a LiveData, so any other days value, or null
            // data, posts nothing, although a nonzero code still shows the toast.
            if(days == day30) {
                response.data?.let { getHistoryByDays30LivaData.postValue(it) }
            }
            if (days == day90){
                response.data?.let { getHistoryByDays90LivaData.postValue(it) }
            }
            if(response.code != 0){
                withContext(Dispatchers.Main){
                    toast(MyApplication.appContext,textByKey("VC_Report_History_NoData"))
                }
            }
        }
    }

    fun getHistoryToWeeks(year: Int) {
        viewModelScope.launch {
            val response = apiCall {
                HttpApi.retrofit().getHistoryToWeeks(year)
            }
            // 空值按 0 处理
            response.data?.apply {
                // A weekly list of 1.5, null, 2.0 becomes the array 1.5, 0.0, 2.0, so every week
                // keeps its position.
                getHistoryToWeeksLivaData.postValue(map { it ?: 0f }.toFloatArray())
            }
            if(response.code != 0){
                withContext(Dispatchers.Main){
                    toast(MyApplication.appContext,textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    fun updateUserInfo(id: String,gender: String,birth: String){
        viewModelScope.launch {
            val response = apiCall {
                HttpApi.retrofit().updateUserInfo(UpdateUserInfoRequest(id,
                    gender = gender,birthday = birth))
            }
            if(response.code == 0){
                updateUserInfoLivaData.postValue(response.data)
            }else{
                // Posting null on failure lets observers tell a failed update apart from a
                // successful one.
                updateUserInfoLivaData.postValue(null)
                toast(MyApplication.appContext,response.msg ?: textByKey("dialog_CheckNetError"))
            }
        }
    }

    /**
     * 开始/启动倒计时
     * @param totalSeconds 总秒数，默认30秒
     */
    fun startCountdown(totalSeconds: Int = 30) {
        stopCountdown() // 停止现有定时器
        isRunning.value = true
        isFinished.value = false
        countDownValue.value = totalSeconds

        // With 30 seconds the loop publishes 30 down to 0, which is 31 values one second apart,
        // and marks the countdown finished one second after 0 is shown.
        timerJob = viewModelScope.launch {
            for (second in totalSeconds downTo 0) {
                // isRunning was set just above, so it is non-null here. After a pause the loop
                // only sees false once the current one-second delay ends, then exits and leaves
                // countDownValue at the last second shown.
                if (!isRunning.value!!) break // 检查是否暂停
                countDownValue.value = second
                delay(1000) // 每秒更新一次

                // 倒计时完成
                if (second == 0) {
                    isFinished.value = true
                    isRunning.value = false
                }
            }
        }
    }

    /**
     * 暂停倒计时
     */
    fun pauseCountdown() {
        isRunning.value = false
    }

    /**
     * 恢复倒计时（仅恢复暂停后的状态，非从头开始）
     */
    fun resumeCountdown() {
        isRunning.value = true
        // The timer restarts from the stored value, so a pause at 17 resumes at 17. If the value
        // is 0 or unset, only the flag changes and no timer runs.
        countDownValue.value?.let { if (it > 0) startCountdown(it) }
    }

    /**
     * 停止倒计时
     */
    fun stopCountdown() {
        // Cancelling ends the running loop during its delay, so isFinished and countDownValue keep
        // their last values.
        timerJob?.cancel()
        isRunning.value = false
    }

    /**
     * 重置倒计时（回到初始状态）
     * @param totalSeconds 可选的初始总秒数
     */
    fun resetCountdown(totalSeconds: Int = 30) {
        stopCountdown()
        countDownValue.value = totalSeconds
        // isRunning stays false here, so a new countdown begins only when startCountdown is
        // called.
        isFinished.value = false
    }

    companion object {
        const val day30 = 30
        const val day90 = 90
    }

}

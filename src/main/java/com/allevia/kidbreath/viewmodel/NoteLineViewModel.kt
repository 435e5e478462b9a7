/*
 * Sends a karaoke save request on the view model's coroutine scope and reports the outcome: a zero
 * result code posts the returned data to observers, and any other code shows a localized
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
import com.allevia.kidbreath.bean.KaraokeRequest
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteLineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Observers receive response data only after a save whose result code is 0; failures post
     * nothing here.
     */
    val saveKaraokeLivaData = MutableLiveData<Any>()

    fun saveKaraoke(request: KaraokeRequest) {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().saveKaraoke(request) }

            if (result.code == 0) {
                saveKaraokeLivaData.postValue(result.data)
            } else {
                withContext(Dispatchers.Main) {
                    MyApplication.appContext.toast(textByKey("dialog_CheckNetError"))
                }
            }
        }
    }
}

/*
 * Sends a karaoke save request for FluteViewModel and posts the server's data into its
 * saveKaraokeLivaData; a nonzero code shows a network-error toast on the main thread.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.KaraokeRequest
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends, so the caller supplies the coroutine scope.
 */
suspend fun FluteViewModel.saveKaraokeBody(
    request: KaraokeRequest
) {
    val result = apiCall { HttpApi.retrofit().saveKaraoke(request) }
    if (result.code == 0) {
        saveKaraokeLivaData.postValue(result.data)
    } else {
        withContext(Dispatchers.Main) {
            toast(MyApplication.appContext,textByKey("dialog_CheckNetError"))
        }
    }
}

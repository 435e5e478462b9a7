/*
 * Sends a karaoke request through the shared Retrofit client's saveKaraoke call and returns its
 * response.
 */
package com.allevia.kidbreath.viewmodel

import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.bean.KaraokeRequest

suspend fun saveKaraokeRequest(request: KaraokeRequest): ResponseResult<Any>{
    return HttpApi.retrofit().saveKaraoke(request)
}

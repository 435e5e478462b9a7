/*
 * Requests the karaoke music list for this app version code and the local language.
 */
package com.allevia.kidbreath.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.utils.getLocalLanguage
import java.util.ArrayList

/**
 * Exceptions from the call are not caught here.
 */
suspend fun getKaraokeList(): ResponseResult<ArrayList<KaraokeMusic>> {
    return HttpApi.retrofit().getFluteMidi(AppUtils.getAppVersionCode(), getLocalLanguage())
}

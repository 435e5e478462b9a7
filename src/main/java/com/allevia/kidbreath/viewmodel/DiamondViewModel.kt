/*
 * Sends game-session requests for a user id to a fixed HTTP server. login asks the server to open
 * a game and quitGame asks it to close one, each posting its outcome to its own LiveData for
 * observers. putBle forwards a breath message and reports nothing back.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiamondViewModel(application: Application) : BaseViewModel(application) {
    val requestOpenGameLivaData = MutableLiveData<Boolean>()
    val quitGameLivaData = MutableLiveData<Int>()
    fun login(uuid: Int) {
        viewModelScope.launch {
            // The name falls back from realname to username to phone, then "test" when all are
            // null or userInfo is null.
            val username = userInfo?.realname ?: userInfo?.username ?: userInfo?.phone ?: "test"
            val rsp = apiCall2 {
                HttpApi.retrofit("http://203.0.113.10:8199/").gameLogin(uuid, username, 3)
            }
            try {
                val json = rsp.data?.body()?.string()
                // A null body, non-JSON text or a missing "code" throws here, so the catch posts
                // false; only a code of exactly 200 gives true.
                val code = JsonParser.parseString(json).asJsonObject.get("code").asInt
                requestOpenGameLivaData.value = code == 200
            } catch (e: Exception) {
                requestOpenGameLivaData.value = false
            }
        }
    }

    fun quitGame(uuid: Int) {
        viewModelScope.launch {
            val rsp = apiCall2 {
                HttpApi.retrofit("http://203.0.113.10:8199/").quitGame(uuid.toString())
            }
            log("aaaaaaaaaa===========${rsp.data}")
            if (rsp.data?.isSuccessful == true) {
                val json = rsp.data?.body()?.string()
                // The body is matched as raw text: "0" posts 0, "1" posts 1, and any other text or
                // a null body posts -1.
                when (json) {
                    "0" -> {
                        quitGameLivaData.postValue(0)
                    }

                    "1" -> {
                        quitGameLivaData.postValue(1)
                    }

                    else -> {
                        quitGameLivaData.postValue(-1)
                    }
                }
            } else {
                // A failed or missing response posts 1, the same value as a "1" body, then shows a
                // toast on the main thread.
                quitGameLivaData.postValue(1)
                withContext(Dispatchers.Main) {
                    MyApplication.appContext.toast(textByKey("toast_CheckNetFail"))
                }
            }
        }
    }

    fun putBle(msg: String, uuid: Int, hole: Int) {
        // A hole of zero or less returns before any coroutine or request starts.
        if (hole <= 0) return
        viewModelScope.launch {
            val rsp = apiCall2 { HttpApi.retrofit("http://203.0.113.10:8199/").sendBreathToGame(msg, uuid, hole) }
        }
    }
}

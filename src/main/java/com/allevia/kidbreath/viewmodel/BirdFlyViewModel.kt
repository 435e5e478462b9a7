/*
 * Runs the game-session requests to an HTTP game server: logging in, forwarding breath messages
 * and quitting, each launched in viewModelScope through apiCall2. Login and quit outcomes reach
 * observers through the two LiveData fields, while breath messages produce no observable result.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonParser
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BirdFlyViewModel(application: Application) : BaseViewModel(application) {
    val requestOpenGameLivaData = MutableLiveData<Boolean>()
    val quitGameLivaData = MutableLiveData<Int>()

    fun login(uuid:Int){
        viewModelScope.launch {
            // Picks the first non-null of real name, user name and phone, falling back to "test";
            // getUserInfo may be called up to three times.
            val userName = getUserInfo()?.realname ?: getUserInfo()?.username ?: getUserInfo()?.phone ?: "test"
            val respon = apiCall2 {
                HttpApi.retrofit("http://api.example:8189/").gameLogin(uuid,userName)
            }
            try {
                // Emits true only when the body parses as a JSON object whose "code" is 200; an
                // empty or non-object body throws and ends in the catch as false.
                requestOpenGameLivaData.value = JsonParser.parseString(
                    respon.data?.body()?.string() ?: ""
                ).asJsonObject["code"].asInt == 200
            }catch (error:Exception){
                requestOpenGameLivaData.value = false
            }
        }

    }

    fun quitGame(uuid: Int){
        viewModelScope.launch {
            val result = apiCall2 {
                HttpApi.retrofit("http://api.example:8189/").quitGame(uuid.toString())
            }
            if (result.data?.isSuccessful == true) {
                // Maps the raw body text: "0" gives 0, "1" gives 1, anything else (including a
                // null body) gives -1.
                when (result.data?.body()?.string()) {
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
                // An unsuccessful or missing response posts 1, the same value as a "1" body, then
                // shows the network-failure toast on the main thread.
                quitGameLivaData.postValue(1)
                withContext(Dispatchers.Main) {
                    toast(
                        MyApplication.appContext,
                        textByKey("toast_CheckNetFail")
                    )
                }
            }
        }
    }

    fun putBle(msg:String,uuid:Int,hole:Int){
        // The response is not inspected, so callers get no success or failure signal.
        viewModelScope.launch {
            val result = apiCall2 {
                HttpApi.retrofit("http://api.example:8189/").sendBreathToGame(msg, uuid, hole)
            }
        }
    }

}

/*
 * Connects a fishing game to a game server over HTTP. It can log the user in, end the game session
 * and send breath readings, all keyed by the player's uuid. Each call is launched in
 * viewModelScope and wrapped in apiCall2. Login and quit results reach observers through the two
 * LiveData fields.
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
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.userInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

class FishingViewModel(application: Application): BaseViewModel(application) {

    /**
     * Holds true only when the login reply parses as a JSON object whose "code" is 200. A missing
     * body or any parse error gives false.
     */
    val requestOpenGameLivaData = MutableLiveData<Boolean>()
    /**
     * Holds 0 or 1 when the server body is exactly "0" or "1", and -1 for any other body. It is
     * also set to 1 when the request fails or is unsuccessful.
     */
    val quitGameLivaData = MutableLiveData<Int>()

    fun login(uuid: Int) {
        viewModelScope.launch {
            // Uses realname, then username, then phone, and finally "test" when userInfo is null
            // or all three are null.
            val username = userInfo?.realname ?: userInfo?.username ?: userInfo?.phone ?: "test"
            val data = apiCall2{
                HttpApi.retrofit("http://203.0.113.10:8199/").gameLogin(uuid, username, 2)
            }

            try{
                val resp = data.data?.body()?.string()
                val jResp = JsonParser.parseString(resp).asJsonObject
                val code = jResp.get("code").asInt
                requestOpenGameLivaData.value = (code == 200)
            }catch (e: Exception){
                requestOpenGameLivaData.value = false
            }
        }
    }

    fun quitGame(uuid: Int) {
        viewModelScope.launch {
            val data = apiCall2{
                HttpApi.retrofit("http://203.0.113.10:8199/").quitGame(uuid.toString())
            }
            log("aaaaaaaaaa===========${data.data}")
            // The body is read only when a response exists and its HTTP status is 2xx.
            if(data.data !=null && (data.data as Response<okhttp3.ResponseBody>).isSuccessful){
                val resp = data.data?.body()?.string()
                if (resp == "0") {
                    quitGameLivaData.postValue(0)
                }else if (resp == "1") {
                    quitGameLivaData.postValue(1)
                } else { //错误
                    quitGameLivaData.postValue(-1)
                }
            }else{  //用户退出时可能网络中断
                // A failed request is reported as the same 1 outcome as the reply "1", and a
                // network-failure toast is shown on the main thread.
                quitGameLivaData.postValue(1)
                withContext(Dispatchers.Main){
                    toast(MyApplication.appContext, textByKey("toast_CheckNetFail"))
                }
            }
        }
    }

    fun putBle(msg: String, uuid: Int, hole: Int) {
        viewModelScope.launch {
            // The reply is discarded, so nothing is updated for observers and failures go
            // unreported.
            apiCall2{
                HttpApi.retrofit("http://203.0.113.10:8199/").sendBreathToGame(msg, uuid, hole)
            }
        }
    }

}

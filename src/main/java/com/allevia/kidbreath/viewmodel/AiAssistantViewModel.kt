/*
 * Backs the AI assistant screen. Each of the three methods launches a coroutine in the ViewModel's
 * scope, sends one request through the shared Retrofit client wrapped by apiCall, and on a result
 * code of 0 posts the returned data to its own LiveData. Any other code shows the same
 * network-error toast and leaves that LiveData untouched, so observers keep the last good value.
 * The methods share no state and may overlap, and results post in completion order.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.ChatItem
import com.allevia.kidbreath.bean.NuiTokenEntity
import com.allevia.kidbreath.bean.PageEntity
import com.allevia.kidbreath.bean.Role
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiAssistantViewModel(application: Application) : BaseViewModel(application) {
    val getChatHistoryLivaData = MutableLiveData<ArrayList<ChatItem>?>()
    /**
     * Sends the page number and size into PageEntity unchecked, and logs code, message, data and
     * paging info before the result is tested.
     */
    fun getChatHistory(currentPage: Int, pageSize: Int) {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getChatHistory(
                    PageEntity(
                        currentPage,
                        pageSize
                    )
                )
            }
            log("code===" + result.code)
            log("msg===" + result.msg)
            log(
                "data===" + result.data,
                isConfig = true
            )
            log("page===" + result.page)
            if (result.code == 0) {
                // postValue hands the list to observers on the main thread; if several posts land
                // before delivery, only the last one arrives.
                getChatHistoryLivaData.postValue(result.data)
            } else {
                // Shows the toast on the main thread, with its text looked up by key.
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    val askChatBotLivaData = MutableLiveData<ChatItem?>()
    fun askChatBot(content: String) {
        viewModelScope.launch {
            // Wraps the user's text in a ChatItem tagged with the UserAsk role; the reply ChatItem
            // is what gets posted.
            val result = apiCall { HttpApi.retrofit().askChatBot(ChatItem(Role.UserAsk.value,content)) }
            if (result.code == 0) {
                askChatBotLivaData.postValue(result.data)
            } else {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }

    val getAccessTokenLivaData = MutableLiveData<NuiTokenEntity>()

    fun getAccessToken() {
        viewModelScope.launch {
            val result = apiCall { HttpApi.retrofit().getAccessToken() }
            if (result.code == 0) {
                // Posts result.data as returned, without a null check, even though the LiveData is
                // declared non-null.
                getAccessTokenLivaData.postValue(result.data)
            } else {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }


}

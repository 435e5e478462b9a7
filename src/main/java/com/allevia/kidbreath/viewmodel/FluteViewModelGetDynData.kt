/*
 * Loads a module's dynamic entries from the server and builds a FluteEntity for each one,
 * downloading its video, background midi and flute midi in parallel. On code 0 the built list is
 * stored as JSON under "FluteFiles" and the stored entities are posted. On failure, a 401 posts
 * false on the "TokenKey" bus and any other code shows a toast. The stored entities are posted on
 * the failure path too, so observers get a value either way.
 */
package com.allevia.kidbreath.viewmodel

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.FluteEntity
import com.allevia.kidbreath.utils.encodeBeanListByKey
import com.allevia.kidbreath.utils.getFluteEntities
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetches the module's entries from the server, as the view model's getDynData asks.
 */
suspend fun fluteDynDataRequest(module: String): ResponseResult<LinkedHashMap<String, String>> =
    HttpApi.retrofit().getDynData(AppUtils.getAppVersionCode(), getLocalLanguage(), module)

suspend fun FluteViewModel.loadDynData(module: String) {
    val resp: ResponseResult<LinkedHashMap<String, String>> = apiCall { fluteDynDataRequest(module) }
    if (resp.code == 0) {
        // Example: "[a,b.mp4,c.mid,d.mid]" gives a name plus three file names; null data leaves
        // the list null.
        val listFluteEntity = resp.data?.entries?.map { entry ->
            // Each value is a bracketed, comma-separated list of file names
            val musicList = entry.value.replace("[", "")
                .replace("]", "").split(",")
            var midiVideo = ""
            var midiBgm = ""
            var fluteFile = ""

            // Waits for all three downloads; each writes its own variable, and a failure in one
            // cancels the others and is rethrown.
            coroutineScope {
                val video = async { mp4Task(musicList) { videoPath -> midiVideo = videoPath } }
                val bgm = async {
                    midBgmTask(musicList, this@loadDynData) { bgmPath -> midiBgm = bgmPath }
                }
                val flute = async {
                    midFluteTask(musicList, this@loadDynData) { flutePath -> fluteFile = flutePath }
                }
                video.await()
                bgm.await()
                flute.await()
            }

            // split always yields at least one element, so index 0 exists.
            FluteEntity(musicList[0], fluteFile, midiBgm, midiVideo)
        }
        // Cache the entries as JSON
        val s = GsonUtils.toJson(listFluteEntity)
        encodeBeanListByKey("FluteFiles", s)
        // Posts the reloaded cache, not listFluteEntity directly.
        getDynDataLivaData.postValue(getFluteEntities())
    } else {
        // Dynamic data retrieval failed
        if (resp.code == 401) {
            // Token rejected: notify the token listeners
            BusUtil.with("TokenKey").post(false)
        } else {
            MyApplication.appContext.toast(resp.msg ?: "toast_CheckNetFail".textByKey())
        }
        // Fall back to the cached entries
        getDynDataLivaData.postValue(getFluteEntities())
    }
}

/*
 * Fetches server-driven module data and update info and downloads files, publishing each result
 * through its own LiveData. dynHomeData caches a successful payload with encodeDynHome. getDynData
 * reads each map value as a bracketed comma list and starts a download for its second item.
 * downloadFile streams to a .tmp file in a per-type folder, renames it when done and posts
 * progress Triples. Any 401 posts false on the "TokenKey" bus channel.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.bean.ApkEntity
import com.allevia.kidbreath.utils.encodeDynHome
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.toast

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : BaseViewModel(application) {

    val dynHomeDataLivaData = MutableLiveData<LinkedHashMap<String, String>?>()
    val getDynDataLivaData = MutableLiveData<Any?>()
    val downloadFileLivaData = MutableLiveData<Triple<Long, Long, String>>()
    val getApkLivaData = MutableLiveData<ApkEntity?>()

    fun dynHomeData(module: String = "dynHome") {
        viewModelScope.launch {

            val apiResult = apiCall {
                HttpApi.retrofit().getDynData(AppUtils.getAppVersionCode(), getLocalLanguage(), module)
            }
            // Code 0 persists the map as JSON, 401 signals the token bus, and anything else toasts
            // the server message or a fallback text.
            when (apiResult.code) {
                0 -> {
                    apiResult.data?.let {
                        encodeDynHome(GsonUtils.toJson(it))
                    }
                }

                401 -> {
                    BusUtil.with("TokenKey").post(false)
                }

                else -> {
                    toast(
                        MyApplication.appContext,
                        apiResult.msg ?: textByKey("toast_CheckNetFail")
                    )
                }
            }

            // Reached for every code, so observers get the payload, possibly null, even after a
            // 401 or failure.
            dynHomeDataLivaData.postValue(apiResult.data)
        }
    }

    fun getDynData(module: String) {
        viewModelScope.launch {

            val apiResult = apiCall {
                HttpApi.retrofit().getDynData(AppUtils.getAppVersionCode(), getLocalLanguage(), module)
            }
            when (apiResult.code) {
                0 -> {
                    val entries = apiResult.data?.entries
                    val entries1 = entries?.map {
                        // A value such as "[a,b/c.mp4]" becomes ["a", "b/c.mp4"], so only
                        // "b/c.mp4" is downloaded. A value without a comma starts nothing.
                        val split = it.value.replace("[", "")
                            .replace("]", "")
                            .split(",")
                        // downloadFile only launches its own coroutine and returns, so this loop
                        // does not wait for the transfers, and the map is posted before they
                        // finish.
                        withContext(Dispatchers.IO) {
                            if (split.size > 1) {
                                downloadFile(split[1])
                            }
                        }
                    }
                    log("entries===$entries1")
                }

                401 -> {
                    BusUtil.with("TokenKey").post(false)
                    // Returning here means a 401 posts nothing to getDynDataLivaData, while other
                    // failures post null once.
                    return@launch
                }

                else -> {
                    getDynDataLivaData.postValue(null)
                    toast(
                        MyApplication.appContext,
                        apiResult.msg ?: textByKey("toast_CheckNetFail")
                    )
                    return@launch
                }
            }
            getDynDataLivaData.postValue(apiResult.data)
        }
    }

    /**
     * Files land in path/fileTag/fileName, and the default name is the text after the last "/" of
     * the URL.
     */
    fun downloadFile(
        fileUrl: String,
        path: String = filesDirPath(),
        fileName: String = fileUrl.substringAfterLast("/"),
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Extensions are matched with contains in this order, so "a.mp4.apk" goes to "video",
            // not "app".
            val fileTag = when {
                fileName.contains(".mp4") -> "video"
                fileName.contains(".apk") -> "app"
                fileName.contains(".mid") -> "mid"
                fileName.contains(".mp3") -> "mp3"
                else -> "other"
            }
            // Only the renamed final file counts as existing. A partial download left as .tmp does
            // not block a retry.
            if (FileUtils.isFileExists(path + "/" + fileTag + "/" + fileName)) {
                return@launch
            }
            val apiResult = apiCall2 {
                HttpApi.retrofit().downloadFile(fileUrl)
            }
            if (apiResult.data?.isSuccessful == true) {
                val resp = apiResult.data
                var fileCurrentLength = 0L
                // The expected total comes from apiResult.msg parsed as a Long, or 0 when msg is
                // null.
                val fileTotalLength = apiResult.msg?.toLong() ?: 0L
                resp?.body()?.let {
                    val `is` = it.byteStream()
                    if (null != `is`) {
                        val file = File(path + "/" + fileTag + "/")
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val fileCopy = File(file, fileName)
                        val fileTemp = File(file, "$fileName.tmp")
                        val fos = FileOutputStream(fileTemp)
                        try {
                            val buf = ByteArray(1024)
                            while (true) {
                                val count = `is`.read(buf)
                                if (count == -1) {
                                    break
                                }
                                // Each progress Triple is (bytes so far, expected total, final
                                // path). For example, it reads 1024 of 4096 after one full buffer.
                                fileCurrentLength += count
                                fos.write(buf, 0, count)
                                // The completed size is posted after the rename below.
                                if (fileCurrentLength != fileTotalLength) downloadFileLivaData.postValue(
                                    Triple(
                                        fileCurrentLength,
                                        fileTotalLength,
                                        path + "/" + fileTag + "/" + fileName
                                    )
                                )
                            }
                        } finally {
                            // Both streams close even if a read or write throws. The exception
                            // still propagates, so the rename and final post are skipped.
                            `is`.close()
                            fos.close()
                        }
                        fileTemp.renameTo(fileCopy)
                        // Posts the finished count once the file has its final name, so observers
                        // can open the path.
                        downloadFileLivaData.postValue(Triple(fileCurrentLength, fileTotalLength, path + "/" + fileTag + "/" + fileName))
                    }
                }
            }
        }
    }

    /**
     * Posts an ApkEntity only for a newer build. For example, server version 12 against installed
     * 11 posts it, while 11 against 11 posts null.
     */
    fun getApk() {
        viewModelScope.launch {
            val apiResult = apiCall {
                HttpApi.retrofit().getApk(getLocalLanguage())
            }
            // Null data means nothing to offer, so observers get null instead of waiting.
            if (apiResult.data == null) {
                getApkLivaData.postValue(null)
            }
            apiResult.data?.let {
                if (apiResult.code == 0 && it.versionNum > AppUtils.getAppVersionCode()) {
                    getApkLivaData.postValue(it)
                } else {
                    getApkLivaData.postValue(null)
                }
            }
        }
    }

}

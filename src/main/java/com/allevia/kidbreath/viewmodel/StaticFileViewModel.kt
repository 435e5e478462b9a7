/*
 * Fetches a map of static file URLs for the current app version code and language, stores it as
 * JSON through encodeStaticFilesMap, then starts one download per URL. getStaticFile posts the raw
 * response to staticFileLivaData and passes each map value to downloadFile. downloadFile runs on
 * the IO dispatcher inside viewModelScope. Each download streams into a temporary file, reports
 * progress through downloadFileLivaData and is renamed into place when the stream ends.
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
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.utils.encodeStaticFilesMap
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class StaticFileViewModel(application: Application) : BaseViewModel(application) {

    val staticFileLivaData = MutableLiveData<Any>()

    /**
     * Each progress post carries bytes written so far, the expected total (0 when unknown) and the
     * final destination path.
     */
    val downloadFileLivaData = MutableLiveData<Triple<Long, Long,String>>()

    fun getStaticFile() {
        viewModelScope.launch {
            val response = apiCall {
                HttpApi.retrofit().getStaticFile(AppUtils.getAppVersionCode(), getLocalLanguage())
            }
            staticFileLivaData.postValue(response)
            // Code 0 means the file map is usable, 401 posts false on the TokenKey bus, and any
            // other code shows the server message or a localized network-failure text.
            when (response.code) {
                0 -> {
                    val filesMap = response.data
                    filesMap?.let {
                        encodeStaticFilesMap(GsonUtils.toJson(it))
                        val job = ArrayList<Deferred<Unit>>()
                        filesMap.values.forEach {
                            job.add(
                                async {
                                    downloadFile(it)
                                }
                            )
                        }
                        // downloadFile only launches its own coroutine and returns, so this wait
                        // ends once every launch has started, not when the files are written.
                        job.awaitAll()
                    }
                }

                401 -> {
                    BusUtil.with<Boolean>("TokenKey").post(false)
                }

                else -> toast(
                    MyApplication.appContext,
                    response.msg ?: textByKey("toast_CheckNetFail")
                )
            }
        }
    }

    /**
     * With the defaults, a URL ending in /intro.mp4 is saved as intro.mp4 under
     * filesDirPath()/video.
     */
    fun downloadFile(fileUrl: String, path: String = filesDirPath(), fileName: String = fileUrl.substringAfterLast("/")) {
        viewModelScope.launch(Dispatchers.IO) {
            // Files are stored in a subfolder chosen by their type
            val subPath = if (fileName.contains(".mp4")){
                "video"
            }else if (fileName.contains(".apk")){
                "app"
            }else if (fileName.contains(".mid")){
                "mid"
            }else if (fileName.contains(".mp3")){
                "mp3"
            }else{
                "other"
            }
            // A file already at the final path counts as complete and is not fetched again.
            if (FileUtils.isFileExists("$path/$subPath/$fileName")){
                return@launch
            }
            val response = apiCall2 {
                HttpApi.retrofit().downloadFile(fileUrl)
            }
            response.data?.let {
                if (it.isSuccessful){
                    // The expected total length is read from response.msg, and a null msg gives 0.
                    val fileLength = response.msg?.toLong()?:0L
                    var loadedLength = 0L
                    val inputStream = it.body()?.byteStream()
                    inputStream?.let {
                        val file = File("$path/$subPath/")
                        if (!File("$path/$subPath/").exists()){
                            file.mkdirs()
                        }
                        val realFile = File(file,fileName)
                        // Bytes go to a .tmp sibling first, so the final name that the existence
                        // check relies on only appears after the whole stream is copied.
                        val tempFile = File(file,"$fileName.tmp")
                        FileOutputStream(tempFile).use { outputStream ->
                            inputStream.use {
                                val bytes = ByteArray(1024)
                                var length: Int
                                while (inputStream.read(bytes).also { length = it } != -1) {
                                    loadedLength += length
                                    outputStream.write(bytes, 0, length)
                                    // Progress is posted after every chunk of up to 1024 bytes.
                                    downloadFileLivaData.postValue(Triple(loadedLength,fileLength,"$path/$subPath/$fileName"))
                                }
                            }
                        }
                        tempFile.renameTo(realFile)
                    }

                }
            }
        }
    }

}

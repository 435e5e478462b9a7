/*
 * Fetches piano content from the server through HttpApi, caches the media files it references
 * under the app files directory, and publishes results through LiveData fields. getSongs and
 * getDynData call downloadFile for each remote path before they post or store their lists, so the
 * data arrives only after its files are on disk. getFilePath builds the same folder layout that
 * downloadFile writes, so stored entries point at the cached copies. A result code of 401 is
 * posted as false on the "TokenKey" bus instead of showing a toast.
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
import com.allevia.kidbreath.bean.PianoEntity
import com.allevia.kidbreath.bean.SaveBreathDataRequest
import com.allevia.kidbreath.bean.SongsEntity
import com.allevia.kidbreath.utils.encodeBeanListByKey
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.utils.toast
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PianoViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Receives the song list once every song file is downloaded, or null when a request fails with
     * a code other than 0 or 401.
     */
    val getSongsLivaData = MutableLiveData<ArrayList<SongsEntity>>()
    fun getSongs() {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getSongs(AppUtils.getAppVersionCode(), getLocalLanguage()) }
            when (result.code) {
                0 -> {
                    // Each songPath is downloaded in turn; downloadFile skips files already on
                    // disk, so a repeated call fetches only new songs.
                    val async = async(Dispatchers.IO) {
                        result.data?.forEach {
                            it.songs.forEach {
                                downloadFile(it.songPath) }
                        }
                        result.data
                    }
                    getSongsLivaData.postValue(async.await()) }
                401 -> { BusUtil.with("TokenKey").post(false) }
                else -> {
                    getSongsLivaData.postValue(null)
                    toast(MyApplication.appContext, result.msg ?: textByKey("toast_CheckNetFail")) } }
        }
    }
    val getDynDataLivaData = MutableLiveData<Any>()
    fun getDynData(module: String = "dynPianoSong") {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().getDynData(AppUtils.getAppVersionCode(), getLocalLanguage(), module) }
            when (result.code) {
                0 -> {
                    // Each value has its brackets removed and is split on commas, so
                    // "[Song,x/a.mid]" becomes ["Song", "x/a.mid"]: a name at index 0 and an
                    // optional file URL at index 1.
                    result.data?.map { entry ->
                        entry.value.replace("[","").replace("]","").split(",") }?.map {
                        withContext(Dispatchers.IO) { //下载文件
                            if (it.size>1) downloadFile(it[1])
                        }
                        // A value with no comma gives a PianoEntity with a null path, because
                        // getFilePath returns null for a null URL.
                        PianoEntity(it[0], getFilePath(if (it.size>1) it[1] else null))
                    }.let {
                        // The resulting list is serialized to JSON and stored under the
                        // "PianoSongs" key.
                        encodeBeanListByKey("PianoSongs", GsonUtils.toJson(it)) }
                }
                401 -> { BusUtil.with<Boolean>("TokenKey").post(false) }
                else -> {
                    getDynDataLivaData.postValue(null)
                    toast(MyApplication.appContext, result.msg ?: textByKey("toast_CheckNetFail")) } }
        }
    }

    /**
     * Rebuilds the path that downloadFile uses with its default arguments. The last URL segment
     * picks the folder by the first extension matched, in the order mp4, apk, mid, mp3, so
     * "x/a.mid" maps to filesDirPath() + "/mid/a.mid".
     */
    fun getFilePath(fileUrl: String?): String? {
        fileUrl ?: return null
        val fileName = fileUrl.substringAfterLast("/")
        val findFolderName = when{
            fileName.contains(".mp4") -> {"video"}
            fileName.contains(".apk") -> {"app"}
            fileName.contains(".mid") -> {"mid"}
            fileName.contains(".mp3") -> {"mp3"}
            else -> {"other"}
        }
        return filesDirPath() + "/$findFolderName/$fileName"
    }

    /**
     * Posts progress as a triple of bytes written so far, expected total and folder name, once
     * after each chunk.
     */
    val downloadFileLivaData = MutableLiveData<Triple<Long, Long, String>>()
    suspend fun downloadFile(
        fileUrl: String,
        path: String = filesDirPath(),
        fileName: String = fileUrl.substringAfterLast("/")) {
        // This returns once the file is written, so in getSongs the await waits for the downloads.
        withContext(Dispatchers.IO) {
            val findFolderName = when{
                fileName.contains(".mp4") -> {"video"}
                fileName.contains(".apk") -> {"app"}
                fileName.contains(".mid") -> {"mid"}
                fileName.contains(".mp3") -> {"mp3"}
                else -> {"other"}
            }
            // Only the final name is checked, so a ".part" file left by an interrupted download
            // does not count as complete.
            if (FileUtils.isFileExists("$path/$findFolderName/$fileName")) return@withContext  //文件存在就退出
            val result = apiCall2 { HttpApi.retrofit().downloadFile(fileUrl) }
            if (result.data?.isSuccessful == true) {
                // The expected total is parsed from result.msg and is 0 when that field is absent.
                val fileSize = result.msg?.toLong() ?: 0L
                var downloadSize = 0L
                var inputStream: InputStream?
                var outputStream: OutputStream
                var file: File?
                result.data?.body()?.byteStream().let { ins ->
                    inputStream = ins
                    inputStream?.let {
                        file = File("$path/$findFolderName/")
                        if (!File("$path/$findFolderName/").exists()) file!!.mkdirs()
                        // Bytes are written to "name.part" and renamed at the end, so the final
                        // name appears only after the whole stream has been read.
                        val partFile = File(file, "$fileName.part")
                        try {
                            outputStream = FileOutputStream(partFile)
                            try {
                                var data: Int
                                val buf = ByteArray(1024)
                                // Reads up to 1024 bytes per pass until read returns -1. The data
                                // variable holds the count actually read, which is the amount
                                // written and added to downloadSize.
                                while (-1 != (inputStream!!.read(buf).also { data = it })) {
                                    downloadSize += data
                                    outputStream.write(buf, 0, data)
                                    downloadFileLivaData.postValue(Triple(downloadSize, fileSize, findFolderName))
                                }
                            } finally {
                                outputStream.close()
                            }
                        } finally {
                            inputStream!!.close()
                        }
                        partFile.renameTo(File(file, fileName))
                    }
                }
            }
        }
    }

    val saveBreathDataLivaData = MutableLiveData<Any>()
    /**
     * On code 0 the server's data is posted. Any other code, 401 included, only shows the network
     * error toast on the main thread.
     */
    fun saveBreathData(request: SaveBreathDataRequest) {
        viewModelScope.launch {
            val result = apiCall {
                HttpApi.retrofit().saveBreathData(request)
            }
            if (result.code == 0) {
                saveBreathDataLivaData.postValue(result.data)
            } else {
                withContext(Dispatchers.Main) {
                    toast(MyApplication.appContext, textByKey("dialog_CheckNetError"))
                }
            }
        }
    }
}

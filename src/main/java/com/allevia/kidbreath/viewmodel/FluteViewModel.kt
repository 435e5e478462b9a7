/*
 * Fetches the karaoke song list, downloads each song's files off the main thread, and publishes
 * the result through LiveData, while a 401 reply is sent as false on the "TokenKey" bus channel.
 * Downloaded files go under a subdirectory picked from the file name's extension. downloadFile and
 * getFilePath share that naming rule, so a path from getFilePath points where a default-path
 * download was written. downloadFile skips files already present, streams into a temporary file
 * while posting progress, then renames it into place.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.HttpApi
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.apiCall2
import com.allevia.kidbreath.bean.FluteEntity
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.bean.KaraokeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class FluteViewModel(application: Application) : BaseViewModel(application) {
    val getKaraokeLivaData = MutableLiveData<ArrayList<KaraokeMusic>>()
    fun getKaraoke() {
        viewModelScope.launch {
            apiCall({ getKaraokeList() }).run {
                // Any other code leaves getKaraokeLivaData unchanged.
                when (code) {
                    0 -> {
                        // The songs' files are downloaded off the main thread before the list is
                        // posted.
                        async(Dispatchers.IO) {
                            return@async downloadKaraokeFiles(this@run, this@FluteViewModel)
                        }.apply {
                            // await suspends the launched coroutine until the IO download step
                            // returns, so the list is posted only after its files are handled.
                            getKaraokeLivaData.postValue(await())
                        }
                    }
                    401 -> {
                        BusUtil.with("TokenKey").post(false)
                    }
                }
            }
        }
    }


    /**
     * 下载动态数据
     *
     * @param module String
     */
    fun getDynData(module: String = "dynFlute") {
        viewModelScope.launch { loadDynData(module) }
    }

    val getDynDataLivaData = MutableLiveData<List<FluteEntity>>()

    /**
     * Holds bytes written so far, the expected total and the subdirectory name of the file in
     * progress.
     */
    val downloadFileLivaData = MutableLiveData<Triple<Long, Long, String>>()

    fun getFilePath(fileUrl: String?): String? {
        fileUrl?.let {
            val fileName = it.substringAfterLast("/")
            // Checks run in order on a substring match, e.g. "a/b/song.mid" gives fileName
            // "song.mid" and the path filesDirPath()/mid/song.mid.
            val subDir = when {
                fileName.contains(".mp4") -> {
                    "video"
                }
                fileName.contains(".apk") -> {
                    "app"
                }
                fileName.contains(".mid") -> {
                    "mid"
                }
                else -> {
                    "other"
                }
            }
            return "${filesDirPath()}/${subDir}/${fileName}"
        }
        // A null URL yields null instead of a path.
        return null
    }

    /**
     * 从url中提取出后缀作为文件名
     *
     * @param fileUrl String 文件的url
     * @param path String 下载路径
     * @param fileName String 最终的文件名
     *
     * Returns once the file is written (or already there), so callers can wait for it.
     */
    suspend fun downloadFile(fileUrl: String, path: String = filesDirPath(), fileName: String = fileUrl.substringAfterLast("/")) {
        withContext(Dispatchers.IO) {
            var subDir = ""
            // Mirrors getFilePath's rule, so with the default path both resolve to the same file.
            when {
                fileName.contains(".mp4") -> {
                    subDir = "video"
                }
                fileName.contains(".apk") -> {
                    subDir = "app"
                }
                fileName.contains(".mid") -> {
                    subDir = "mid"
                }
                else -> {
                    subDir = "other"
                }
            }
            //如果文件已经存在，则不下载
            if (FileUtils.isFileExists("$path/$subDir/$fileName")) {
                return@withContext
            }
            apiCall2({
                HttpApi.retrofit().downloadFile(fileUrl)
            }).apply {
                data?.let {
                    if (it.isSuccessful) {
                        var total = 0L
                        // The expected size is read from msg; when msg is null the total is 0, so
                        // progress consumers see 0 as the total.
                        val totalSize = msg?.toLong() ?: 0L
                        it.body()?.byteStream()?.let { inputStream ->
                            val file = File("$path/$subDir/")
                            if (!File("$path/$subDir/").exists()) {
                                file.mkdirs()
                            }
                            val targetFile = File(file, fileName)
                            // The temporary file lives in the target directory, so the rename
                            // stays within one directory and readers never see a partly written
                            // target.
                            val tempFile = File.createTempFile("dl_", ".tmp", file)
                            val fileOutputStream = FileOutputStream(tempFile)
                            try {
                                val buffer = ByteArray(1024)
                                while (true) {
                                    val readLen = inputStream.read(buffer)
                                    if (readLen == -1) break
                                    total += readLen
                                    fileOutputStream.write(buffer, 0, readLen)
                                    // Progress is posted after every chunk of up to 1024 bytes;
                                    // postValue may merge rapid updates so observers can skip
                                    // some.
                                    downloadFileLivaData.postValue(Triple(total, totalSize, subDir))
                                }
                                fileOutputStream.close()
                                tempFile.renameTo(targetFile)
                            } finally {
                                inputStream.close()
                                fileOutputStream.close()
                                // After a successful rename the temporary path no longer holds a
                                // file; after a failure this removes the partial data.
                                tempFile.delete()
                            }
                        }
                    }
                }
            }
        }
    }

    val saveKaraokeLivaData = MutableLiveData<Any>()

    /**
     * 保存卡拉OK
     */
    fun saveKaraoke(request: KaraokeRequest) {
        // saveKaraokeBody runs in viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            saveKaraokeBody(request)
        }
    }


}

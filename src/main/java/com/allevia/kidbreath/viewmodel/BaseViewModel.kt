/*
 * Maps download URLs to file paths inside the application's private files directory, putting each
 * kind of file in its own subfolder; subclasses inherit these helpers through the Application
 * context.
 */
package com.allevia.kidbreath.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    fun filesDirPath(): String {
        return this.getApplication<Application>().filesDir.path
    }

    /**
     * Keeps only the text after the last slash, so "x/y/game.apk" becomes filesDir +
     * "/app/game.apk"; a URL with no slash is used whole. No folder is created here.
     */
    fun getApkDirPath(apkUrl: String): String {
        return this.getApplication<Application>().filesDir.path + "/app/" + apkUrl.substringAfterLast(
            "/"
        )
    }

    fun getVideoPath(videoUrl: String): String {
        return this.getApplication<Application>().filesDir.path + "/video/" + videoUrl.substringAfterLast(
            "/"
        )
    }

    fun getMidPath(midUrl: String): String {
        return this.getApplication<Application>().filesDir.path + "/mid/" + midUrl.substringAfterLast(
            "/"
        )
    }

    fun getMp3Path(mp3Url: String): String {
        return this.getApplication<Application>().filesDir.path + "/mp3/" + mp3Url.substringAfterLast(
            "/"
        )
    }
}

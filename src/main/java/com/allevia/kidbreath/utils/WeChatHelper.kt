/*
 * Wraps the WeChat open SDK as a process-wide singleton. init creates and registers one IWXAPI
 * bound to the application context, and every other call goes through it, returning false when
 * init has not run. Image sharing first checks that WeChat is installed and that the file exists.
 * It then chooses a FileProvider content URI or a plain path according to the installed client's
 * supported API level, attaches a downsampled JPEG thumbnail and sends the request to chat or
 * timeline. Login sends an auth request with a fixed scope and state.
 */
package com.allevia.kidbreath.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream
import java.io.File

object WeChatHelper {
    const val APP_ID = "YOUR_WECHAT_APP_ID"
    const val AUTH_RESULT_EVENT = "wechat_auth_result"
    const val SHARE_RESULT_EVENT = "wechat_share_result"

    private var wxApi: IWXAPI? = null

    fun init(context: Context) {
        // Repeated calls keep the first instance, so registration happens once per process.
        if (wxApi != null) return
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply {
            registerApp(APP_ID)
        }
    }

    val api: IWXAPI? get() = wxApi

    /**
     * Also false when init has not been called, because a null api does not compare equal to true.
     */
    fun isWeChatInstalled(): Boolean = wxApi?.isWXAppInstalled == true

    fun login(): Boolean {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "kidbreath_wechat_login"
        }
        return wxApi?.sendReq(req) == true
    }

    fun shareImage(context: Context, imageFile: File, toTimeline: Boolean): Boolean {
        val api = this.api ?: return false
        if (!isWeChatInstalled() || !imageFile.exists()) return false

        // A failed URI lookup ends the share with false instead of falling back to the raw path.
        val imagePath = if (shouldUseFileProvider(api)) {
            getFileUri(context, imageFile) ?: return false
        } else {
            imageFile.absolutePath
        }

        val imageObj = WXImageObject().apply {
            this.imagePath = imagePath
        }
        val msg = WXMediaMessage().apply {
            mediaObject = imageObj
            title = "我的呼吸报告"
            description = "来自健齿 App"
            thumbData = buildThumbData(imageFile)
        }
        val req = SendMessageToWX.Req().apply {
            transaction = buildTransaction("img")
            message = msg
            scene = if (toTimeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        }
        return api.sendReq(req)
    }

    fun getFileUri(context: Context, file: File): String? {
        if (!file.exists()) return null
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        // The WeChat package can read the content URI only after this explicit read grant.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    /** WeChat versions from this SDK level on accept content:// URIs from a FileProvider. */
    fun shouldUseFileProvider(api: IWXAPI): Boolean =
        api.wxAppSupportAPI >= 0x27000D00

    fun buildThumbData(source: File): ByteArray {
        val options = BitmapFactory.Options().apply {
            inSampleSize = 8
        }
        // inSampleSize 8 decodes at one eighth of each dimension, so 1200x8000 becomes 150x1000. A
        // file that cannot be decoded yields an empty array.
        val sampled = BitmapFactory.decodeFile(source.absolutePath, options) ?: return ByteArray(0)
        return buildThumbData(sampled).also { sampled.recycle() }
    }

    fun buildThumbData(bitmap: Bitmap): ByteArray {
        val scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
        return ByteArrayOutputStream().use { output ->
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, output)
            // createScaledBitmap can return the input itself when the size already matches, so
            // only a separate copy is recycled and the caller's bitmap stays usable.
            if (scaled !== bitmap) {
                scaled.recycle()
            }
            output.toByteArray().take(32 * 1024).toByteArray()
        }
    }

    /**
     * Suffixes the type with the current epoch milliseconds, giving values of the form
     * img_<millis>.
     */
    private fun buildTransaction(type: String): String =
        "${type}_${System.currentTimeMillis()}"
}

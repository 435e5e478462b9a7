/*
 * Receives calls from the report page's JavaScript and forwards each one to the matching
 * constructor callback. Any Exception a callback throws is logged here instead of reaching the
 * page's script. WebView runs these methods off the main thread, so callbacks that touch views
 * must switch threads themselves.
 */
package com.allevia.kidbreath.bridge

import android.util.Log
import android.webkit.JavascriptInterface

/**
 * JavaScript bridge for the report page.
 */
class ReportJsBridge(
    private val onReportReadyCallback: () -> Unit,
    private val onCapturePreparedCallback: () -> Unit,
    private val onShareImageCallback: (String) -> Unit
) {
    @JavascriptInterface
    fun onReportReady() {
        try {
            onReportReadyCallback()
        } catch (e: Exception) {
            Log.e(TAG, "onReportReady failed", e)
        }
    }

    @JavascriptInterface
    fun onCapturePrepared() {
        try {
            onCapturePreparedCallback()
        } catch (e: Exception) {
            Log.e(TAG, "onCapturePrepared failed", e)
        }
    }

    @JavascriptInterface
    fun onShareImage(base64: String) {
        try {
            // The string is passed on unchanged, and decoding it is left to the callback.
            onShareImageCallback(base64)
        } catch (e: Exception) {
            Log.e(TAG, "onShareImage failed", e)
        }
    }

    companion object {
        private const val TAG = "ReportJsBridge"
    }
}

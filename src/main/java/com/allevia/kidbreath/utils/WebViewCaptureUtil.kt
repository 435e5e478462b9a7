/*
 * Renders a WebView into bitmaps, either the current viewport alone or a tall image stitched from
 * viewport-sized slices. The async full capture forces a software layer and an exact measured
 * size. For each slice it scrolls both the native view and the page's JavaScript, waits a fixed
 * delay on the main looper, then draws the slice into one composite at its offset. Layer type,
 * scroll position and viewport are restored before the completion or error callback runs. A
 * JavaScript snippet and its parser supply a CSS height, and finished bitmaps can be saved as PNG
 * files.
 */
package com.allevia.kidbreath.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import java.io.File

/**
 * 将 WebView 长内容分段绘制为位图。
 */
object WebViewCaptureUtil {

    /**
     * Prefers a page-defined getReportCaptureHeight, otherwise takes the largest of the document
     * and body scroll and offset heights, all in CSS pixels.
     */
    const val GET_DOCUMENT_HEIGHT_JS =
        """
        (function() {
          if (typeof window.getReportCaptureHeight === 'function') {
            return window.getReportCaptureHeight();
          }
          var body = document.body;
          var html = document.documentElement;
          return Math.max(
            html ? html.scrollHeight : 0,
            body ? body.scrollHeight : 0,
            html ? html.offsetHeight : 0,
            body ? body.offsetHeight : 0
          );
        })();
    """

    fun parseJsNumber(result: String?): Float? {
        // Results arrive as JSON text, so the literal null maps to null and a quoted "1234" is
        // unquoted to 1234f. Any non-numeric text also gives null.
        if (result.isNullOrBlank() || result == "null") return null
        return result.trim().removeSurrounding("\"").toFloatOrNull()
    }

    /**
     * Caps composite height in device pixels; at 1080 px wide in ARGB_8888 that is 1080 × 12000 ×
     * 4 bytes, about 52 MB.
     */
    private const val MAX_CAPTURE_HEIGHT = 12_000
    private const val SCROLL_SLICE_DELAY_MS = 150L
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 全屏分享截图：用 [cssContentHeight] 或 [WebView.getContentHeight] 拼长图。
     * 使用软件层绘制 + [WebView.enableSlowWholeDocumentDraw]。
     */
    fun captureFullWebViewAsync(
        webView: WebView,
        viewportHeight: Int,
        cssContentHeight: Float? = null,
        onComplete: (Bitmap) -> Unit,
        onError: (Throwable) -> Unit = { e -> throw e },
    ) {
        val originalLayerType = webView.layerType
        val originalScrollY = webView.scrollY

        // Restores scroll, viewport and layer type before the callback runs, so the callback sees
        // the WebView in its prior state.
        fun finish(block: () -> Unit) {
            webView.scrollTo(0, originalScrollY)
            restoreViewport(webView, viewportHeight)
            webView.setLayerType(originalLayerType, null)
            block()
        }

        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        try {
            WebView.enableSlowWholeDocumentDraw()
            restoreViewport(webView, viewportHeight)
            webView.scrollTo(0, 0)
            syncJsScroll(webView, 0)

            val width = webView.width.coerceAtLeast(1)
            val viewHeight = viewportHeight.coerceAtLeast(1)
            val density = webView.resources.displayMetrics.density
            val cssHeight = cssContentHeight ?: webView.contentHeight.toFloat()
            // CSS height times density, then clamped. At density 3, 3000 CSS px gives 9000, while
            // 5000 gives 15000 cut to 12000. Anything below the viewport is raised to it.
            val totalHeight = (cssHeight * density).toInt()
                .coerceIn(viewHeight, MAX_CAPTURE_HEIGHT)

            // After clamping, this holds only when the content fits in one viewport, so a single
            // slice is drawn after the same settle delay.
            if (totalHeight <= viewHeight) {
                mainHandler.postDelayed({
                    try {
                        val bitmap = captureVisibleSlice(webView, width, viewHeight)
                        finish {
                            onComplete(bitmap)
                        }
                    } catch (e: Throwable) {
                        finish { onError(e) }
                    }
                }, SCROLL_SLICE_DELAY_MS)
                return
            }

            val composite = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(composite)
            canvas.drawColor(Color.WHITE)

            captureScrollSlice(
                webView = webView,
                targetCanvas = canvas,
                width = width,
                totalHeight = totalHeight,
                viewHeight = viewHeight,
                offsetY = 0,
                onComplete = {
                    finish { onComplete(composite) }
                },
                onError = { e ->
                    finish { onError(e) }
                },
            )
        } catch (e: Throwable) {
            finish { onError(e) }
        }
    }

    /** 仅截取当前视口（显式指定高度） */
    fun captureVisibleWebView(webView: WebView, viewportHeight: Int): Bitmap {
        val originalLayerType = webView.layerType
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        try {
            restoreViewport(webView, viewportHeight)
            return captureVisibleSlice(
                webView,
                webView.width.coerceAtLeast(1),
                viewportHeight.coerceAtLeast(1),
            )
        } finally {
            // Runs even when the capture throws, so the layer type is never left as software.
            webView.setLayerType(originalLayerType, null)
        }
    }

    fun saveReportBitmap(context: Context, bitmap: Bitmap): File {
        val shareDir = File(context.getExternalFilesDir("shareData"), "report")
        shareDir.mkdirs()
        val output = File(shareDir, "report_${System.currentTimeMillis()}.png")
        output.outputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        }
        return output
    }

    private fun captureScrollSlice(
        webView: WebView,
        targetCanvas: Canvas,
        width: Int,
        totalHeight: Int,
        viewHeight: Int,
        offsetY: Int,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // Ends the chain. Each step recurses from a posted callback, so the call stack does not
        // grow with the number of slices.
        if (offsetY >= totalHeight) {
            onComplete()
            return
        }

        // Scrolls natively and in the page so the drawn frame shows this offset; the delayed post
        // gives the page time to render it.
        webView.scrollTo(0, offsetY)
        syncJsScroll(webView, offsetY)

        mainHandler.postDelayed({
            try {
                // Clips the final slice: with a total of 4500 and a viewport of 2000, slices are
                // taken at 0, 2000 and 4000, and the last is only 500 tall.
                val sliceHeight = minOf(viewHeight, totalHeight - offsetY)
                val slice = captureVisibleSlice(webView, width, sliceHeight)
                targetCanvas.drawBitmap(slice, 0f, offsetY.toFloat(), null)
                slice.recycle()
                captureScrollSlice(
                    webView,
                    targetCanvas,
                    width,
                    totalHeight,
                    viewHeight,
                    offsetY + viewHeight,
                    onComplete,
                    onError,
                )
            } catch (e: Throwable) {
                // An error ends the chain and no later slices are scheduled.
                onError(e)
            }
        }, SCROLL_SLICE_DELAY_MS)
    }

    private fun captureVisibleSlice(webView: WebView, width: Int, height: Int): Bitmap {
        val slice = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val sliceCanvas = Canvas(slice)
        // The white fill keeps areas the page leaves transparent from staying transparent in the
        // bitmap.
        sliceCanvas.drawColor(Color.WHITE)
        webView.draw(sliceCanvas)
        return slice
    }

    private fun syncJsScroll(webView: WebView, offsetPx: Int) {
        // Converts device pixels to CSS pixels, so 2000 px at density 2.5 scrolls the page to 800.
        val cssPx = offsetPx / webView.resources.displayMetrics.density
        webView.evaluateJavascript("window.scrollTo(0, $cssPx);", null)
    }

    private fun restoreViewport(webView: WebView, viewportHeight: Int) {
        val width = webView.width.coerceAtLeast(1)
        val height = viewportHeight.coerceAtLeast(1)
        // Forces the view to exactly its current width by viewportHeight, so draw renders that
        // height regardless of the earlier layout.
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        webView.layout(0, 0, width, height)
        webView.requestLayout()
    }
}

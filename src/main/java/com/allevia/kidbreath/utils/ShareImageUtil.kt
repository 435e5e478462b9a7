/*
 * Builds one share image from app artwork and an image sent by the H5 page. decodeBase64Bitmap
 * turns the page's base64 text into a Bitmap. composeWithAppDecor sizes an output bitmap from the
 * on-screen positions of root and myFrame. It then draws the background, the frame artwork, the
 * scaled H5 image and a corner sticker, in that order, so each layer covers the one before it. It
 * recycles every bitmap it created except the one it returns.
 */
package com.allevia.kidbreath.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.Base64
import android.view.View
import com.allevia.kidbreath.R
import kotlin.math.roundToInt

object ShareImageUtil {

    /**
     * 将 H5 返回的 base64 图片字符串解码为 bitmap。
     */
    fun decodeBase64Bitmap(base64: String): Bitmap? {
        // Drops any data-URI prefix, so "data:image/png;base64,AAAA" becomes "AAAA"; a string with
        // no comma is used whole.
        val payload = base64.substringAfter(",", base64)
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and this
        // method does not catch it.
        val imageBytes = Base64.decode(payload, Base64.DEFAULT)
        // Returns null when the bytes do not form a decodable image.
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * 组合分享图:
     * 1) 使用客户端框架与背景
     * 2) 仅将框内 H5 内容替换为 H5 分享图
     * 3) H5 图按框可用宽度自适应等比缩放
     * 4) 在 H5 图右上角叠加素材图
     */
    fun composeWithAppDecor(
        context: Context,
        root: View,
        myFrame: View,
        cl: View,
        h5Bitmap: Bitmap
    ): Bitmap {
        // Keeps every width at 1 or more, because Bitmap.createBitmap throws for zero width, for
        // example before the views are laid out.
        val scaleRootWidth = root.width.coerceAtLeast(1)
        // Clamps the frame width to the range 1..root width.
        val bigFrameWidth = myFrame.width.coerceAtLeast(1).coerceAtMost(scaleRootWidth)
        val contentWidth = resolveContentWidth(context, h5Bitmap.width, bigFrameWidth)

        val scaledH5 = scaleBitmapToWidth(h5Bitmap, contentWidth)

        val rootLocation = IntArray(2)
        val frameLocation = IntArray(2)
        root.getLocationInWindow(rootLocation)
        myFrame.getLocationInWindow(frameLocation)

        // Both offsets are measured from root's top-left corner, and negative values are clamped
        // to 0.
        val frameOffsetX = (frameLocation[0] - rootLocation[0]).coerceAtLeast(0)
        val contentOffsetY = (frameLocation[1] - rootLocation[1]).coerceAtLeast(0)

        // Centres the H5 image in the space from the frame's left edge to the right edge of root;
        // for example root 1080, frame offset 40 and image 1000 give 40 + 40/2 = 60.
        val totalOffsetX = frameOffsetX + (scaleRootWidth - frameOffsetX - scaledH5.width).coerceAtLeast(0) / 2
        // The output ends exactly at the bottom of the H5 image.
        val totalOffsetY = contentOffsetY + scaledH5.height
        val outputBitmap = Bitmap.createBitmap(scaleRootWidth, totalOffsetY, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputBitmap)

        val bgBitmap = decodeResource(context, R.mipmap.icon_my_report_bj)
        val frameBitmap = decodeResource(context, R.mipmap.icon_my_report)
        val breathBitmap = decodeResource(context, R.mipmap.icon_today_breath_ren)

        // The background is stretched over the whole output without keeping its aspect ratio.
        bgBitmap?.also { drawScaled(canvas, it, 0, 0, scaleRootWidth, totalOffsetY) }

        frameBitmap?.also {
            // Keeps the frame art's aspect ratio at full width; for example 750×400 art at width
            // 1080 is drawn 576 tall.
            val frameDrawHeight = ((it.height * scaleRootWidth).toFloat() / it.width).roundToInt().coerceAtLeast(1)
            drawScaled(canvas, it, 0, 0, scaleRootWidth, frameDrawHeight)
        }

        canvas.drawBitmap(scaledH5, totalOffsetX.toFloat(), contentOffsetY.toFloat(), null)

        breathBitmap?.also {
            val breathSize = dp2px(context, 120f)
            val topMargin = dp2px(context, 5f)
            val rightMargin = dp2px(context, 10f)
            // Places the sticker's right edge 10dp inside the H5 image's right edge; at density 3
            // the sticker is 360px square.
            val breathLeft = (totalOffsetX + scaledH5.width - breathSize - rightMargin).coerceAtLeast(0)
            val breathTop = contentOffsetY + topMargin
            drawScaled(canvas, it, breathLeft, breathTop, breathSize, breathSize)
        }

        bgBitmap?.recycle()
        frameBitmap?.recycle()
        breathBitmap?.recycle()
        // h5Bitmap belongs to the caller, so only a newly scaled copy is recycled here.
        if (scaledH5 !== h5Bitmap) {
            scaledH5.recycle()
        }
        return outputBitmap
    }

    private fun resolveContentWidth(context: Context, h5Width: Int, frameWidth: Int): Int {
        // An H5 image at least as wide as the frame is shrunk to the frame width. A narrower one
        // keeps its own width only when smallestScreenWidthDp is 600 or more; otherwise it is
        // enlarged to the frame width.
        if (h5Width >= frameWidth) return frameWidth
        val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
        val isLargeScreen = smallestWidthDp >= 600
        return if (isLargeScreen) h5Width.coerceAtLeast(1) else frameWidth
    }

    private fun scaleBitmapToWidth(source: Bitmap, targetWidth: Int): Bitmap {
        if (source.width == targetWidth) return source
        // Scales the height in proportion; for example 800×1200 scaled to width 1000 becomes 1500
        // tall.
        val targetHeight = ((source.height * targetWidth).toFloat() / source.width).roundToInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
    }

    private fun decodeResource(context: Context, resId: Int): Bitmap? {
        return BitmapFactory.decodeResource(context.resources, resId)
    }

    private fun drawScaled(
        canvas: Canvas,
        bitmap: Bitmap,
        left: Int,
        top: Int,
        targetWidth: Int,
        targetHeight: Int
    ) {
        // Draws the whole bitmap stretched into the target rectangle, with filtering to smooth the
        // scaling.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val src = Rect(0, 0, bitmap.width, bitmap.height)
        val dst = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + targetWidth).toFloat(),
            (top + targetHeight).toFloat()
        )
        canvas.drawBitmap(bitmap, src, dst, paint)
    }

    private fun dp2px(context: Context, dp: Float): Int {
        // Converts dp to px, rounded to the nearest pixel; for example 5dp at density 2.75 gives
        // 14.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}

/*
 * Draws a round-capped 270-degree arc that steps 12 degrees per frame and redraws every 40 ms
 * while shown.
 */
package com.allevia.kidbreath.dialog.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The loading dialog's spinner: an arc that turns while the view is shown.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#CD821E")
    }
    private val bounds = RectF()
    private var startAngle = 0f

    override fun onDraw(canvas: Canvas) {
        // The stroke is a tenth of the width; insetting the bounds by it keeps the stroke inside
        // the view.
        paint.strokeWidth = width / 10f
        val inset = paint.strokeWidth
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, startAngle, 270f, false, paint)
        startAngle = (startAngle + 12f) % 360f
        // A full turn takes 30 frames, about 1.2 s; once the view is hidden, no redraw is
        // scheduled.
        if (isShown) postInvalidateDelayed(40)
    }
}

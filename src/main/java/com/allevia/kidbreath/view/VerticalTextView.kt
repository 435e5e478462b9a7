/*
 * Text view that shows its text turned a quarter turn. It measures with the width and height specs
 * swapped and swaps the result back, then rotates the canvas before painting the text layout. The
 * isTopToDown attribute picks the direction, and a bottom vertical gravity is replaced by top.
 */
package com.allevia.kidbreath.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.allevia.kidbreath.R

class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    // 旋转方向：true  顶部向底部 false 底部向顶部
    private var isTopToDown: Boolean = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView, defStyleAttr, 0)
        isTopToDown = ta.getBoolean(R.styleable.VerticalTextView_isTopToDown, false)

        // 处理竖直重力属性
        ta.recycle()
        if (Gravity.isVertical(gravity) && (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            gravity = (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or Gravity.TOP
        }
    }
     override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super lays the text out against swapped specs, so the measured text line length becomes
        // this view's height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // The layout is drawn directly instead of through super.onDraw, so the paint colour and
        // state must be set here first.
        paint.color = currentTextColor
        paint.drawableState = drawableState
        val save = canvas.save()
        try {
            if (isTopToDown) {
                // 从顶部向底部
                canvas.translate(canvas.width.toFloat(), 0f)
                // Moving right by the width and then rotating 90 degrees makes the text run
                // downward, with its top edge facing right.
                canvas.rotate(90f)
            } else {
                // 从底部向顶部
                canvas.translate(0f, canvas.height.toFloat())
                // Moving down by the height and then rotating by -90 degrees makes the text run
                // upward, with its top edge facing left.
                canvas.rotate(-90f)
            }
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            layout.draw(canvas)
        }finally {
            // Restoring to the saved count undoes the rotation even if layout drawing throws.
            canvas.restoreToCount(save)
        }
    }
}

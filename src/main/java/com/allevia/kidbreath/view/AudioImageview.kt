/*
 * Image view that passes finger press and release to two optional callbacks, set through setters
 * that return the view so they can be chained; it consumes every touch event itself.
 */
package com.allevia.kidbreath.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class AudioImageview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style: Int = 0,
) :
    AppCompatImageView(context, attrs, style) {
    private var mDown: ((Unit) -> Unit)? = null
    private var mUp: ((Unit) -> Unit)? = null


    init {
        isClickable = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> mDown?.invoke(Unit)
            MotionEvent.ACTION_UP -> mUp?.invoke(Unit)
        }
        // Because true is returned and super.onTouchEvent is never called, later events such as
        // the up always reach this view, but click listeners set on it do not fire.
        return true
    }

    fun onDownAction(init: (Unit) -> Unit): AudioImageview {
        this.mDown = init
        return this
    }

    fun onUpAction(init: (Unit) -> Unit): AudioImageview {
        this.mUp = init
        return this
    }
}

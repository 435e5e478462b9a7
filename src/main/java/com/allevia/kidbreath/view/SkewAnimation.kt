package com.allevia.kidbreath.view

import android.view.animation.Animation
import android.view.animation.Transformation
import kotlin.math.tan

/** Skews a view from one pair of angles (degrees) to another about a fixed centre. */
class SkewAnimation : Animation() {
    private var fromX = 0f
    private var toX = 0f
    private var fromY = 0f
    private var toY = 0f
    private var centerX = 0f
    private var centerY = 0f

    fun setSkewAngle(fromX: Float, toX: Float, fromY: Float, toY: Float) {
        this.fromX = fromX
        this.toX = toX
        this.fromY = fromY
        this.toY = toY
    }

    fun setSkewCenter(x: Float, y: Int) {
        centerX = x
        centerY = y.toFloat()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val x = fromX + (toX - fromX) * interpolatedTime
        val y = fromY + (toY - fromY) * interpolatedTime
        t.matrix.setSkew(tan(Math.toRadians(x.toDouble())).toFloat(), tan(Math.toRadians(y.toDouble())).toFloat(), centerX, centerY)
    }
}

package com.allevia.kidbreath.utils

import android.view.View

/**
 * 防抖点击
 * 用法:
 *     tv_update_first.click() { toast("click") }
 */
private class ThrottleClickListener(
    private val clickInterval: Long = 500, // 再次点击间隔大于 500 时才执行
    private var block: (View) -> Unit
) : View.OnClickListener {
    /**
     * Starting at 0 means the first click always runs.
     */
    private var mLastClickTimestamp = 0L

    override fun onClick(v: View) {
        val time = System.currentTimeMillis()
        // The comparison is strict, so a click exactly clickInterval ms after the last accepted
        // one is dropped.
        if (time - mLastClickTimestamp > clickInterval) {
            mLastClickTimestamp = time
            block(v)
        }
    }
}

/**
 * 点击防抖
 */
fun clicks(vararg view: View, period: Long = 500L, block: (View) -> Unit) {
    // An empty call only logs; no listener is set.
    if (view.isEmpty()) {
        log("点击控件为空")
    }
    // Each view gets its own listener, so throttling is per view, not shared across them.
    view.forEach {
        it.setOnClickListener(ThrottleClickListener(period, block))
    }
}

/** In onClick, this and the argument are both the clicked view. */
fun View.click(period: Long = 500, onClick: View.(View) -> Unit) {
    setOnClickListener(ThrottleClickListener(period) { it.onClick(it) })
}

/** arrayOf(a, b).clicks(period) { when (id) ... }: one throttled listener per view. */
fun Array<View>.clicks(period: Long = 500L, block: View.(View) -> Unit) = clicks(*this, period = period) { it.block(it) }

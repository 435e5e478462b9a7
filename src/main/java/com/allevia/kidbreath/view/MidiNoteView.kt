/*
 * Animates falling note bars. setMidiNotes maps each pitch to a column, stores the notes in
 * reverse input order, and starts a main-thread runnable that counts ticks and redraws every
 * delayMillis. onDraw turns the tick count into a scroll offset and draws each bar by phase. It
 * also reports two things to the listener: the note at the end of the list, and any note that has
 * scrolled fully off. The end note is removed when onDraw finds a passed note or when
 * setDisappearNote matches its pitch. Once the list is empty, the loop stops and doneAllNotes is
 * called.
 */
package com.allevia.kidbreath.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

/**
 * 音符展示控件
 * @param refreshSpeed 刷新速度(每次刷新移动的像素)
 * @param delayMillis 刷新率(ms)
 * @param distribute 分布域
 * @param spacing 音符间隔
 */
class MidiNoteView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 刷新速度
     */
    var refreshSpeed: Float = 5f
    private var delayMillis: Long = 16
    private var distribute: Int = 10
    val spacing: Float = 5f
    private val midiNotes = mutableListOf<MidiNote>()
    /**
     * Holds the end-of-list note already sent through disappearingNote, so each new end note is
     * reported only once; setDisappearNote checks against it.
     */
    var firstMissNote: MidiNote? = null
    lateinit var distributeMap: Map<Int, Int>


    /**
     * onDraw sets this when a note has scrolled fully past; any value other than -1 removes the
     * end note, and it is reset to -1 after each draw.
     */
    var firstMissNoteIndex: Int = -1

    /**
     * 画笔
     */
    private val paint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND;
            isAntiAlias = true;
            isDither = true;
            color = Color.parseColor("#FF97C730")
        }
    }

    var midiNoteListener: MidiNoteListener? = null

    /**
     * 刷新次数
     */
    private var refreshTimes = 0;

    /**
     * Uses the main looper, so the redraw loop runs on the UI thread where invalidate may be
     * called.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateRunnable = object : Runnable {
        override fun run() {
            refreshTimes++;
            invalidate() // 重绘
            // Re-posting itself keeps the loop alive until removeCallbacks. Movement follows the
            // tick count, not elapsed time, so late frames slow the animation.
            handler.postDelayed(this, delayMillis) // 每 16ms 调用一次
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop also runs with no notes. onDraw then returns early while ticks still climb,
        // until setMidiNotes resets them.
        handler.post(updateRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 清除 callback，防止内存泄漏
        handler.removeCallbacks(updateRunnable)
    }

    // 启动动画的方法
    fun setMidiNotes(notes: List<MidiNote>) {
        // Example: with distribute 10 and pitches 60, 62 and 64, the range is 5, leaving 5 spare
        // columns. 5/2 = 2, so the pitches land in columns 2, 4 and 6.
        distributeMap = calculatePositions(notes.map { it.note }, distribute)
        midiNotes.clear()
        // Each note is copied with notePos set to its column. Reversing puts the first given note
        // at the end, which onDraw and setDisappearNote treat as the current note.
        midiNotes.addAll(notes.map { MidiNote(it.channel, it.note, it.velocity, it.onsetTick, it.duration,distributeMap[it.note] ?: it.note) }.reversed())
        refreshTimes = 0
        invalidate()
        // Removing before posting keeps exactly one loop running when notes are set while one is
        // already active.
        handler.removeCallbacks(updateRunnable)
        handler.post(updateRunnable) // 开始动画
    }

    fun clearMidiNotes() {
        midiNotes.clear()
        refreshTimes = 0
        handler.removeCallbacks(updateRunnable) // 停止动画
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (midiNotes.isEmpty()) return
        // 根据刷新次数动态调整位置，实现动画效果
        val regionWidth = this.width.toFloat()
        val regionHeight = this.height.toFloat()
        val noteWidth = regionWidth / distribute;
        // Scroll offset in pixels; for example, 30 ticks at speed 5 gives 150. onsetTick and
        // duration are compared directly with it, so they act as pixel lengths.
        val y = (refreshTimes * refreshSpeed)
        // 第一个miss的音符
        if (firstMissNote != midiNotes.last()) {
            firstMissNote = midiNotes.last()
            midiNoteListener?.disappearingNote(midiNotes.last())
        }
        midiNotes.forEachIndexed { index, midiNote ->
            val left = midiNote.notePos * noteWidth
            val right = (midiNote.notePos + 1) * noteWidth
            // Example with onset 100, duration 40 and height 400: the bar grows down from the top
            // until y reaches 140, slides at fixed length until 500, shrinks against the bottom
            // until 540, and is reported lost from 540 on. Before the onset its height is
            // negative, so nothing shows.
            if (y <= (midiNote.onsetTick + midiNote.duration)) {
                canvas.drawRect(
                    left,
                    0f,
                    right,
                    (y - midiNote.onsetTick),
                    paint
                )
            } else if (y < (midiNote.onsetTick + regionHeight)) {
                canvas.drawRect(
                    left,
                    y - midiNote.onsetTick - midiNote.duration + spacing,
                    right,
                    (y - midiNote.onsetTick - spacing),
                    paint
                )
                return@forEachIndexed
            } else if (y < (midiNote.onsetTick + regionHeight + midiNote.duration)) {
                canvas.drawRect(
                    left,
                    y - midiNote.duration - midiNote.onsetTick + spacing,
                    right,
                    (regionHeight - spacing),
                    paint
                )
                return@forEachIndexed
            } else if (y >= (midiNote.onsetTick + regionHeight + midiNote.duration)) {
                firstMissNoteIndex = index
                midiNoteListener?.loseNote(midiNote)
            }
        }
        // At most one note, the end of the list, is removed per frame, whichever index was found
        // passed.
        if (firstMissNoteIndex != -1) {
            midiNotes.removeLast()
            if (midiNotes.size == 0) {
                refreshTimes = 0
                midiNoteListener?.doneAllNotes()
                // The loop stays stopped until setMidiNotes is called or the view is attached
                // again.
                handler.removeCallbacks(updateRunnable)
            }
        }
        firstMissNoteIndex = -1
    }
    /**
     * Keeps each pitch's distance as a column distance and centres the span in numPositions. The
     * data must be non-empty for max and min. A span wider than numPositions makes totalSpaces
     * negative, so columns start below zero.
     */
    private fun calculatePositions(data: List<Int>, numPositions: Int = distribute): Map<Int, Int> {
        // 对数据进行去重和排序，确保顺序和无重复
        val uniqueSortedData = data.distinct().sorted()
        val positions = mutableMapOf<Int, Int>()

        // 计算数据范围
        val range = uniqueSortedData.max() - uniqueSortedData.min() + 1
        val totalSpaces = numPositions - range  // 剩余的空位数量

        // 将空位均分到两侧，使音符居中分布
        var spacing = totalSpaces / 2
        var currentPos = spacing

        for (i in uniqueSortedData.indices) {
            positions[uniqueSortedData[i]] = currentPos

            // 只在不是最后一个元素时才增加位置
            if (i < uniqueSortedData.size - 1) {
                val gap = uniqueSortedData[i + 1] - uniqueSortedData[i]
                currentPos += gap
            }
        }
        return positions
    }

    /**
     * The argument is compared with the reported note's pitch, not its notePos column. A match
     * removes that note before it scrolls away.
     */
    fun setDisappearNote(notePos: Int) {
        firstMissNote?.let { firstMissNote ->
            if (notePos == firstMissNote.note && midiNotes.size > 0) {
                midiNotes.removeLast()
                if (midiNotes.size == 0) {
                    refreshTimes = 0
                    midiNoteListener?.doneAllNotes()
                    handler.removeCallbacks(updateRunnable)
                }
                // The redraw lets onDraw report the new end note.
                invalidate()
            }
        }
    }

    interface MidiNoteListener {
        /**
         * 丢失音符
         */
        fun loseNote(note: MidiNote)

        /**
         * 正在消失的音符
         */
        fun disappearingNote(note: MidiNote)

        /**
         * 所有音符已完成
         */
        fun doneAllNotes()
    }
}

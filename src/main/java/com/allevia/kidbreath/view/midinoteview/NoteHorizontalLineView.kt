/*
 * Draws MIDI notes as horizontal bars that slide rightward in step with a MediaPlayer playing the
 * same raw resource, and reports playback to listeners. initSongData loads audio and notes on an
 * IO coroutine, works out the span of white keys the song needs and hands it to keyboardListener.
 * start or seekTo then posts updateRunnable, which polls the player about every millisecond, moves
 * playingTime and invalidates. onDraw maps time to x at one pixel per millisecond, offset so a
 * note's leading edge meets the played line exactly when the audio reaches the note's onTime. Past
 * that line a bar is overdrawn in playedPaint and the note is reported through playingNote.
 */
package com.allevia.kidbreath.view.midinoteview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.allevia.kidbreath.R
import jp.kshoji.javax.sound.midi.MidiSystem
import jp.kshoji.javax.sound.midi.Sequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * time line view
 */
class NoteHorizontalLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    /**
     * Filled off the main thread by initSongData. An empty list skips drawing and stops the
     * refresh loop. A list is never changed once set, only replaced, so a draw in progress keeps
     * iterating the list it started with.
     */
    var midiNotes: MutableList<TimeNote> = ArrayList()
        private set
    /**
     * Player position in ms plus the played line's x in px; onDraw compares it with note times
     * directly, so one millisecond equals one pixel.
     */
    private var playingTime = 0f

    /**
     * Inset in px on each side of every bar, and half the width of the played line.
     */
    private var gap = 3f
    /**
     * Corner radii for every rounded bar.
     */
    private var roundRectX = 100f
    private var roundRectY = 100f

    private var mediaPlayer: MediaPlayer? = null
    private var isPlaying = false
    /**
     * Highest note index already reported through playingNote; -1 lets index 0 fire.
     */
    private var disappearPos = -1

    /**
     * Index in getWhiteKeyNoteCodes of the lowest key shown; onDraw subtracts it so that key's
     * band sits at the top.
     */
    private var minNoteKeyPos = 0
    /**
     * Number of white-key bands the view height is split into.
     */
    private var minMaxWhiteNoteKeyCount = 0
    /**
     * Stored by setVolume and reapplied from the player's prepared listener.
     */
    private var playerVolume = 0.3f
    /**
     * Fraction of the view width where the played line sits, e.g. 0.8 on a 1000 px view puts it at
     * x = 800.
     */
    private var playedHeight = 0.8f
    var hasBlackKey = false

    var keyboardListener: KeyboardListener? = null
    var playerListener: PlayerListener? = null

    /**
     * Kept apart from playedPaint because onDraw switches that paint between this color and
     * transparent on every pass.
     */
    private var playedPaintColor = Color.parseColor("#CFCFCF")

    companion object {
        /**
         * play note paint
         */
        private val noPlayPaint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#97C730")
            }
        }

        /**
         * black key note paint
         */
        private val blackKeyPaint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#979797")
            }
        }

        /**
         * played time line
         */
        private val playedPaint by lazy {
            Paint().apply {
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                isAntiAlias = true
                isDither = true
                color = Color.parseColor("#CFCFCF")
            }
        }
    }

    init {
        if (attrs != null) {
            // The paints live in the companion object, so colors read from one view's attributes
            // apply to every instance of this view.
            val ta = context.obtainStyledAttributes(attrs, R.styleable.NoteLineView, defStyleAttr, 0)
            noPlayPaint.color =
                ta.getColor(R.styleable.NoteLineView_noPlayPaint, Color.parseColor("#97C730"))
            blackKeyPaint.color =
                ta.getColor(R.styleable.NoteLineView_blackKeyPaint, Color.parseColor("#979797"))
            playedPaintColor =
                ta.getColor(R.styleable.NoteLineView_playedPaint, Color.parseColor("#CFCFCF"))
            ta.recycle()
        }
    }

    /**
     * refresh playing progress in ms
     */
    private val updateHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper: copies the player's state into isPlaying, and while playing moves
     * playingTime, notifies playerListener and redraws. It reposts itself while notes are loaded;
     * the loop ends when clear empties midiNotes or when completion or detach removes the
     * callback.
     */
    private val updateRunnable: Runnable =
        object : Runnable {
            override fun run() {
                mediaPlayer?.let {
                    isPlaying = it.isPlaying
                    if (isPlaying) {
                        // Example: width 1000, playedHeight 0.8, position 1500 ms gives
                        // playingTime 2300.
                        playingTime = (it.currentPosition + width * playedHeight)
                        playerListener?.playing(it.currentPosition)

                        invalidate()
                    }
                }
                if (midiNotes.isNotEmpty()) {
                    updateHandler.postDelayed(this, 1L) // update play time about 1ms
                }
            }
        }

    override fun onDetachedFromWindow() {
        // Frees the audio player and stops the refresh loop so no callback runs against a detached
        // view.
        mediaPlayer?.release()
        mediaPlayer = null
        updateHandler.removeCallbacks(updateRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * init time line data
     */
    fun initSongData(resId: Int) {
        // Runs on an IO coroutine, so clear, initDone, notePosCountInstrument and the writes to
        // midiNotes and the key range all happen off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            clear()
            // audio
            mediaPlayer = MediaPlayer.create(context, resId)
            mediaPlayer?.setOnPreparedListener {
                setVolume(playerVolume)
            }
            // Ends the refresh loop and redraws with isPlaying false so the played line turns
            // transparent.
            mediaPlayer?.setOnCompletionListener {
                updateHandler.removeCallbacks(updateRunnable)
                isPlaying = false
                invalidate()
                playerListener?.finishPlay()
            }
            // midi note
            val sequence: Sequence = resources.openRawResource(resId).use { MidiSystem.getSequence(it) }
            val tracks = sequence.tracks
            // The triple's second and first parts go to getTimeNotes with the sequence resolution;
            // the third is the instrument passed to keyboardListener.
            val ticksTemposEventNotes = getTickTemposEventNotes(tracks)

            val instrument = ticksTemposEventNotes.third

            midiNotes = getTimeNotes(ticksTemposEventNotes.second, ticksTemposEventNotes.first, sequence.resolution)
            // initDone fires once notes are set but before the keyboard range below is computed.
            playerListener?.initDone()

            // calculate keys which play in the midi
            val whiteNotes = midiNotes.filter { getWhiteKeyNoteCodes().contains(it.note.toByte()) }
            val blackNotes = midiNotes.filter { getBlackKeyNoteCodes().contains(it.note.toByte()) }
            hasBlackKey = blackNotes.isNotEmpty()
            // if keyboard need have black key
            val whiteNoteMin = whiteNotes.minByOrNull { it.note }?.note ?: 0
            val blackNoteMin = blackNotes.minByOrNull { it.note }?.note ?: 0
            // The lowest key must be white: with no white notes, or a lowest black note under the
            // lowest white one, the key just below that black note (code minus one) is used.
            val noteMin =
                if (whiteNoteMin == 0 || (blackNoteMin != 0 && whiteNoteMin > blackNoteMin)) {
                    blackNoteMin - 1
                } else {
                    whiteNoteMin
                }
            minNoteKeyPos = getWhiteKeyNoteCodes().indexOf(noteMin.toByte())

            val whiteNoteMax = whiteNotes.maxByOrNull { it.note }?.note ?: 0
            val blackNoteMax = blackNotes.maxByOrNull { it.note }?.note ?: 0
            // Mirror of the minimum: with no white notes, or a black note at or above the highest
            // white one, the key one above the highest black note is used.
            val noteMax =
                if (whiteNoteMax == 0 || (blackNoteMax != 0 && whiteNoteMax <= blackNoteMax)) {
                    blackNoteMax + 1
                } else {
                    whiteNoteMax
                }
            // Inclusive count of white-key indices from noteMin to noteMax; e.g. indices 5 and 7
            // give 7 - 5 + 1 = 3 bands.
            minMaxWhiteNoteKeyCount = getWhiteKeyNoteCodes().indexOf(noteMax.toByte()) - minNoteKeyPos + 1
            keyboardListener?.notePosCountInstrument(minNoteKeyPos, minMaxWhiteNoteKeyCount, instrument)
        }
    }

    /**
     * reset view
     */
    fun clear() {
        mediaPlayer?.pause()
        midiNotes = ArrayList()

        invalidate()

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * start play
     */
    fun start() {
        mediaPlayer?.apply {
            // Rewinds and resets playingTime and disappearPos so every note draws and reports
            // again from the start; the loop is posted before the player starts and reads the real
            // position on its first run.
            seekTo(0)
            playingTime = 0f
            disappearPos = -1
            updateHandler.post(updateRunnable)
            start()
        }
    }

    /**
     * set volume
     */
    fun setVolume(volume: Float) {
        playerVolume = volume
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * get sum time of the song
     */
    fun getAllTime(): Int? {
        // Song length in ms, or null before initSongData or after clear.
        return mediaPlayer?.duration
    }

    fun setGap(newGap: Float) {
        gap = newGap
    }

    /**
     * the horizontal ratio location which user be sure to show key in
     */
    fun setPlayedHeight(newPlayedHeight: Float) {
        playedHeight = newPlayedHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // draw time line key
        if (midiNotes.isNotEmpty()) {
            val canvasWidth = width.toFloat()
            val canvasHeight = height.toFloat()
            for ((pos, midiNote) in midiNotes.withIndex()) {
                val isWhite =
                    getWhiteKeyNoteCodes().contains(midiNote.note.toByte())

                var left: Float
                var top: Float
                var bottom: Float

                if (isWhite) {
                    // White notes get one band each; band i spans i/count to (i+1)/count of the
                    // height.
                    val whitePos = getWhiteKeyNoteCodes().indexOf(midiNote.note.toByte()) - minNoteKeyPos
                    bottom = canvasHeight * (whitePos + 1) / minMaxWhiteNoteKeyCount
                    top = canvasHeight * whitePos / minMaxWhiteNoteKeyCount
                } else {
                    // Black notes sit half a band below their lower white neighbor (note - 1),
                    // straddling the border with the next band; e.g. height 600, 3 bands, neighbor
                    // at index 0 gives top 100 and bottom 300.
                    val oneHalfHeight = canvasHeight / minMaxWhiteNoteKeyCount / 2
                    val whitePos = getWhiteKeyNoteCodes().indexOf((midiNote.note - 1).toByte()) - minNoteKeyPos
                    bottom = oneHalfHeight + (canvasHeight * (whitePos + 1) / minMaxWhiteNoteKeyCount)
                    top = canvasHeight * whitePos / minMaxWhiteNoteKeyCount + oneHalfHeight
                }

                // draw picture
                when {
                    // Bar phases: not started; growing from x = 0 while playingTime lies between
                    // onTime and offTime; then a full bar of length offTime - onTime moving right
                    // one pixel per millisecond.
                    playingTime <= midiNote.onTime -> {
                        // don't play, don't draw
                    }

                    playingTime <= midiNote.offTime -> {
                        // about to play
                        left = 0f
                        canvas.drawRoundRect(
                            left + gap,
                            top + gap,
                            playingTime - midiNote.onTime,
                            bottom - gap,
                            roundRectX,
                            roundRectY,
                            if (isWhite) noPlayPaint else blackKeyPaint,
                        )
                    }

                    // Here left = playingTime - offTime and right = playingTime - onTime; with the
                    // line at 800 and onTime 2000, right reaches 800 when playingTime is 2800,
                    // that is at audio position 2000.
                    playingTime <= midiNote.offTime + canvasWidth -> {
                        // playing and not end
                        left = playingTime - midiNote.offTime
                        canvas.drawRoundRect(
                            left + gap,
                            top + gap,
                            playingTime - midiNote.onTime,
                            bottom - gap,
                            roundRectX,
                            roundRectY,
                            if (isWhite) noPlayPaint else blackKeyPaint,
                        )
                    }

                    playingTime <= midiNote.offTime + canvasWidth + midiNote.offTime - midiNote.onTime -> {
                        // end to playing
                        left = playingTime - midiNote.offTime
                        canvas.drawRoundRect(
                            left + gap,
                            top + gap,
                            canvasWidth,
                            bottom - gap,
                            roundRectX,
                            roundRectY,
                            if (isWhite) noPlayPaint else blackKeyPaint,
                        )
                    }

                    else -> {
                        // end the play
                    }
                }

                // draw line
                val playedTimeLineWidth = canvasWidth * playedHeight
                // Drawn once per note inside the loop; transparent while paused or finished, so
                // the line shows only during playback.
                playedPaint.color = if (isPlaying) playedPaintColor else Color.parseColor("#00000000")
                canvas.drawRect(playedTimeLineWidth - gap, 0f, playedTimeLineWidth + gap, canvasHeight, playedPaint)

                // draw playing key
                when {
                    // Overlay of the part of a bar already past the played line, from the line to
                    // the bar's right edge, in playedPaint.
                    playingTime <= midiNote.onTime + playedTimeLineWidth -> {
                        // don't play, don't draw
                    }

                    playingTime <= midiNote.offTime + playedTimeLineWidth -> {
                        // about to play keys
                        canvas.drawRoundRect(
                            playedTimeLineWidth,
                            top + gap,
                            playingTime - midiNote.onTime,
                            bottom - gap,
                            roundRectX,
                            roundRectY,
                            playedPaint,
                        )
                        // disappearPos makes playingNote fire once per note index instead of every
                        // frame. Notes are sorted by start, so they reach the line in index order
                        // and the notes of a chord each fire once.
                        if (disappearPos < pos) {
                            disappearPos = pos
                            playerListener?.playingNote(midiNote)
                        }
                    }

                    // Once offTime has crossed the line, the whole bar from playingTime - offTime
                    // to playingTime - onTime is painted in playedPaint until it leaves the view.
                    playingTime <= midiNote.offTime + canvasWidth -> {
                        // end key
                        canvas.drawRoundRect(
                            playingTime - midiNote.offTime,
                            top + gap,
                            playingTime - midiNote.onTime,
                            bottom - gap,
                            roundRectX,
                            roundRectY,
                            playedPaint,
                        )
                    }

                    else -> {
                        // can be totally end
                    }
                }
            }
        }
    }

    /**
     * pause and startContinue drive only the player; the refresh loop keeps polling and redraws
     * again once the player reports playing.
     */
    fun pause() = mediaPlayer?.pause()

    fun startContinue() = mediaPlayer?.start()

    /**
     * seekTo as lines's and audio's progress
     */
    fun seekTo(progress: Int) {
        // Notes at the new position report again.
        disappearPos = -1
        // seek tell trigger play in timeline view
        playingTime = (progress + width * playedHeight)
        // The player seeks to the same progress used for playingTime above, keeping bars and audio
        // aligned.
        mediaPlayer?.seekTo(progress)
        // When not playing, marks playing, reposts the refresh loop and starts the player, so a
        // seek also resumes playback.
        if (!isPlaying) {
            isPlaying = true
            updateHandler.post(updateRunnable)
            mediaPlayer?.start()
        }
    }
}

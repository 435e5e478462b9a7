/*
 * Plays a MIDI file in a note line view whose volume follows pressure readings from the
 * "notifyBlePress" bus, and scores how much of the song's note time was held above a pressure
 * threshold. The view's listener callbacks drive the timing: playingNote sets the active note,
 * songPlayingTime adds time to the held total, and finishPlay turns that total into a score and
 * posts it. setState resets all per-play state and starts or pauses the view. The pressure handler
 * also tracks the longest run of readings above 10% of maxVolume.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentNotelineBinding
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.view.midinoteview.FallKeyboardListener
import com.allevia.kidbreath.view.midinoteview.TimeNote
import com.allevia.kidbreath.viewmodel.NoteLineViewModel
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoteLineViewFragment(val midiPath: String) : BaseBindingFragment<FragmentNotelineBinding>() {
    /**
     * Song time of the previous tick, so each tick adds only the slice since the last one.
     */
    private var lastTime = 0f
    private var timeNote: TimeNote? = null
    var score = 0
    private var onePlayTime: Long = 0
    private var last0PressureTime: Long = 0
    private var longestTime: Long = 0
    private var visibility = false
    private val oneData = mutableListOf<Float>()
    /**
     * Song time during which a note was active and press exceeded oneBar; the numerator of score.
     */
    private var total = 0f
    private var press = 0f
    private var hole = 0
    private var groupTag: String = System.currentTimeMillis().toString()

    private val mVM by viewModels<NoteLineViewModel>()


    private var isShowScoreDialog = true

    override fun initView() {
        percent10Volume = maxVolume * 0.1f
        var fallKeyboardListener = object : FallKeyboardListener {
            override fun playingNote(timeNote: TimeNote) {
                this@NoteLineViewFragment.timeNote = timeNote
                lastTime = timeNote.onTime.toFloat()
            }

            override fun songPlayingTime(time: Int) {
                val note = timeNote
                if (note != null) {
                    // Both note bounds are inclusive, and a slice counts only while pressure is
                    // above 1.5.
                    if (note.onTime <= time && time <= note.offTime
                        && press > oneBar
                    ) {
                        this@NoteLineViewFragment.total += (time - lastTime)
                    }
                    // Updated even when nothing is counted, so time spent between notes or at low
                    // pressure is never added later.
                    lastTime = time.toFloat()
                }
            }

            override fun finishPlay() {
                var total = 0L
                // The denominator is the summed length of every note in the song.
                binding.noteLineView.midiNotes.forEach {
                    total += it.offTime - it.onTime
                }
                // Rounds half up: 300 held out of 1200 gives 300/1200*100+0.5 = 25.5, which
                // becomes 25.
                score = (this@NoteLineViewFragment.total / total * 100 + 0.5f).toInt()
                val breathingTime =
                    strFormat1F((System.currentTimeMillis() - onePlayTime) / 1000f)//保留一位小数

                lifecycleScope.launch {
                    // The score is posted only if the play was not seeked and the fragment is
                    // visible.
                    if (isShowScoreDialog) {
                        if (visibility) {
                            BusUtil.with("bus_NoteLineScore")
                                .post(Triple(this@NoteLineViewFragment.score, breathingTime, oneData))
                        }
                    }
                    delay(1000)

                }


                // Clears the start time and re-enables the score post for the next play.
                onePlayTime = 0
                isShowScoreDialog = true
            }

            override fun whiteKeyIndexInstrument(
                minWhiteNoteIndex: Int,
                maxWhiteNoteIndex: Int,
                instrument: Int
            ) {
                // Marks the start of play timing, which breathingTime is measured from.
                onePlayTime = System.currentTimeMillis()
            }

            override fun stopPlayingNote(timeNote: TimeNote) {
            }
        }
        binding.noteLineView.fallKeyboardListener = fallKeyboardListener
        val file = File(midiPath)
        binding.noteLineView.initSongData(file)
        binding.noteLineView.setVolume(0f)
        binding.noteLineView.pause()
    }

    override fun observeData() {
        BusUtil.with<Float>("notifyBlePress").register(this) {
            press = it
            // Volume is press/24 capped at 1, so 12 gives 0.5 and 30 gives 1.
            binding.noteLineView.setVolume(if (it / maxVolume > 1) 1f else it / maxVolume)
            // Every reading is stored, whether or not the fragment is visible.
            oneData.add(it)
            if (it > percent10Volume && visibility) {
                val current = System.currentTimeMillis()
                // The first reading above the threshold starts a run, so its delta is 0.
                if (last0PressureTime == 0L) {
                    last0PressureTime = current
                }
                // Records the longest continuous run of readings above percent10Volume while
                // visible. A reading at or below the threshold ends the current run.
                val delta = current - last0PressureTime
                if (delta > longestTime) {
                    longestTime = delta
                }
            } else {
                // Any low reading, or any reading while hidden, ends the current run.
                last0PressureTime = 0
            }


        }
        BusUtil.with<Int>("notifyBleHole").register(this) {
            this.hole = it
        }
    }

    /**
     * Overwritten in initView with 10% of maxVolume, which is 2.4.
     */
    private var percent10Volume = 0.1f

    /**
     * 重置本次数据，并按可见状态开始或暂停播放
     */
    fun setState(isVisible: Boolean) {
        this.visibility = isVisible
        total = 0f
        lastTime = 0f
        press = 0f
        timeNote = null
        oneData.clear()
        longestTime = 0
        last0PressureTime = 0
        // Each call starts a fresh session, so data from earlier plays is not mixed in.
        groupTag = System.currentTimeMillis().toString()
        onePlayTime = System.currentTimeMillis()
        // Restarts the song from the beginning before it is started or paused.
        binding.noteLineView.seekTo(0)
        if (this.visibility) {
            binding.noteLineView.start()
        } else {
            binding.noteLineView.pause()
        }
    }

    /**
     * 总时长未知时返回0
     */
    fun getFluteTotalTime() = binding.noteLineView.getAllTime() ?: 0

    fun getLongestTime() = longestTime

    fun pauseNoteLine() = binding.noteLineView.pause()
    fun startNoteLine() = binding.noteLineView.startByPause()

    /**
     * 本次的压力数据
     */
    fun getData() = oneData.toFloatArray()

    /**
     * 拖动进度后 完成的弹窗不显示
     */
    fun seekTo(mSec: Int) {
        // Suppresses the score post only for the current play, because finishPlay sets it back to
        // true.
        isShowScoreDialog = false
        binding.noteLineView.seekTo(mSec)
    }

    companion object {
        /**
         * Full-scale pressure, which maps to volume 1.
         */
        private const val maxVolume = 24f
        /**
         * Minimum pressure needed for note time to count toward the score.
         */
        private const val oneBar = 1.5f
    }
}

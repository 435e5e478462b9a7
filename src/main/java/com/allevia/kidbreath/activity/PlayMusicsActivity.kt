/*
 * Plays MIDI notes from an on-screen piano keyboard. initData runs the MIDI setup, and initView
 * attaches the key listener, sends one program change from instrumentProgramChange and links a
 * seek bar to the keyboard's scroll position. Each key press and release goes through playKeyCode,
 * which forwards the key's code and a pressed flag to playMidiNote.
 */
package com.allevia.kidbreath.activity

import android.widget.SeekBar
import com.lorvezo.pianokeyboard.key.Key
import com.lorvezo.pianokeyboard.key.PianoKeyBoard
import com.allevia.kidbreath.base.initMidi
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityPlayMusicBinding
import com.allevia.kidbreath.dialog.InstrumentsDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.instrumentProgramChange
import com.allevia.kidbreath.utils.playMidiNote
import org.billthefarmer.mididriver.MidiDriver

class PlayMusicsActivity : BaseBindingActivity<ActivityPlayMusicBinding>() {
    private val keyListener: PianoKeyBoard.KeyListener = object : PianoKeyBoard.KeyListener {
        override fun onKeyPressed(key: Key?) {
            playKeyCode(key, true)
        }

        override fun onKeyUp(key: Key?) {
            playKeyCode(key, false)
        }

        override fun currentFirstKeyPosition(position: Int) {
        }
    }

    override fun initData() {
        initMidi()
    }

    override fun initView() {
        binding.keyBoard.setKeyListener(keyListener)
        // The program change is chosen by position: the map's keys are copied into a list and
        // entry 73 is read, so the map needs at least 74 keys or this throws
        // IndexOutOfBoundsException, and a null value fails the ByteArray cast.
        MidiDriver.getInstance()
            .write(instrumentProgramChange[instrumentProgramChange.keys.toMutableList()[73]] as ByteArray)
        binding.keyBoard.setKeyBoardDefaultStartPosition(15)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.keyBoard.moveToPosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The seek bar's max is set from the keyboard's maxMovePosition only when a drag
                // begins, so progress values map one-to-one onto keyboard positions.
                seekBar?.max = binding.keyBoard.maxMovePosition
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }

    override fun initListener() {
        binding.ivBack.click {
            InstrumentsDialog().show(supportFragmentManager, "")
        }
    }

    private fun playKeyCode(key: Key?, isPress: Boolean) {
        // A null key is ignored and plays nothing.
        key?.apply {
            playMidiNote(keyCode, isPress)
        }
    }
}

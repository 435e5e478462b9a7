/*
 * Callbacks for note start and stop, an instrument's white-key range, song playing time and
 * playback end; the range callback's arguments all default to zero.
 */
package com.allevia.kidbreath.view.midinoteview

interface FallKeyboardListener {
    fun playingNote(playingTimeNote:TimeNote)
    fun stopPlayingNote(timeNote:TimeNote)
    //获取当前乐器的最小音符（白键）与最大音符索引（白键）
    fun whiteKeyIndexInstrument(minWhiteNoteIndex:Int=0,maxWhiteNoteIndex:Int=0,instrument:Int=0)
    fun songPlayingTime(time:Int)

    fun finishPlay()
}

package com.allevia.kidbreath.view

/**
 * MIDI音符数据类
 * @param channel 通道
 * @param note 音符（MIDI音符值）
 * @param velocity 力度
 * @param onsetTick 起始时刻
 * @param duration 持续时间
 */
class MidiNote(
    val channel: Int,
    val note: Int,
    val velocity: Int,
    val onsetTick: Long,
    val duration: Int,
    val notePos: Int = -1
) {
    /**
     * notePos stays -1 unless MidiNoteView copies the note with a column index from its position
     * map.
     */
    override fun toString(): String {
        return "[channel=$channel,note=$note,velocity=$velocity,onsetTick=$onsetTick,duration=$duration,notePos=$notePos]"
    }
}

package com.allevia.kidbreath.view.midinoteview

import com.allevia.kidbreath.utils.getKeyPosition
import jp.kshoji.javax.sound.midi.MetaMessage
import jp.kshoji.javax.sound.midi.ShortMessage
import jp.kshoji.javax.sound.midi.Track
import java.util.SortedMap

/**
 * Note codes of the 88 keys (PianoMidiCode, 33..120) split by colour, lowest first: 52 white, 36 black.
 */
@JvmField
val whiteKeyNoteCodes: List<Byte> = (33..120).filter { it % 12 in listOf(0, 2, 4, 5, 7, 9, 11) }.map { it.toByte() }

@JvmField
val blackKeyNoteCodes: List<Byte> = (33..120).map { it.toByte() } - whiteKeyNoteCodes.toSet()

/**
 * The keyboard key code (position from the left edge, A0 = 1) of each code above, index for index.
 */
@JvmField
val whiteKeyPositions: List<Int> = whiteKeyNoteCodes.map { getKeyPosition(it.toInt()) }

@JvmField
val blackKeyPositions: List<Int> = blackKeyNoteCodes.map { getKeyPosition(it.toInt()) }

fun getWhiteKeyNoteCodes() = whiteKeyNoteCodes

fun getBlackKeyNoteCodes() = blackKeyNoteCodes

/**
 * Reads all tracks: the tempo changes (tick -> microseconds per quarter note, 500000 = 120 bpm until
 * the first change), the note-on/off events ordered by tick, and the first program change (0 if none).
 */
fun getTickTemposEventNotes(tracks: Array<Track>): Triple<SortedMap<Long, Long>, List<EventNote>, Int> {
    val tickTempos = sortedMapOf(0L to 500000L)
    val eventNotes = mutableListOf<EventNote>()
    var instrument: Int? = null
    tracks.forEach { track ->
        for (i in 0 until track.size()) {
            val event = track.get(i)
            val message = event.message
            if (message is MetaMessage && message.type == 0x51) {
                tickTempos[event.tick] = message.data.fold(0L) { tempo, b -> (tempo shl 8) or (b.toLong() and 0xFF) }
            } else if (message is ShortMessage) {
                when (message.command) {
                    ShortMessage.NOTE_ON, ShortMessage.NOTE_OFF ->
                        eventNotes.add(EventNote(event.tick, message.command, message.data1, message.data2))
                    ShortMessage.PROGRAM_CHANGE -> if (instrument == null) instrument = message.data1
                }
            }
        }
    }
    return Triple(tickTempos, eventNotes.sortedBy { it.tick }, instrument ?: 0)
}

/**
 * Pairs each note-on with the next note-off (or note-on at velocity 0) of the same note, first on
 * first off, and gives the notes ordered by start, with ticks turned into milliseconds.
 */
fun getTimeNotes(eventNotes: List<EventNote>, tickTempos: SortedMap<Long, Long>, resolution: Int): MutableList<TimeNote> {
    val openNotes = HashMap<Int, ArrayDeque<EventNote>>()
    val timeNotes = mutableListOf<TimeNote>()
    eventNotes.forEach { event ->
        val open = openNotes.getOrPut(event.note) { ArrayDeque() }
        if (event.command == ShortMessage.NOTE_ON && event.velocity > 0) {
            open.addLast(event)
        } else {
            open.removeFirstOrNull()?.let { on ->
                timeNotes.add(
                    TimeNote(
                        on.note, on.velocity,
                        on.tick, tickToMillis(on.tick, tickTempos, resolution),
                        event.tick, tickToMillis(event.tick, tickTempos, resolution),
                        tickTempos, resolution
                    )
                )
            }
        }
    }
    timeNotes.sortWith(compareBy({ it.onTick }, { it.note }))
    return timeNotes
}

private fun tickToMillis(tick: Long, tickTempos: SortedMap<Long, Long>, resolution: Int): Long {
    var micros = 0.0
    var lastTick = 0L
    var tempo = 500000L
    for ((changeTick, changeTempo) in tickTempos) {
        if (changeTick >= tick) break
        micros += (changeTick - lastTick).toDouble() * tempo / resolution
        lastTick = changeTick
        tempo = changeTempo
    }
    micros += (tick - lastTick).toDouble() * tempo / resolution
    return (micros / 1000).toLong()
}

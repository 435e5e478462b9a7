/*
 * Runs the music hub, the free keyboard and the breath piano under Robolectric, with the simulated
 * breath device and MIDI driver, and checks the MIDI parsing helpers and the piano's score
 * directly. The helpers build on one another. hub() logs in and waits for the three server songs
 * to download, pianoScreen() connects the device and breathPiano() starts the first song. Then
 * play(), blow(), hold() and finish() drive the song frame by frame and read the score. Most
 * assertions compare the MIDI driver's log of written messages, so each test clears that log right
 * before the step it checks.
 */
package com.allevia.kidbreath

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.dialog.InstrumentsDialog
import com.allevia.kidbreath.dialog.PianoMusicsDialog
import com.allevia.kidbreath.dialog.PianoScoreDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.fragment.PianoCalendarFragment
import com.allevia.kidbreath.utils.*
import com.allevia.kidbreath.view.midinoteview.NoteLineView
import com.allevia.kidbreath.view.midinoteview.getTickTemposEventNotes
import com.allevia.kidbreath.view.midinoteview.getTimeNotes
import com.allevia.kidbreath.view.midinoteview.whiteKeyNoteCodes
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import com.github.mikephil.charting.charts.LineChart
import com.lorvezo.pianokeyboard.key.PianoKeyBoard
import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader
import org.billthefarmer.mididriver.MidiDriver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Year
import javax.sound.midi.MetaMessage
import javax.sound.midi.MidiEvent
import javax.sound.midi.MidiSystem
import javax.sound.midi.Sequence
import javax.sound.midi.ShortMessage

/** The music hub, the free keyboard and the breath piano; the MIDI helpers and the score rule. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MusicTest {
    private val server get() = AppRun.server()
    /**
     * Byte arrays become lists so that messages compare by value in assertions.
     */
    private val written get() = MidiDriver.getInstance().written.map { it.toList() }

    private fun bytes(vararg b: Int) = b.map { it.toByte() }

    /** Logged in, from the launcher to Main's music tile: the music hub, once its songs are downloaded. */
    private fun hub(phone: String): MusicsActivity {
        AppRun.logIn(phone)
        // Only the Bluetooth permissions are granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN)
        val main = AppRun.start { getUserInfo() != null }
        main.findViewById<View>(R.id.llMusic).tap()
        val hub = AppRun.next(main) as MusicsActivity
        // Waits until all three songs have a non-empty local MIDI file.
        assertTrue(AppRun.waitUntil { pianoEntities.size == 3 && pianoEntities.all { File(it.midiPath!!).length() > 0 } })
        // The phone's media player knows each downloaded MIDI file's length.
        pianoEntities.forEach {
            // Registers each file's length in ms, its microsecond length divided by 1000, so the
            // shadow media player can prepare and play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.midiPath!!),
                ShadowMediaPlayer.MediaInfo((MidiSystem.getSequence(File(it.midiPath!!)).microsecondLength / 1000).toInt(), 0))
        }
        return hub
    }

    private fun open(hub: Activity, id: Int): Activity {
        hub.findViewById<View>(id).tap()
        return AppRun.next(hub)
    }

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** The x of the white key sounding [note] on a keyboard whose first shown white key is [first]. */
    private fun keyX(kb: PianoKeyBoard, first: Int, note: Int) = (whiteKeyNoteCodes.indexOf(note.toByte()) - first + 0.5f) * kb.whiteKeyWidth

    /**
     * Gives the newest dialog fragment of any kind, showing or not, or null when there is none.
     */
    private fun dialog(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()

    /** Taps the first row of the first group in a dialog's list of groups. */
    private fun tapFirstItem(d: DialogFragment) {
        // Dialog lists are groups, each with its own inner recycler; only the first row of the
        // first group is tapped.
        val groups = d.requireView().findViewById<RecyclerView>(R.id.recycler)
        groups.getChildAt(0).findViewById<RecyclerView>(R.id.recycler).getChildAt(0).tap()
    }

    @Test
    fun hubListsServerSongsDownloadsThemAndOpensItsScreens() {
        val hub = hub("13700000001")
        assertEquals(listOf("Twinkle Star", "Happy Birthday", "Ode to Joy"), pianoEntities.map { it.midiName })
        pianoEntities.forEach { assertTrue(MidiSystem.getSequence(File(it.midiPath!!)).tickLength > 0) } // MIDI files
        // Opening the hub does not start the MIDI driver.
        assertFalse(MidiDriver.getInstance().isStarted)
        assertEquals(PlayMusicsActivity::class.java, open(hub, R.id.ivPlayer).javaClass)
        assertEquals(PianoActivity::class.java, open(hub, R.id.ivPiano).javaClass)
        hub.findViewById<View>(R.id.ivFlute).tap()
        // The flute screen is checked only through the started intent; it is never opened.
        assertEquals(FluteActivity::class.java.name, shadowOf(hub).nextStartedActivity.component!!.className)
    }

    @Test
    fun freeKeyboardSoundsKeysSeeksAndChangesInstrument() {
        // Cleared before the screen opens, so the first message written is the screen's own
        // program change.
        MidiDriver.getInstance().clearWritten()
        val play = open(hub("13700000002"), R.id.ivPlayer) as PlayMusicsActivity
        assertEquals(bytes(0xC0, 73), written.first()) // program 74 (flute) to start
        val kb = play.findViewById<PianoKeyBoard>(R.id.keyBoard)
        // All keyboard touches land low on the keys, at 90% of the keyboard's height.
        val y = kb.height * 0.9f
        fun firstKey(): Byte {
            MidiDriver.getInstance().clearWritten()
            // Taps the middle of the leftmost shown white key, then expects exactly one note on
            // and one note off, both at velocity 80.
            touch(kb, MotionEvent.ACTION_DOWN, kb.whiteKeyWidth / 2, y)
            touch(kb, MotionEvent.ACTION_UP, kb.whiteKeyWidth / 2, y)
            val note = written[0][1].toInt()
            assertEquals(listOf(bytes(0x90, note, 80), bytes(0x80, note, 80)), written) // note on, note off
            return note.toByte()
        }
        // The keyboard opens with white key 15 as its first shown key.
        assertEquals(whiteKeyNoteCodes[15], firstKey())
        val seek = play.findViewById<SeekBar>(R.id.seekBar)
        // A tap at 60% of the seek bar scrolls the keyboard. Its progress becomes the new first
        // shown white-key index, past the starting 15.
        touch(seek, MotionEvent.ACTION_DOWN, seek.width * 0.6f, seek.height / 2f)
        touch(seek, MotionEvent.ACTION_UP, seek.width * 0.6f, seek.height / 2f)
        assertEquals(kb.maxMovePosition, seek.max)
        assertTrue(seek.progress > 15)
        assertEquals(whiteKeyNoteCodes[seek.progress], firstKey())

        // On this screen, back opens the instrument picker rather than leaving.
        play.findViewById<View>(R.id.ivBack).tap()
        assertTrue(AppRun.waitUntil { dialog(play) is InstrumentsDialog })
        MidiDriver.getInstance().clearWritten()
        tapFirstItem(dialog(play)!!)
        // The picker's first entry sends program 40, with nothing else written.
        assertEquals(listOf(bytes(0xC0, 40)), written) // violin
        assertTrue(AppRun.waitUntil { dialog(play) == null })
    }

    /** The breath piano, settled, with the breath device connected. */
    private fun pianoScreen(phone: String): PianoActivity {
        val piano = open(hub(phone), R.id.ivPiano) as PianoActivity
        AppRun.idleFor(1000) // the screen's start-up pause of the player is done before the user acts
        // Taps the no-device icon only when the default device is not already connected.
        if (!BleManager.getInstance().isConnected(BreathDevice.DEFAULT_MAC)) piano.findViewById<View>(R.id.ivBleNo).tap()
        assertTrue(AppRun.waitUntil { BleManager.getInstance().isConnected(BreathDevice.DEFAULT_MAC) })
        return piano
    }

    /** Opens the song dialog and taps [pick] in it. */
    private fun songs(piano: PianoActivity, pick: (DialogFragment) -> Unit) {
        piano.findViewById<View>(R.id.llMusics).tap()
        assertTrue(AppRun.waitUntil { dialog(piano) is PianoMusicsDialog })
        // Cleared just before the pick, so the log then holds only what the choice sent.
        MidiDriver.getInstance().clearWritten()
        pick(dialog(piano)!!)
        assertTrue(AppRun.waitUntil { dialog(piano) == null && written.isNotEmpty() })
    }

    /**
     * first is the white-key index of the song's lowest note; the tests place taps as if that note
     * were the keyboard's first shown key.
     */
    private class Run(val piano: PianoActivity, val kb: PianoKeyBoard, val mv: NoteLineView, val first: Int)

    /** The first song chosen in the song dialog and playing, its first note at the line. */
    private fun breathPiano(phone: String): Run {
        val piano = pianoScreen(phone)
        songs(piano) { tapFirstItem(it) }
        val mv = piano.findViewById<NoteLineView>(R.id.midiView)
        /**
         * The first song has 8 notes.
         */
        assertTrue(AppRun.waitUntil { mv.midiNotes.size == 8 && mv.playingTime > 0 }) // the song plays
        assertEquals("Twinkle Star", piano.findViewById<TextView>(R.id.tvMusics).text)
        assertTrue(bytes(0xB0, 7, 0) in written) // silent until breath
        val r = Run(piano, piano.findViewById(R.id.keyBoard), mv, whiteKeyNoteCodes.indexOf(mv.midiNotes.minOf { it.note }.toByte()))
        /**
         * 100 ms of drawing brings the first note to the line, which the screen then reports as
         * playingTimeNote.
         */
        play(r, 100)
        assertTrue(AppRun.waitUntil { piano.playingTimeNote?.note == mv.midiNotes[0].note })
        return r
    }

    /** Moves the song on by [ms], the falling-notes view drawn every 20 ms as the screen would. */
    private fun play(r: Run, ms: Long) {
        val canvas = Canvas(Bitmap.createBitmap(r.mv.width, r.mv.height, Bitmap.Config.ARGB_8888))
        // Draws ms/20 frames, rounded down, and lets 20 ms of looper time pass before each: 100 ms
        // gives 5 draws and 4000 ms gives 200.
        repeat((ms / 20).toInt()) { AppRun.idleFor(20); r.mv.draw(canvas) }
    }

    private fun blow(piano: PianoActivity, pressure: Float) {
        // The first frame value is the pressure; the other values stay fixed.
        BleManager.getInstance().device.send(BreathDevice.frame(pressure, 80, 1f, 36.5f, 1, 0))
        // Waits until the screen has taken in the pressure, so later steps see it.
        assertTrue(AppRun.waitUntil { piano.press == pressure })
    }

    /** Holds the key of [note] for [ms] of wall-clock time (the app times holds by it): bounds of the time the app counts. */
    private fun hold(r: Run, note: Int, ms: Long): LongRange {
        val x = keyX(r.kb, r.first, note)
        val y = r.kb.height * 0.9f
        // a is read before the touch down and the final reading after the touch up, which bounds
        // the counted hold from above.
        val a = System.currentTimeMillis()
        touch(r.kb, MotionEvent.ACTION_DOWN, x, y)
        // c - b, measured strictly between down and up, bounds the counted hold from below.
        val b = System.currentTimeMillis()
        // Waits out ms of wall-clock time, with 100 ms to spare.
        AppRun.waitUntil(ms + 100) { System.currentTimeMillis() - b >= ms }
        val c = System.currentTimeMillis()
        touch(r.kb, MotionEvent.ACTION_UP, x, y)
        return (c - b)..(System.currentTimeMillis() - a)
    }

    /** Plays the song to its end: the score the dialog shows. */
    private fun finish(r: Run): Int {
        // 4000 ms plays the rest of the song, after which the score dialog shows.
        play(r, 4000)
        assertTrue(AppRun.waitUntil { dialog(r.piano) is PianoScoreDialog })
        val text = dialog(r.piano)!!.requireView().findViewById<TextView>(R.id.tvContent).text.toString()
        // The score is the integer before the first space, and the rest of the text must be the
        // translated score suffix.
        val score = text.substringBefore(" ").toInt()
        assertEquals("$score ${textByKey("musics_Piano_ScoreRight")}", text)
        return score
    }

    @Test
    fun breathPianoScoresTheRightKeyHeldWhileBlowingAndSaves() {
        val r = breathPiano("13700000003")
        // Adds up every note's on-to-off time in ms, the whole that a full score would count.
        val total = r.mv.midiNotes.sumOf { it.offTime - it.onTime }.toFloat()
        blow(r.piano, 3f)
        assertTrue(AppRun.waitUntil { bytes(0xB0, 7, 127) in written }) // breath over 1.5 sounds the song
        // Holds the first note's key for 300 ms while blowing.
        val held = hold(r, r.mv.midiNotes[0].note, 300)
        // score: the percentage of the notes' time, rounded half up
        val score = finish(r)
        // The score must lie between the rounded percentages of the hold bounds. For example,
        // 300..320 ms of 3000 ms gives 10..11, since 10.67 + 0.5 floors to 11.
        assertTrue("$score for $held of $total ms", score in (held.first * 100 / total + 0.5f).toInt()..(held.last * 100 / total + 0.5f).toInt())
        assertTrue(score >= 8)
        // One piano record of type bp is saved for the user.
        assertTrue(AppRun.waitUntil { server.recordCount("13700000003", "bp") == 1 })
    }

    @Test
    fun pianoReportShowsTheResultThenItsHistoryAndCalendarTabs() {
        AppRun.logIn("13700000006")
        // Nothing opens the report yet: opened as a finished song would open it.
        val report = AppRun.launch(PianoReportActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PianoReportActivity::class.java)
            .putExtra("songName", "Twinkle Star").putExtra("score", 40).putExtra("stableScore", 85f).putExtra("volumeAvg", 60f)
            .putExtra("totalScore", 55.5f).putExtra("pressAvg", 3.25f).putExtra("longestTime", 2500L)
            .putExtra("pressData", FloatArray(23) { it.toFloat() }))
        // The screen counts as ready once the song name shows.
        assertTrue(AppRun.waitUntil { report.findViewById<TextView>(R.id.tvSong)?.text == "Twinkle Star" })
        val unit = "musics_Piano_Report_Current_"
        // Values print with one decimal, so 3.25 shows as 3.3, followed by the untranslated keys.
        // The longest time of 2500 ms shows as 2 whole seconds.
        assertEquals(listOf("40.0${unit}NoteHitScore_Unit", "85.0${unit}BreathControl_Unit${unit}StabScore_Degree2", "60.0${unit}AvgVolume_Unit",
            "55.5${unit}TotalScore_Unit", "3.3${unit}AvgPressure_Unit", "2 ${unit}LongestTime_Unit"),
            listOf(R.id.tvPlayAccuracy, R.id.tvBreathControl, R.id.tvVolume, R.id.tvTotalScore, R.id.tvAvgPress, R.id.tvLongest)
                .map { report.findViewById<TextView>(it).text.toString() })
        // The chart's x axis counts seconds, ten samples to the second, in order along the axis.
        val x = report.findViewById<LineChart>(R.id.lineChart).xAxis
        // 23 samples; each axis label is read back as a number once its seconds suffix is removed.
        val seconds = (0..22).map { x.valueFormatter.getAxisLabel(it.toFloat(), x).removeSuffix("秒").toFloat() }
        assertEquals(seconds.sorted().distinct(), seconds)
        // Sample i sits at i/10 s, so 5 gives 0.5 and 22 gives 2.2.
        assertEquals(listOf(0f, 0.5f, 1f, 2.2f), listOf(0, 5, 10, 22).map { seconds[it] })
        report.findViewById<View>(R.id.tvHistory).tap()
        // The history tab adds a second fragment, and the wait also covers its loading dialog
        // closing.
        assertTrue(AppRun.waitUntil { report.supportFragmentManager.fragments.size == 2 && !loadingDialog.isAdded })
        report.findViewById<View>(R.id.tvCalendar).tap()
        // The calendar tab is ready when its months hold one dated day for each day of the current
        // year, 365 or 366.
        assertTrue(AppRun.waitUntil {
            val calendar = report.supportFragmentManager.fragments.filterIsInstance<PianoCalendarFragment>().singleOrNull()
            val months = calendar?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as? KaraokeMonthAdapter
            months?.items?.flatMap { it.days }?.count { it.date != null } == Year.now().length() && !loadingDialog.isAdded
        })
    }

    @Test
    fun scoreCountsNoWrongKeyAndNoKeyHeldWithoutBreath() {
        val r = breathPiano("13700000004")
        val note = r.mv.midiNotes[0].note
        blow(r.piano, 3f)
        // While blowing at 3, the key one white key above the right note is held, which must add
        // nothing.
        hold(r, whiteKeyNoteCodes[whiteKeyNoteCodes.indexOf(note.toByte()) + 1].toInt(), 200)
        // Then the right key is held with breath at 0.5, under the sounding level, which also adds
        // nothing. The score is therefore 0, yet the record is still saved.
        blow(r.piano, 0.5f)
        hold(r, note, 200)
        assertEquals(0, finish(r))
        assertTrue(AppRun.waitUntil { server.recordCount("13700000004", "bp") == 1 })
    }

    @Test
    fun freePlayStaysLoudDevicePlayFollowsBreathInstrumentShown() {
        val piano = pianoScreen("13700000005")
        val label = piano.findViewById<TextView>(R.id.tvMusics)
        // The screen starts in free play.
        assertEquals(textByKey("musics_Piano_NoDevicePlay"), label.text) // the screen starts in free play
        MidiDriver.getInstance().clearWritten()
        // In free play even a weak breath of 1 leaves control change 7, the channel volume, at
        // 127.
        blow(piano, 1f)
        assertTrue(AppRun.waitUntil { written == listOf(bytes(0xB0, 7, 127)) })

        // Choosing device play in the song dialog mutes the volume at once.
        songs(piano) { it.requireView().findViewById<View>(R.id.tvHadDevice).tap() }
        assertEquals(listOf(bytes(0xB0, 7, 0)), written)
        assertEquals(textByKey("musics_Piano_DevicePlay"), label.text)
        // From then on a breath of 3 sounds the notes and a breath of 1 mutes them again.
        blow(piano, 3f)
        assertTrue(AppRun.waitUntil { written.last() == bytes(0xB0, 7, 127) })
        blow(piano, 1f)
        assertTrue(AppRun.waitUntil { written.last() == bytes(0xB0, 7, 0) })

        piano.findViewById<View>(R.id.llInstruments).tap()
        assertTrue(AppRun.waitUntil { dialog(piano) is InstrumentsDialog })
        tapFirstItem(dialog(piano)!!)
        // The first instrument in the picker shows as Violin.
        assertTrue(AppRun.waitUntil { piano.findViewById<TextView>(R.id.tvInstruments).text == "Violin" })
    }

    /** Each instrument offered sends the General MIDI program the app's own table gives its name. */
    @Test
    fun instrumentsSendTheirTableProgram() {
        // The table's keys carry a prefix up to a double tab; only the English name after it is
        // kept for matching.
        val table = instrumentProgramChange.mapKeys { it.key.substringAfter("\t\t") }
        val matched = UsedInstruments.entries.filter { it.english in table }
        matched.forEach { assertArrayEquals(it.english, table[it.english], it.midiCode) }
        // Trumpet must be among the matched entries, so the check cannot pass on an empty match.
        assertTrue(UsedInstruments.Trumpet in matched)
    }

    @Test
    fun midiHelpersTimeOverlappingNotesAcrossATempoChange() {
        // 480 ticks per quarter note. The tempo is 500000 us per quarter up to tick 960 and 250000
        // after it.
        val seq = Sequence(Sequence.PPQ, 480)
        val meta = seq.createTrack()
        meta.add(MidiEvent(MetaMessage(0x51, byteArrayOf(0x07, 0xA1.toByte(), 0x20), 3), 0)) // 500000 us: 120 bpm
        meta.add(MidiEvent(MetaMessage(0x51, byteArrayOf(0x03, 0xD0.toByte(), 0x90.toByte()), 3), 960)) // 250000 us
        val notes = seq.createTrack()
        fun add(cmd: Int, note: Int, vel: Int, tick: Long) = notes.add(MidiEvent(ShortMessage(cmd, 0, note, vel), tick))
        // There are two program changes; the assertion below expects the first, 40, as the
        // instrument, not the later change to 0.
        add(ShortMessage.PROGRAM_CHANGE, 40, 0, 0)
        add(ShortMessage.PROGRAM_CHANGE, 0, 0, 100)
        add(ShortMessage.NOTE_ON, 60, 90, 0)
        add(ShortMessage.NOTE_ON, 64, 80, 480)
        add(ShortMessage.NOTE_OFF, 60, 0, 960)
        add(ShortMessage.NOTE_ON, 67, 70, 1200)
        add(ShortMessage.NOTE_ON, 67, 60, 1300) // the same key again before its first release
        add(ShortMessage.NOTE_ON, 64, 0, 1440) // velocity 0: a release
        add(ShortMessage.NOTE_OFF, 67, 0, 1680)
        add(ShortMessage.NOTE_OFF, 67, 0, 1920)
        val file = File.createTempFile("song", ".mid").apply { deleteOnExit() }
        // Written as a type 1 file, then read back below with the app's MIDI reader.
        MidiSystem.write(seq, 1, file)

        val read = StandardMidiFileReader().getSequence(file)
        // The helper returns the tempo changes by tick, the note events and the instrument.
        val (tempos, events, instrument) = getTickTemposEventNotes(read.tracks)
        assertEquals(mapOf(0L to 500000L, 960L to 250000L), tempos)
        assertEquals(40, instrument)
        // Eight events: four sounding note-ons, the velocity-0 note-on and three note-offs.
        // Program changes are not among them.
        assertEquals(8, events.size)
        assertEquals(events.sortedBy { it.tick }, events)
        // Ticks become ms through the tempo map. Tick 480 is 480/480 × 500 = 500 ms, tick 1200 is
        // 1000 + 240/480 × 250 = 1125 ms, and tick 1300 gives 1177.08, truncated to 1177.
        val timed = getTimeNotes(events, tempos, read.resolution)
        assertEquals(listOf(listOf(60, 90, 0, 1000), listOf(64, 80, 500, 1250), listOf(67, 70, 1125, 1375), listOf(67, 60, 1177, 1500)),
            timed.map { listOf(it.note, it.velocity, it.onTime.toInt(), it.offTime.toInt()) })
        // The repeated key 67 pairs in order: the note-on at 1200 ends at the first note-off,
        // 1680, and the note-on at 1300 ends at 1920.
        assertEquals(listOf(0L, 960L, 480L, 1440L, 1200L, 1680L, 1300L, 1920L), timed.flatMap { listOf(it.onTick, it.offTick) })
    }
}

package com.allevia.kidbreath

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.FluteActivity
import com.allevia.kidbreath.activity.FluteReportActivity
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.dialog.FluteMusicsDialog
import com.allevia.kidbreath.dialog.NoSelectFluteMusicsDialog
import com.allevia.kidbreath.dialog.PianoScoreDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.fragment.KaraokeCalendarFragment
import com.allevia.kidbreath.fragment.KaraokeHistoryFragment
import com.allevia.kidbreath.fragment.NoteLineViewFragment
import com.allevia.kidbreath.utils.encodeIsOpenMusic
import com.allevia.kidbreath.utils.formatTime
import com.allevia.kidbreath.view.midinoteview.NoteLineView
import com.allevia.kidbreath.viewmodel.FluteViewModel
import com.allevia.kidbreath.viewmodel.KaraokeViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.LocalDate
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

/** Flute karaoke from the music hub, its score, its saved result and its report. */
@RunWith(RobolectricTestRunner::class)
class FluteTest {
    private val players = java.util.Collections.synchronizedList(ArrayList<MediaPlayer>())

    /**
     * As on a phone (a landscape tablet): media files have a length (the stand-in songs last under
     * 4 s), and a prepared player's listener is called from the main looper after prepare(), even
     * when it was set afterwards.
     */
    @Before
    fun phone() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(4000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow ->
            players.add(player)
            Handler(Looper.getMainLooper()).post {
                if (shadow.state == ShadowMediaPlayer.State.PREPARED && shadow.onPreparedListener != null) shadow.invokePreparedListener()
            }
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADMIN)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).tap(); AppRun.waitUntil(300) { false } }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun <T> shown(a: FragmentActivity, cls: Class<T>): T? = a.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull()
    private fun guideShown(a: Activity) = a.window.decorView.findViewById<View>(R.id.tvSkip) != null
    private fun file(a: Activity, name: String) = File(a.filesDir, name)
    private fun playerOf(file: File) = players.filter { shadowOf(it).dataSource == DataSource.toDataSource(file.path) }
    private fun lit(bar: ViewGroup) = bar.children.count { shadowOf((it as ImageView).drawable).createdFromResId == R.mipmap.icon_practice_breath_stress_g }

    private val songFiles = listOf("little_bee", "two_tigers").flatMap { listOf("video/$it.mp4", "mid/$it.mid", "mid/${it}_bg.mid") }

    /** Logged in, from the launcher: Main -> music hub, once it has fetched the songs' files. */
    private fun hub(phone: String): Activity {
        AppRun.logIn(phone)
        val main = AppRun.start()
        tap(main, R.id.llMusic)
        val musics = AppRun.next(main)
        assertTrue(AppRun.waitUntil { songFiles.all { file(musics, it).length() > 0 } })   // each a single write
        return musics
    }

    /** Logged in, from the launcher: Main -> music hub (which fetches the songs' files) -> flute. */
    private fun flute(phone: String): FluteActivity {
        val musics = hub(phone)
        tap(musics, R.id.ivFlute)
        val flute = AppRun.next(musics) as FluteActivity
        assertTrue("first visit: the guide", AppRun.waitUntil { guideShown(flute) })
        return flute
    }

    /** Skips the guide, connects the breath device and picks the first song from the server's list. */
    private fun pickSong(flute: FluteActivity): NoteLineView {
        flute.window.decorView.findViewById<View>(R.id.tvSkip).tap()
        tap(flute, R.id.ivBleNo)
        assertTrue(AppRun.waitUntil { flute.findViewById<View>(R.id.ivBleYes).isShown })
        tap(flute, R.id.llMusics)
        val list = shown(flute, FluteMusicsDialog::class.java)!!.dialog!!.findViewById<RecyclerView>(R.id.recycler)
        val level = list.getChildAt(0)
        assertEquals("Easy", level.findViewById<TextView>(R.id.tvLevel).text.toString())
        val song = level.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("Little Bee", song.findViewById<TextView>(R.id.tvMidiName).text.toString())
        song.tap()
        assertTrue(AppRun.waitUntil { text(flute, R.id.tvMusics) == "Little Bee" })
        assertNull(shown(flute, FluteMusicsDialog::class.java))
        val page = flute.supportFragmentManager.fragments.filterIsInstance<NoteLineViewFragment>().first { it.requireView().isShown }
        return page.requireView().findViewById(R.id.noteLineView)
    }

    /** Moves the clock on, drawing a frame every 16 ms as a display does: the note line reports its notes from onDraw. */
    private fun play(a: Activity, ms: Int) {
        val decor = a.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(ms / 16) { AppRun.idleFor(16); decor.draw(canvas) }
    }

    /** Lets the song run out; returns the score dialog's text. */
    private fun finish(flute: FluteActivity): String {
        play(flute, 4500)
        assertTrue(AppRun.waitUntil { shown(flute, PianoScoreDialog::class.java) != null })
        val dialog = shown(flute, PianoScoreDialog::class.java)!!
        return dialog.dialog!!.findViewById<TextView>(R.id.tvContent).text.toString().also { dialog.dismiss() }
    }

    @Test
    fun songFromServerPlaysWithBreathAndIsSavedAndReported() {
        val flute = flute("13800000341")
        val noteLine = pickSong(flute)

        val video = flute.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(0f, video.volume)
        assertTrue(video.playWhenReady)
        assertEquals(file(flute, "video/little_bee.mp4").path, video.currentMediaItem!!.localConfiguration!!.uri.path)
        assertTrue("${video.playerError}", AppRun.waitUntil { video.playbackState == Player.STATE_READY })
        assertTrue(playerOf(file(flute, "mid/little_bee_bg.mid")).any { it.isPlaying })

        val start = noteLine.playingTime
        BleManager.getInstance().device.send(100, *Array(38) { BreathDevice.frame(12f, 80, it * 0.1f, 36f, 1, 0) })
        play(flute, 1000)
        assertTrue("the note line moves", noteLine.playingTime >= start + 150)
        val flutePlayer = playerOf(file(flute, "mid/little_bee.mid")).first { it.isPlaying }
        assertEquals(0.5f, shadowOf(flutePlayer).leftVolume)   // 12 of the 24 that give full volume
        assertEquals(8, lit(flute.findViewById(R.id.llPressBar)))
        assertEquals(5, lit(flute.findViewById(R.id.llVolumeBar)))

        val score = finish(flute).substringBefore(" ").toInt()
        assertTrue("held through the song: $score", score in 90..100)
        assertEquals(1, AppRun.server().recordCount("13800000341", "bf"))

        encodeIsOpenMusic(true)
        tap(flute, R.id.llReport)
        val report = AppRun.next(flute) as FluteReportActivity
        AppRun.waitUntil(500) { false }
        val music = report.javaClass.getDeclaredField("bgMusicPlayer").apply { isAccessible = true }.get(report) as MediaPlayer
        assertTrue("the music setting is on: background music plays", music.isPlaying)
        assertEquals("Little Bee(00:04)", text(report, R.id.tvSong))
        assertTrue(text(report, R.id.tvScore).startsWith("$score.0"))
        val total = 0.3f * 100 + 0.7f * score   // steady breath: stability 100
        assertTrue(text(report, R.id.tvTotalScore).startsWith(String.format("%.1f", total)))

        tap(report, R.id.tvHistory)
        val history = shown(report, KaraokeHistoryFragment::class.java)!!
        val week = ViewModelProvider(history)[KaraokeViewModel::class.java].getKaraokeForWeekChartLivaData
        assertTrue(AppRun.waitUntil { week.value != null })
        assertEquals(total.roundToInt().toString(), week.value!!.historyMaxWeight)
        assertFalse("loading closed", loadingDialog.isAdded)

        tap(report, R.id.tvCalendar)
        val calendar = shown(report, KaraokeCalendarFragment::class.java)!!
        val months = calendar.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppRun.waitUntil { months.adapter?.itemCount == 12 })
        val today = LocalDate.now()
        val days = (months.adapter as KaraokeMonthAdapter).items[today.monthValue - 1].days
        assertEquals(1, days.single { it.date == today.toString() }.count)
        assertEquals(today.year.toString(), text(report, R.id.tvYear))
    }

    /**
     * Score: the share of the song's note time blown above 1.5; stability: 100 / (1 + SD / mean)
     * of the samples; total: 30 % stability + 70 % score.
     */
    @Test
    fun scoreCountsBreathAboveOneBarAndStability() {
        val flute = flute("13800000342")
        val noteLine = pickSong(flute)
        val samples = List(20) { 12f } + List(18) { 1f }   // the first half of the song blown, the rest too weak
        BleManager.getInstance().device.send(100, *Array(samples.size) { BreathDevice.frame(samples[it], 80, it * 0.1f, 36f, 1, 0) })
        val score = finish(flute).substringBefore(" ").toInt()
        assertTrue("half the notes: $score", score in 40..52)


        val mean = samples.average()
        val sd = sqrt(samples.sumOf { (it - mean) * (it - mean) } / samples.size)
        val stability = 100 / (sd / mean + 1)
        tap(flute, R.id.llReport)
        val report = AppRun.next(flute)
        AppRun.waitUntil(500) { false }
        assertEquals(String.format("%.1f", stability) + "musics_Flute_Report_Current_StabScore_Unit" +
                "musics_Flute_Report_Current_StabScore_Degree4", text(report, R.id.tvStableScore))   // up to 70
        assertTrue(text(report, R.id.tvTotalScore).startsWith(String.format("%.1f", min(100.0, 0.3 * stability + 0.7 * score))))

        // Back on the flute, the list ticks the song picked; picked again after its end, it plays from its start with its notes.
        AppRun.back(report)
        tap(flute, R.id.llMusics)
        val songs = shown(flute, FluteMusicsDialog::class.java)!!.dialog!!.findViewById<RecyclerView>(R.id.recycler)
            .getChildAt(0).findViewById<RecyclerView>(R.id.recycler)
        assertEquals(listOf(View.VISIBLE) + List(songs.childCount - 1) { View.GONE }, songs.children.map { it.findViewById<View>(R.id.ivSelect).visibility }.toList())
        // The video and the notes' player move on with the app's clock while the test waits: each is
        // read first, then bounded by the time it was let play since the tap.
        val tapped = SystemClock.uptimeMillis()
        songs.getChildAt(0).tap()
        assertTrue(AppRun.waitUntil { noteLine.midiNotes.isNotEmpty() && playerOf(file(flute, "mid/little_bee.mid")).any { it.isPlaying } })
        val positions = listOf(flute.findViewById<PlayerView>(R.id.playerView).player!!.currentPosition,
            playerOf(file(flute, "mid/little_bee.mid")).single { it.isPlaying }.currentPosition.toLong())
        val played = SystemClock.uptimeMillis() - tapped
        assertTrue("$positions after $played ms", positions.all { it in 0..played })
        // The time label is the song's length less the position the bar shows.
        val bar = flute.findViewById<SeekBar>(R.id.timeSeekBar)
        assertEquals(4000, bar.max)
        assertEquals(formatTime((bar.max - bar.progress).toLong()), text(flute, R.id.tvTime))
    }

    /** The song list is handed on only once the files it names are written. */
    @Test
    fun songListWaitsForTheFilesItFetches() {
        val musics = hub("13800000344")
        val model = ViewModelProvider(musics as FragmentActivity)[FluteViewModel::class.java]
        assertTrue(AppRun.waitUntil { model.getKaraokeLivaData.value != null })
        val before = model.getKaraokeLivaData.value
        songFiles.forEach { file(musics, it).delete() }
        model.getKaraoke()   // as the flute asks on its start
        Thread.sleep(300)   // the list comes; the app goes on with it on the main thread
        val server = AppRun.server()
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        thread { synchronized(server) { held.countDown(); release.await() } }   // the server sends no file meanwhile
        held.await()
        try {
            repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
            assertTrue("no list before its files", model.getKaraokeLivaData.value === before)
        } finally {
            release.countDown()
        }
        assertTrue(AppRun.waitUntil { model.getKaraokeLivaData.value !== before })
        assertTrue(songFiles.all { file(musics, it).length() > 0 })
    }

    /** The no-song hint waits for the guide, comes 2 s after it, and the song list replaces it. */
    @Test
    fun hintAsksForSongUntilTheListIsOpened() {
        val flute = flute("13800000343")
        AppRun.idleFor(3000)
        assertNull("not over the guide", shown(flute, NoSelectFluteMusicsDialog::class.java))
        flute.window.decorView.findViewById<View>(R.id.tvSkip).tap()
        // With no song yet, play and the music volume do nothing.
        tap(flute, R.id.ivStartPause)
        flute.findViewById<SeekBar>(R.id.bgmSeekBar).progress = 20
        AppRun.idleFor(1500)
        assertNull(shown(flute, NoSelectFluteMusicsDialog::class.java))
        AppRun.idleFor(600)
        val hint = shown(flute, NoSelectFluteMusicsDialog::class.java)
        assertNotNull(hint)
        assertEquals("Please choose a song first", hint!!.dialog!!.findViewById<TextView>(R.id.tvTips).text.toString())
        tap(flute, R.id.llMusics)
        assertNull(shown(flute, NoSelectFluteMusicsDialog::class.java))
        assertNotNull(shown(flute, FluteMusicsDialog::class.java))
    }
}


/*
 * Drives three breathing games end to end: each test logs in a random phone number and walks from
 * the launcher through home and the trainings list into a game. It then sends pressure frames from
 * the device and checks the screen, the dialogs, the records saved on the server and the report
 * screen. openGame must run first in every test, because it sets phone, which saved reads, and
 * registers the bus listener that blow counts with. Records are read by mode string: "3" for the
 * balloon, "4" for the candles and "5" for breath control.
 */
package com.allevia.kidbreath

import android.Manifest.permission.*
import android.app.Activity
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.BlowBalloonActivity
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.adapter.TrainsAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.dialog.*
import com.allevia.kidbreath.utils.getTranslationByKey
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import com.github.mikephil.charting.charts.LineChart
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.LocalDate

/** Blow Balloon, Blow Candles and Breath Control, from the launcher, fed by the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class TrainingsTest {
    /**
     * How many "notifyBlePress" events the open game has posted since openGame registered the
     * listener; blow waits for this to go up by one per frame.
     */
    private var seen = 0
    /**
     * Set by openGame and read by saved, so calling saved before openGame throws, since the
     * lateinit property is still unset.
     */
    private lateinit var phone: String

    /** Every sound the app loads plays as half a second of audio, as on a phone. */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }

    @After
    fun close() = AppRun.closeAll()

    /**
     * The activity started from [from], cast so its fragment manager and dialogs can be reached; a
     * screen that is not a FragmentActivity makes the cast throw.
     */
    private fun next(from: Activity) = AppRun.next(from) as FragmentActivity

    /** Logged in: launcher -> Main (connects the device) -> trainings list -> each game of [keys] in turn. */
    private fun openGame(vararg keys: String): FragmentActivity {
        // 10_000_000 plus a value in [0, 89_999_999) always has eight digits, so the number has
        // eleven: a random of 0.5, for example, gives 10_000_000 + 44_999_999 and so
        // "13854999999".
        phone = "138" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        AppRun.logIn(phone)
        AppRun.grantPermissions()
        val main = AppRun.start() as FragmentActivity
        // Home connects the device at DEFAULT_MAC; until it has, send has nothing to reach.
        assertTrue(AppRun.waitUntil { BleManager.getInstance().isConnected(BreathDevice.DEFAULT_MAC) })
        main.tap(R.id.llTrain)
        val trains = next(main)
        val list = trains.findViewById<RecyclerView>(R.id.recycler)
        // Waiting for all seven games keeps indexOfFirst below from running on an empty list,
        // where it would give -1.
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 7 })
        lateinit var game: FragmentActivity
        for (key in keys) {
            // An unknown key gives -1; no holder then ever appears and the wait below fails.
            val pos = (list.adapter as TrainsAdapter).items.indexOfFirst { it.key == key }
            // The RecyclerView only binds holders for rows on screen, so the row is scrolled into
            // view before its holder is looked up.
            list.scrollToPosition(pos)
            assertTrue(AppRun.waitUntil { list.findViewHolderForAdapterPosition(pos) != null })
            list.findViewHolderForAdapterPosition(pos)!!.itemView.tap()
            // After back the list is the current screen again, so each game in [keys] is opened
            // from it.
            game = next(trains)
            // the flames (candles, breath control) sway once the game has set them up
            assertTrue(AppRun.waitUntil { listOf(R.id.ivFlame1, R.id.ivFlame).mapNotNull { game.findViewById<View>(it) }.all { it.animation != null } })
            // Every game except the last is left with back, so only the last one stays open;
            // opening an earlier game first uses up that game's own first-visit guide.
            if (key != keys.last()) game.tap(R.id.ivBack)
        }
        // The listener is registered only on the final game, with that game as its owner.
        BusUtil.with<Float>("notifyBlePress").register(game) { seen++ }
        return game
    }

    /** The device sends one frame per pressure, each handled by the game before the next. */
    private fun blow(vararg p: Float) = p.forEach {
        // The wait is for exactly one more event than before the send, so each frame has been
        // handled before the next one is sent.
        val n = seen + 1
        // Only the pressure changes from frame to frame; the assert fails if send does not accept
        // the frame.
        assertTrue(BleManager.getInstance().device.send(BreathDevice.frame(it, 80, 0f, 36.5f, 4, 0)))
        assertTrue(AppRun.waitUntil { seen == n })
    }

    /**
     * The last showing dialog of type T; dismissed fragments of the same type that are still in
     * the list are skipped, and null means none is showing.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun FragmentActivity.tap(id: Int) = findViewById<View>(id).tap()
    private fun FragmentActivity.report() = tap(R.id.llReport).let { next(this) }
    /** The screen made again by the system, as after a change of settings: a report keeps both its pages. */
    private fun FragmentActivity.madeAgain() = AppRun.recreate(this) as FragmentActivity
    /**
     * The total number of entries over all data sets of the report's line chart.
     */
    private fun FragmentActivity.points() = findViewById<LineChart>(R.id.lineChart).data.entryCount
    private fun FragmentActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun DialogFragment.text(id: Int) = requireDialog().findViewById<TextView>(id).text.toString()

    /**
     * Searches the view tree depth first, in child order, for a TextView whose text equals [text]
     * exactly; returns the first match, or null.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /** The records the server holds for [mode], once it holds [n]. */
    private fun saved(mode: String, n: Int): List<JSONObject> {
        // Waits for at least [n] records, not exactly n, and then returns all of them, so callers
        // index the one they want.
        assertTrue(AppRun.waitUntil { AppRun.server().records(phone, mode).size >= n })
        return AppRun.server().records(phone, mode).map { JSONObject(it) }
    }

    /** The first-visit guide shows [first]; the user skips it. */
    private fun FragmentActivity.skipGuide(first: String) {
        // After the skip tap the same search must find nothing, so the guide has left the window.
        assertNotNull(window.decorView.find(first))
        window.decorView.find(getTranslationByKey("home_UseGuide_Skip")!!)!!.tap()
        assertNull(window.decorView.find(first))
    }

    /** The introduce dialog shows [title]; its detail button opens the tutorial page of [type] on the server. */
    private fun FragmentActivity.introduce(title: String, type: String) {
        tap(R.id.llIntroduce)
        // This wait is not asserted; if the dialog never shows, the !! on the next line throws
        // instead.
        AppRun.waitUntil { dialog<TrainsIntroduceDialog>() != null }
        val d = dialog<TrainsIntroduceDialog>()!!
        assertEquals(title, d.text(R.id.tvTitle))
        d.requireDialog().findViewById<View>(R.id.tvDetail).tap()
        val web = next(this)
        // The web screen holds its WebView as the first child of myFrame; the shadow's
        // lastLoadedUrl is the URL last passed to load.
        val url = shadowOf(web.findViewById<ViewGroup>(R.id.myFrame).getChildAt(0) as WebView).lastLoadedUrl
        // Only the prefix up to "language=" is checked, so any language value passes.
        assertTrue(url, url.startsWith(AppRun.server().baseUrl() + "tutorial?tutorialType=$type&language="))
        // Back closes the web page, and dismissing the dialog leaves the game uncovered for the
        // frames that follow.
        AppRun.back(web)
        d.dismiss()
    }

    /**
     * Taps the dialog's tvAgain; the tests show that a done dialog is gone after this tap.
     */
    private fun DialogFragment.close() = requireDialog().findViewById<View>(R.id.tvAgain).tap()

    /**
     * The done dialog's count, minutes and seconds: for example ["3", "5", "0"] after three
     * balloons and five idle minutes.
     */
    private fun TrianDoneDialog.shown() = listOf(text(R.id.tvTimes), text(R.id.tvMinutes), text(R.id.tvSecond))

    /** The report's History tab: this year's calendar from the server, today's count. */
    private fun FragmentActivity.historyToday(): Int? {
        tap(R.id.tvHistory)
        val months = { findViewById<RecyclerView>(R.id.recycler)?.adapter as KaraokeMonthAdapter? }
        // Twelve items means the whole year's calendar has come back from the server.
        assertTrue(AppRun.waitUntil { months()?.itemCount == 12 })
        val today = LocalDate.now()
        assertEquals(today.year.toString(), text(R.id.tvYear))
        // Months are indexed 0..11 from January; first throws if today is missing, and count may
        // be null.
        return months()!!.items[today.monthValue - 1].days.first { it.date == today.toString() }.count
    }

    @Test
    fun balloonInflatesBurstsSavesAndReports() {
        val game = openGame("trains_Balloons")
        game.skipGuide("balloons_UserGuide_Intro1")
        game.introduce("balloons_Introduce_DialogTitle", "balloon_blowing")
        val balloon = game.findViewById<View>(R.id.ivBalloon)
        blow(30f)
        // idleFor inside the condition moves the clock 50 ms on each poll, so the inflate
        // animation advances until scaleX passes 2.
        assertTrue(AppRun.waitUntil { AppRun.idleFor(50); balloon.scaleX > 2f })
        // Allows up to 15 s for the burst; only then does the indicator show seconds with "s".
        assertTrue(AppRun.waitUntil(15000) { game.text(R.id.tvIndicator1).endsWith("s") })
        assertTrue(game.visible(R.id.ivBalloonPop) && !game.visible(R.id.ivBalloon))
        val first = saved("3", 1)[0]
        // For the balloon, exclusiveData holds the whole seconds the balloon took to burst.
        val secs = first.getString("exclusiveData").toInt()
        assertTrue(secs >= 2)
        assertEquals("${secs}s", game.text(R.id.tvIndicator1))
        // A single reading of 30 gives a maxPressure of "30.0" and level "4".
        assertEquals(listOf("4", "30.0"), listOf(first.getString("level"), first.getString("maxPressure")))
        val report = game.report()
        // The current page shows one balloon and its seconds with ".0" and the unit text.
        assertEquals(listOf("1", "$secs.0" + getTranslationByKey("balloons_Report_Current_BallTimeUnit")), listOf(report.text(R.id.tvNum), report.text(R.id.tvTime)))
        assertTrue(report.text(R.id.tvMax).startsWith("30.0"))
        assertEquals(54, report.points())
        assertEquals(1, report.historyToday())
        val again = report.madeAgain()
        assertEquals(1, again.historyToday())
        again.tap(R.id.tvCurrent)
        assertTrue(AppRun.waitUntil { again.text(R.id.tvNum) == "1" })
        AppRun.back(again)
        // Pressure back at 0 and 2.1 s later, a new balloon is showing and the burst image is
        // gone.
        blow(0f)
        AppRun.idleFor(2100)
        assertTrue(game.visible(R.id.ivBalloon) && !game.visible(R.id.ivBalloonPop))
        // a faster balloon: the new-record dialog, with this time and the last
        blow(400f)
        // At 400 the balloon bursts in under a second, so "0s" is shown.
        assertTrue(AppRun.waitUntil { game.text(R.id.tvIndicator2) == "0s" })
        val record = game.dialog<BlowBalloonNewRecodeDialog>()!!.text(R.id.tvContentTips)
        // The new-record text holds this time (0) and then the previous one (secs).
        assertTrue(record, record.contains(" 0 balloons_Feedback1_DialogContent2 $secs "))
        assertEquals("0", saved("3", 2)[1].getString("exclusiveData"))
        blow(0f)
    }

    @Test
    fun balloonIdleFiveMinutesAndGroupOfTen() {
        val game = openGame("trains_Balloons")
        fun balloon(n: Int, p: Float) {
            blow(p)
            assertTrue(AppRun.waitUntil { AppRun.server().records(phone, "3").size == n })
            blow(0f)
            AppRun.idleFor(2100)
        }
        // Three balloons at 1600, each released and given 2.1 s to reset.
        for (n in 1..3) balloon(n, 1600f)
        // the game reads the pressure on a wall-clock timer: wait until it has seen none
        val g = game as BlowBalloonActivity
        // The clock is only moved once noPlayRunnable is posted on the game's handler, so the five
        // minutes are counted from a known point.
        assertTrue(AppRun.waitUntil { g.handler.hasCallbacks(g.noPlayRunnable) })
        // At 290 s there is no dialog yet; at 300 s the done dialog shows 3 balloons, 5 minutes
        // and 0 seconds.
        AppRun.idleFor(290_000)
        assertNull(game.dialog<TrianDoneDialog>())
        AppRun.idleFor(10_000)
        val idle = game.dialog<TrianDoneDialog>()!!
        assertEquals(listOf("3", "5", "0"), idle.shown())
        idle.close()
        // After the idle dialog, balloons 4 to 9 are added; the tenth at 50 is slower, hence the
        // 15 s wait.
        for (n in 4..9) balloon(n, 1600f)
        blow(50f)
        assertTrue(AppRun.waitUntil(15000) { game.dialog<TrianDoneDialog>() != null })
        val secs = saved("3", 10)[9].getString("exclusiveData")
        assertTrue(secs.toInt() >= 1)
        // After ten balloons the done dialog shows 10, 0 minutes and the tenth balloon's seconds.
        assertEquals(listOf("10", "0", secs), game.dialog<TrianDoneDialog>()!!.shown())
        assertTrue(game.dialog<BlowBalloonGroupNewRecodeDialog>()!!.text(R.id.tvContentTips).contains(secs + "balloons_Feedback2_DialogContent10"))
        blow(0f)
        AppRun.idleFor(2100)
        // After release and 2.1 s, the done dialog has closed.
        assertNull(game.dialog<TrianDoneDialog>())
    }

    /**
     * Looks up ivFlame1..ivFlame7 by resource name and counts the hidden ones: 0 means all are
     * lit, 7 means all are out.
     */
    private fun FragmentActivity.flamesOut() = (1..7).count { !visible(resources.getIdentifier("ivFlame$it", "id", packageName)) }

    @Test
    fun candlesGoOutSavesRecordsAndReports() {
        val game = openGame("trains_Candles")
        game.skipGuide("candles_UserGuide_Intro1")
        game.introduce("candles_Introduce_DialogTitle", "candle_blowing")
        // A start at 10 and two readings at 120 put out two of the seven flames.
        blow(10f, 120f, 120f)
        assertEquals(2, game.flamesOut())
        blow(0f)
        // The new-record text holds this round (2) and the last (0, as this is the first round).
        assertEquals("2", game.text(R.id.tvIndicator1))
        assertTrue(game.dialog<BlowCandlesNewRecodeDialog>()!!.text(R.id.tvContentTips).contains(" 2 candles_Feedback1_DialogContent2 0 "))
        val first = saved("4", 1)[0]
        assertEquals(listOf("2", "4", "120.0"), listOf("exclusiveData", "level", "maxPressure").map { first.getString(it) })
        // 800 ms after release, all the flames are lit again.
        AppRun.idleFor(800)
        assertEquals(0, game.flamesOut())
        // Two readings at 320 put out all seven, which shows both the perfect dialog and a new
        // record of 7 over 2.
        blow(10f, 320f, 320f)
        assertEquals(7, game.flamesOut())
        blow(0f)
        assertEquals("candles_Feedback2_DialogContent", game.dialog<BlowCandlesPerfectRecodeDialog>()!!.text(R.id.tvContentTips))
        assertTrue(game.dialog<BlowCandlesNewRecodeDialog>()!!.text(R.id.tvContentTips).contains(" 7 candles_Feedback1_DialogContent2 2 "))
        assertEquals("7", saved("4", 2)[1].getString("exclusiveData"))
        val report = game.report()
        assertTrue(AppRun.waitUntil { report.text(R.id.tvNum) == "7" })
        assertTrue(report.text(R.id.tvMax).startsWith("320.0"))
        assertEquals(4, report.points())
        assertEquals(2, report.historyToday())
        val again = report.madeAgain()
        assertEquals(2, again.historyToday())
        again.tap(R.id.tvCurrent)
        assertTrue(AppRun.waitUntil { again.text(R.id.tvNum) == "7" })
    }

    @Test
    fun candleThresholdsIdleAndGroupOfTen() {
        // the candles' guide shows after the balloon's (each has its own)
        val game = openGame("trains_Balloons", "trains_Candles")
        game.skipGuide("candles_UserGuide_Intro1")
        // The two rounds differ only in the last reading: 79.99 leaves every flame lit, while 80
        // puts one out.
        blow(10f, 80f, 79.99f)
        assertEquals(0, game.flamesOut())
        blow(0f)
        // A round with no flame out is still saved, with exclusiveData "0", and shows no
        // new-record dialog.
        assertEquals("0", saved("4", 1)[0].getString("exclusiveData"))
        assertNull(game.dialog<BlowCandlesNewRecodeDialog>())
        AppRun.idleFor(800)
        blow(10f, 80f, 80f)
        assertEquals(1, game.flamesOut())
        blow(0f)
        assertEquals("1", saved("4", 2)[1].getString("exclusiveData"))
        // The dialog is dismissed before 300 s pass idle, and then the done dialog shows 2 rounds,
        // 5 minutes and 0 seconds.
        game.dialog<BlowCandlesNewRecodeDialog>()!!.dismiss()
        AppRun.idleFor(300_000)
        val idle = game.dialog<TrianDoneDialog>()!!
        assertEquals(listOf("2", "5", "0"), idle.shown())
        idle.close()
        // Eight rounds, each ending at 0, bring the total to ten, and the done dialog shows 10.
        repeat(8) { blow(10f, 100f, 0f) }
        assertEquals("10", game.dialog<TrianDoneDialog>()!!.text(R.id.tvTimes))
        assertEquals(10, saved("4", 10).size)
        // After ten rounds the indicator icon replaces the count text.
        assertTrue(game.visible(R.id.ivIndicator1) && !game.visible(R.id.tvIndicator1))
        AppRun.idleFor(2000)
        assertNull(game.dialog<TrianDoneDialog>())
    }

    /** The flame's lean: the tangent of its skew, negative leaning right, positive left. */
    private fun View.lean(): Float {
        // Samples the animation at a very late time and reads MSKEW_X from its matrix; a view with
        // no animation counts as upright (0).
        val t = Transformation()
        (animation ?: return 0f).getTransformation(Long.MAX_VALUE / 2, t)
        return FloatArray(9).also { t.matrix.getValues(it) }[Matrix.MSKEW_X]
    }

    @Test
    fun breathControlHoldsInBandAndEndsTooStrong() {
        val game = openGame("trains_BreathControl")
        game.skipGuide("breathControl_UserGuide_Intro1")
        game.introduce("breathControl_Introduce_DialogTitle", "breathing_control")
        val flame = game.findViewById<View>(R.id.ivFlame)
        val start = System.currentTimeMillis()
        // 1 starts the minute and 1.5 leans the flame right.
        blow(1f, 1.5f)
        assertTrue(flame.lean() < -0.5f)
        AppRun.idleFor(3000)
        assertEquals("00:56", game.text(R.id.tvTimer))
        // the hold is wall-clock time: hold on for over a second
        AppRun.waitUntil(1500) { System.currentTimeMillis() - start > 1200 }
        // 3 is above the band, so the flame goes out and the hold is saved.
        blow(2f, 3f)
        assertEquals(View.INVISIBLE, flame.visibility)
        val held = saved("5", 1)[0]
        val secs = held.getString("exclusiveData")
        assertTrue(secs, secs.toFloat() >= 1f)
        // pressureBar lists the readings after the starting 1, and their maximum is 3.0.
        assertEquals(listOf("4", "3.0", "[1.5, 2.0, 3.0]"), listOf("level", "maxPressure", "pressureBar").map { held.getString(it) })
        assertTrue(game.dialog<BreathControlNewRecodeDialog>()!!.text(R.id.tvContentTips).contains("Content1$secs "))
        val report = game.report()
        assertTrue(AppRun.waitUntil { report.text(R.id.tvEffective).startsWith("$secs ") })
        // The average of 1.5, 2.0 and 3.0 is 2.17, shown as "2.2".
        assertTrue(report.text(R.id.tvAvg).startsWith("2.2"))
        // One chart point for each of the three readings in pressureBar.
        assertEquals(3, report.points())
        assertEquals(1, report.historyToday())
        val again = report.madeAgain()
        assertEquals(1, again.historyToday())
        again.tap(R.id.tvCurrent)
        assertTrue(AppRun.waitUntil { again.text(R.id.tvEffective).startsWith("$secs ") })
    }

    @Test
    fun breathControlMinuteAfterASingleReadingIsSaved() {
        openGame("trains_BreathControl")
        blow(1f)  // starts the minute; nothing more comes
        AppRun.idleFor(61_000)
        val held = saved("5", 1)[0]
        // With only the starting reading, the full 60 s is saved with max "0.0" and an empty bar,
        // so the starting reading is not among them.
        assertEquals(listOf("60", "0.0", "[]"), listOf("exclusiveData", "maxPressure", "pressureBar").map { held.getString(it) })
    }

    @Test
    fun breathControlBandEdgesMinuteAndGroupOfTen() {
        val game = openGame("trains_BreathControl")
        val flame = game.findViewById<View>(R.id.ivFlame)
        blow(1f)
        // ±0.6 and ±2.5 are still in the band and lean the flame; ±0.59 lets it settle upright;
        // -2.51 puts it out.
        for ((p, right) in listOf(0.6f to true, 2.5f to true, -0.6f to false, -2.5f to false)) {
            blow(p)
            assertTrue("$p", if (right) flame.lean() < -0.5f else flame.lean() > 0.5f)
        }
        for (p in listOf(0.59f, -0.59f)) {
            blow(p)
            assertTrue("$p", AppRun.waitUntil { Math.abs(flame.lean()) < 0.2f })
        }
        blow(-2.51f)
        assertEquals(View.INVISIBLE, flame.visibility)
        saved("5", 1)
        // After the flame goes out, readings are ignored until one of 0; one second later the
        // flame is back.
        blow(1f)  // ignored until the pressure is back to 0
        blow(0f)
        AppRun.idleFor(1000)
        assertEquals(View.VISIBLE, flame.visibility)
        blow(1f, 2.51f)
        assertEquals(View.INVISIBLE, flame.visibility)
        saved("5", 2)
        blow(0f)
        AppRun.idleFor(1000)
        // held for the whole minute
        blow(1f, 1f)
        // A hold through the whole minute saves "60" and shows "01:00".
        AppRun.idleFor(60_000)
        assertEquals("60", saved("5", 3)[2].getString("exclusiveData"))
        assertEquals("01:00", game.text(R.id.tvTimer))
        blow(0f)
        AppRun.idleFor(1000)
        // shorter than the last hold: no new-record dialog
        blow(1f, 3f)
        assertNull(game.dialog<BreathControlNewRecodeDialog>())
        blow(0f)
        AppRun.idleFor(1000)
        // Six more rounds make ten saved, after which the done dialog shows 10 and closes 2 s
        // later.
        repeat(6) { blow(1f, 3f, 0f); AppRun.idleFor(1000) }
        assertEquals(10, saved("5", 10).size)
        assertEquals("10", game.dialog<TrianDoneDialog>()!!.text(R.id.tvTimes))
        // After ten, the first indicator is shown and the first hook is hidden.
        assertTrue(game.visible(R.id.ivIndicator1) && !game.visible(R.id.ivHook1))
        AppRun.idleFor(2000)
        assertNull(game.dialog<TrianDoneDialog>())
    }
}

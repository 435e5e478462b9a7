package com.allevia.kidbreath

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.animation.doOnStart
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.adapter.TrainsAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.dialog.CountDialog
import com.allevia.kidbreath.dialog.FourBallNewRecodeDialog
import com.allevia.kidbreath.dialog.PoutBlowNewRecodeDialog
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.LocalDate

/**
 * Four Balls, Pout-Blow Ball (each with its report) and the guided exercises. The
 * training screens time blows with System.currentTimeMillis: their package is instrumented so that
 * this clock is the main looper's, which idleFor moves. That gives this class a Robolectric sandbox,
 * and a stand-in server, of its own (AppRun.server points the server setting at it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.allevia.kidbreath.activity"])
class TrainingsBTest {
    private val server = AppRun.server()
    private var frames = 0
    private var frameAt = 0L

    @After
    fun closeAll() = AppRun.closeAll()

    /** Logged in, from the launcher through home (which connects the device) to the trainings list item [key]. */
    private fun startTraining(phone: String, key: String): Activity {
        AppRun.logIn(phone)
        AppRun.grantPermissions()
        val main = AppRun.start() as MainActivity
        assertTrue(AppRun.waitUntil { isConnectBreathDevice() })
        main.findViewById<View>(R.id.llTrain).tap()
        val trains = AppRun.next(main) as TrainsActivity
        val list = trains.findViewById<RecyclerView>(R.id.recycler)
        val items = { (list.adapter as TrainsAdapter).items }
        assertTrue(AppRun.waitUntil { items().any { it.key == key } })
        val pos = items().indexOfFirst { it.key == key }
        list.scrollToPosition(pos)
        assertTrue(AppRun.waitUntil { list.findViewHolderForAdapterPosition(pos) != null })
        list.findViewHolderForAdapterPosition(pos)!!.itemView.tap()
        return AppRun.next(trains).also { game ->
            BusUtil.with<Float>("notifyBlePress").register(game as FragmentActivity) { frames++; frameAt = SystemClock.uptimeMillis() }
        }
    }

    /**
     * The device sends one frame with [pressure]; the next is sent [holdMs] (at least 200) later on
     * the app's clock. Robolectric runs animations to their end on the spot, moving that clock on: the
     * wait counts from the frame's arrival.
     */
    private fun press(pressure: Float, holdMs: Long = 200) {
        val before = frames
        assertTrue(BleManager.getInstance().device.send(BreathDevice.frame(pressure, 80, 0f, 36.5f, 4, 0)))
        assertTrue(AppRun.waitUntil { frames > before })
        AppRun.idleFor((maxOf(holdMs, 200) - (SystemClock.uptimeMillis() - frameAt)).coerceAtLeast(0))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.y(id: Int) = findViewById<View>(id).translationY
    private fun FragmentActivity.shown(cls: Class<out DialogFragment>) =
        supportFragmentManager.fragments.any { cls.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true }

    /** The report's history tab: the calendar from the server, today's count of the game's records. */
    private fun historyCountToday(report: FragmentActivity): Int? {
        report.findViewById<View>(R.id.tvHistory).tap()
        var months: List<com.allevia.kidbreath.bean.CalendarMonth> = emptyList()
        assertTrue(AppRun.waitUntil {
            val rv = report.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<RecyclerView>(R.id.recycler) }.firstOrNull()
            months = (rv?.adapter as? KaraokeMonthAdapter)?.items.orEmpty(); months.isNotEmpty()
        })
        val today = LocalDate.now()
        return months[today.monthValue - 1].days.first { it.date == today.toString() }.count
    }

    @Test
    fun fourBallsCountsBlowsAndSucksSavesAndReports() {
        val phone = "13800000251"
        val game = startTraining(phone, "trains_FourBalls") as FourBallTrainActivity
        press(5f, 500); press(0f)                                    // under a second: not counted
        assertEquals(0, server.recordCount(phone, "1"))
        press(5f, 2500); press(0f)                                   // blue, 2.5 s
        assertTrue(AppRun.waitUntil { server.recordCount(phone, "1") == 1 })
        assertEquals("2s", game.text(R.id.tvBlue1))
        assertEquals(View.INVISIBLE, game.findViewById<View>(R.id.ivBlue1).visibility)
        press(-10f, 3500); press(0f)                                 // red, 3.5 s, as long at the top of the first tube
        assertTrue(AppRun.waitUntil { server.recordCount(phone, "1") == 2 })
        assertEquals("3s", game.text(R.id.tvRed1))
        assertTrue(game.shown(FourBallNewRecodeDialog::class.java))

        game.findViewById<View>(R.id.llReport).tap()
        val report = AppRun.next(game) as FourBallReportActivity
        assertTrue(AppRun.waitUntil { report.findViewById<TextView>(R.id.tvMax)?.text?.startsWith("-10.0") == true })
        assertTrue(report.text(R.id.tvBall1Top).startsWith("3 "))
        assertEquals(2, historyCountToday(report))
        // Made again by the system (a change of settings), the report keeps both its pages.
        val again = AppRun.recreate(report) as FragmentActivity
        assertEquals(2, historyCountToday(again))
        again.findViewById<View>(R.id.tvCurrent).tap()
        assertTrue(AppRun.waitUntil { again.text(R.id.tvBall1Top).startsWith("3 ") })
    }

    @Test
    fun fourBallsCountsABlowOfOneAndAHalfSeconds() {
        val phone = "13800000253"
        val game = startTraining(phone, "trains_FourBalls")
        press(5f, 1500); press(0f)
        assertTrue(AppRun.waitUntil { server.recordCount(phone, "1") == 1 })
        assertEquals("1s", game.text(R.id.tvBlue1))
    }

    @Test
    fun fourBallsBandEdges() {
        val game = startTraining("13800000252", "trains_FourBalls")
        val top = game.findViewById<View>(R.id.ivPipe).height -
            (game.findViewById<View>(R.id.ivRedL).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat()
        assertTrue(top > 0)
        fun at(id: Int) = Math.round(-game.y(id) / top * 100) / 100f
        fun blue() = listOf(at(R.id.ivBlueL), at(R.id.ivBlueR))
        fun red() = listOf(at(R.id.ivRedL), at(R.id.ivRedR))
        press(3f, 2500); press(0f)                                   // 3 never starts the timer: not counted
        press(-3f, 2500); press(0f)
        assertEquals(listOf("1", "1"), listOf(game.text(R.id.tvBlue1), game.text(R.id.tvRed1)))
        for ((p, left, right) in listOf(Triple(2.99f, 0f, 0f), Triple(3f, 0f, 0f), Triple(5.5f, 0.5f, 0f),
            Triple(8f, 1f, 0f), Triple(9f, 1f, 0f), Triple(11.5f, 1f, 0.5f), Triple(14f, 1f, 1f), Triple(20f, 1f, 1f))) {
            press(p)
            assertEquals("blue at $p", listOf(left, right), blue()); assertEquals(listOf(0f, 0f), red())
            press(-p)
            assertEquals("red at -$p", listOf(left, right), red()); assertEquals(listOf(0f, 0f), blue())
        }
        press(0f)
        assertEquals(listOf(0f, 0f), red())
    }

    @Test
    fun poutBlowHoldsSavesAndReports() {
        val phone = "13800000261"
        val game = startTraining(phone, "trains_PoutBlow") as PoutBlowBallActivity
        press(10f, 1500); press(0f)
        assertTrue(AppRun.waitUntil { server.recordCount(phone, "2") == 1 })
        assertEquals("1.5s", game.text(R.id.tvIndicator1))
        assertTrue(game.shown(PoutBlowNewRecodeDialog::class.java))

        game.findViewById<View>(R.id.llReport).tap()
        val report = AppRun.next(game) as PoutBlowReportActivity
        assertTrue(AppRun.waitUntil { report.findViewById<TextView>(R.id.tvMax)?.text?.startsWith("10.0") == true })
        assertTrue(report.text(R.id.tvBallTop).startsWith("1.5 "))
        assertEquals(1, historyCountToday(report))
        val again = AppRun.recreate(report) as FragmentActivity
        assertEquals(1, historyCountToday(again))
        again.findViewById<View>(R.id.tvCurrent).tap()
        assertTrue(AppRun.waitUntil { again.text(R.id.tvBallTop).startsWith("1.5 ") })
    }

    @Test
    fun poutBlowBandEdges() {
        val game = startTraining("13800000262", "trains_PoutBlow") as PoutBlowBallActivity
        press(2.99f, 2000); press(0f)                                // under 3 no hold starts
        assertEquals("1", game.text(R.id.tvIndicator1))
        var wobbles = 0
        game.animator.doOnStart { wobbles++ }
        for ((p, y) in listOf(0.99f to 0f, 7.99f to 0f, 8f to 0f, 10.5f to -100f, 12.9f to -196f)) {
            press(p)
            assertEquals("ball at $p", y, game.y(R.id.ivBall), 0.01f)
        }
        assertEquals(0, wobbles)
        press(13f)                                                   // wobbles around the top of the lift
        assertEquals(1, wobbles)
        assertEquals(-200f, game.y(R.id.ivBall), 0.01f)
        press(1f)
        assertEquals(0f, game.y(R.id.ivBall), 0.01f)
        assertEquals(0f, game.findViewById<View>(R.id.ivBall).translationX, 0.01f)
    }

    @Test
    fun guidedExercisesStepThroughTheirTextsWithTheMusic() {
        // Nothing in the app opens these two screens; they are started directly. The track's
        // length stands in for the real music's (the raw file is a short placeholder).
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.exercise_bg_music}"),
            ShadowMediaPlayer.MediaInfo(22_000, 0))
        ShadowChoreographer.setPaused(true)
        for (cls in listOf(AbdominalBreathActivity::class.java, ChestExpansionActivity::class.java)) {
            val screen = AppRun.launch(cls)
            AppRun.idleFor(100)
            val steps = listOf(R.id.tvStep1, R.id.tvStep2, R.id.tvStep3)
            val start = listOf("吸气 3 秒", "保持 4 秒", "呼气 5 秒")
            assertEquals(start, steps.map { screen.text(it) })
            screen.findViewById<View>(R.id.tvStart).tap()
            val count = { (screen as FragmentActivity).shown(CountDialog::class.java) }
            AppRun.idleFor(500)
            assertTrue(AppRun.waitUntil { count() })
            // Each second of the track, from 1.5 s on: what the screen shows by then.
            var shown = start
            for (second in 1..21) {
                AppRun.idleFor(1000)
                val s = second.toLong() * 1000 + 500
                shown = when (second) {
                    in 4..6 -> listOf("吸气 ${6 - second} 秒", shown[1], shown[2])
                    in 10..13 -> listOf(shown[0], "保持 ${13 - second} 秒", shown[2])
                    in 16..20 -> listOf(shown[0], shown[1], "呼气 ${20 - second} 秒")
                    else -> shown
                }
                AppRun.waitUntil { steps.map { screen.text(it) } == shown && count() == second < 3 }
                assertEquals("${cls.simpleName} at $s ms", "$shown ${second < 3}", "${steps.map { screen.text(it) }} ${count()}")
            }
            AppRun.idleFor(1500)                                       // the music ends at 22 s: the texts start over
            assertTrue(AppRun.waitUntil { steps.map { screen.text(it) } == start })
        }
    }

}

/*
 * Runs the vital capacity test and the weight lift from home through the breath page and today's
 * task list, and checks their reports; it also checks the edges of FvcStandards grades directly.
 * Frames carry a hole number, and blow waits for each one to be handled on the "bleTemp" bus
 * before sending the next. Dialogs are found by fragment tag, records are counted on the server by
 * mode "vc" or "wl", and report pages are pager fragments found by type. The users start with no
 * gender or birthday on file.
 */
package com.allevia.kidbreath

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.adapter.TodayTaskAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.dialog.ChallengeDialogFail
import com.allevia.kidbreath.dialog.WeightLiftDialog
import com.allevia.kidbreath.fragment.*
import com.allevia.kidbreath.utils.FvcStandards
import com.allevia.kidbreath.utils.getUserInfo
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.LocalDate

/** The vital capacity test and weight lift, with their reports, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class VitalWeightTest {
    private val server = AppRun.server()
    /**
     * The count of "bleTemp" events since openTask registered the listener; blow waits for it to
     * rise after each frame.
     */
    private var handled = 0
    /**
     * The third frame field: it starts at 1 and goes up by one with every frame in the test, so
     * the nth frame carries n.
     */
    private var seconds = 1f

    /** Logs [phone] in (no gender or birthday on file) and opens today's task [task] from home. */
    private fun openTask(phone: String, task: Int): FragmentActivity {
        // Every sound the app loads plays for half a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        AppRun.logIn(phone)
        AppRun.grantPermissions()
        val main = AppRun.start { getUserInfo() != null }
        assertTrue(AppRun.waitUntil { BleManager.getInstance().isConnected(BreathDevice.DEFAULT_MAC) })
        main.findViewById<View>(R.id.llFile).tap()
        val breath = AppRun.next(main)
        breath.findViewById<View>(R.id.llTask).tap()
        val tasks = AppRun.next(breath)
        val list = tasks.findViewById<RecyclerView>(R.id.recycler)
        // The list is ready when it holds all seven tasks; the tests open task 0 (vital capacity)
        // and task 6 (weight lift).
        assertTrue(AppRun.waitUntil { list.adapter?.itemCount == 7 })
        val pos = (list.adapter as TodayTaskAdapter).items.indexOfFirst { it.task == task }
        list.scrollToPosition(pos)
        // 100 ms lets the list lay out after the scroll; a row still without a holder makes the !!
        // throw.
        AppRun.idleFor(100)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.tap()
        // Listens on "bleTemp", which these screens post once per frame.
        return (AppRun.next(tasks) as FragmentActivity).also { a -> BusUtil.with<Float>("bleTemp").register(a) { handled++ } }
    }

    /** The device sends one frame a second per pressure, each handled by the app before the next. */
    private fun blow(vararg pressures: Float, hole: Int) = pressures.forEach {
        // Waits for any rise, not exactly one more, and then moves the seconds field on.
        val before = handled
        BleManager.getInstance().device.send(BreathDevice.frame(it, 80, seconds, 36.5f, hole, 0))
        assertTrue(AppRun.waitUntil { handled > before })
        seconds += 1f
    }

    private fun FragmentActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun FragmentActivity.dialogView(tag: String, id: Int) = dialog(tag)!!.dialog!!.window!!.decorView.findViewById<View>(id)

    /** The view of the report page (a pager fragment) of type [T], once the pager has made it. */
    private inline fun <reified T> FragmentActivity.page(): View {
        // Waits until the pager has created a T fragment with a view, then returns the first
        // fragment of that type.
        assertTrue(AppRun.waitUntil { supportFragmentManager.fragments.any { it is T && it.view != null } })
        return supportFragmentManager.fragments.first { it is T }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun FragmentActivity.text(id: Int) = window.decorView.text(id)

    @Test
    fun vitalCapacityAsksProfileFirstThenThreeBlowsWithRestsAreSavedAndReported() {
        val vc = openTask("13600027001", 0)
        // Hole 2 brings up the hole dialog and hole 3 removes it, so the vital capacity test wants
        // hole 3.
        blow(0f, hole = 2)
        assertNotNull(vc.dialog("VitalCapacityHoleDialog"))
        blow(0f, hole = 3)
        assertNull(vc.dialog("VitalCapacityHoleDialog"))
        // Without gender and birthday no blow counts: the profile dialog asks first.
        blow(30f, 30f, 30f, hole = 3)
        assertNotNull(vc.dialog("UserInfoDialog"))
        assertEquals("VC_BlowScore1".textByKey(), vc.text(R.id.tvFirst))
        vc.dialogView("UserInfoDialog", R.id.rbMan).tap()
        vc.dialogView("UserInfoDialog", R.id.llBirth).tap()
        // The birthday picker opens in a popup window, reached through the application's latest
        // popup.
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val birth = vc.dialogView("UserInfoDialog", R.id.tvBirth) as TextView
        val born = LocalDate.now().year - 10
        // Each poll taps the last-year arrow once, until the birth text starts with the year ten
        // years back.
        assertTrue(AppRun.waitUntil { calendar.findViewById<View>(R.id.tvLastYear).tap(); birth.text.startsWith("$born-") })
        vc.dialogView("UserInfoDialog", R.id.tvConfirm).tap()
        // Choosing rbMan stores gender "1"; the dialog closes once the profile is saved.
        assertTrue(AppRun.waitUntil { getUserInfo()?.gender == "1" && vc.dialog("UserInfoDialog") == null })
        assertEquals(birth.text.toString(), getUserInfo()!!.birthday)
        // With the profile complete, a blow in the wrong hole still counts for nothing.
        blow(0f, hole = 2)
        assertNotNull(vc.dialog("VitalCapacityHoleDialog"))
        blow(30f, 30f, 0f, hole = 2)
        assertEquals("VC_BlowScore1".textByKey(), vc.text(R.id.tvFirst))
        assertNull(vc.dialog("VitalCapacityCountDialog"))
        blow(0f, hole = 3)

        // Volume = sum over samples of countY(mean pressure) * seconds * 0.01667 * 1000.
        blow(30f, 30f, 30f, 30f, 30f, 30f, 0f, hole = 3)  // 5 s at 30: 5 * 456.5 mL
        // 5 × 456.5 is 2282.5, which appears as 2282.
        assertEquals("VC_BlowScore1".textByKey() + " 2282mL", vc.text(R.id.tvFirst))
        assertNotNull(vc.dialog("VitalCapacityCountDialog"))
        // The first blow starts a 30 s rest; the count dialog closes after 3.5 s.
        assertEquals("VC_BlowTimer".textByKey() + "00:30", vc.text(R.id.tvTime))
        AppRun.idleFor(3500)
        assertNull(vc.dialog("VitalCapacityCountDialog"))
        blow(40f, 40f, hole = 3)  // during the rest: a notice, nothing counted
        assertNotNull(vc.dialog("VitalCapacityCountingDialog"))
        // 3.5 s plus 28.5 s ends the 32 s rest, and the counting notice closes.
        AppRun.idleFor(28500)
        assertNull(vc.dialog("VitalCapacityCountingDialog"))
        blow(50f, 50f, 50f, 0f, hole = 3)  // 2 s at 50
        // A second 32 s rest before the third blow.
        AppRun.idleFor(32000)
        blow(20f, 20f, 20f, 20f, 0f, hole = 3)  // 3 s at 20 (the lower polynomial)
        // The final score is the best of the three, here the first.
        assertEquals(listOf("VC_BlowScore1" to 2282, "VC_BlowScore2" to 1169, "VC_BlowScore3" to 1087, "VC_BlowScore_Final" to 2282).map { it.first.textByKey() + " ${it.second}mL" },
            listOf(R.id.tvFirst, R.id.tvSecond, R.id.tvThird, R.id.tvFinal).map { vc.text(it) })
        // Nothing is saved until the done dialog's tvAgain is tapped; the scores then clear.
        assertEquals(0, server.recordCount("13600027001", "vc"))
        vc.dialogView("TrianDoneDialog", R.id.tvAgain).tap()
        assertTrue(AppRun.waitUntil { server.recordCount("13600027001", "vc") == 1 && vc.text(R.id.tvFirst) == "VC_BlowScore1".textByKey() })

        vc.findViewById<View>(R.id.llReport).tap()
        val report = AppRun.next(vc) as FragmentActivity
        val current = report.page<VitalCapacityCurrentFragment>()
        assertEquals("2282" + "VC_Report_Current_CapacityUnit".textByKey(), current.text(R.id.tvResult))
        assertEquals("VC_Report_Current_CapacityGrade2".textByKey(), current.text(R.id.tvLevel))  // boy of 10: 2200..2699
        report.findViewById<View>(R.id.tvHistory).tap()
        val history = report.page<VitalCapacityHistoryFragment>()
        val chart = history.findViewById<LineChart>(R.id.lineChart)
        // Both the 30-day and 90-day ranges read "2282 - 2282", and the chart holds 52 entries.
        assertTrue(AppRun.waitUntil { history.text(R.id.tv30DayResult) + history.text(R.id.tv90DayResult) == "2282 - 22822282 - 2282" && chart.data?.entryCount == 52 })
        assertEquals(listOf("2282 - 2282", "2282", "51.2 - 51.2%"), listOf(R.id.tv30DayResult, R.id.tv30DayAvg, R.id.tv30DayStability).map { history.text(it) })
        assertEquals(2282f, chart.data.yMax)
    }

    @Test
    fun fvcGradesAtTheirEdges() {
        // The grade is the last character of the rating as a digit.
        fun grade(gender: Int, age: Int, score: Int) = FvcStandards.getFitnessRating(gender, age, score).last().digitToInt()
        // Boy of 10: 2700 / 2200 / 1300; a child under 6 is graded as 6, an adult by his five-year band.
        assertEquals(listOf(1, 2, 2, 3, 3, 4), listOf(2700, 2699, 2200, 2199, 1300, 1299).map { grade(1, 10, it) })
        // A boy of 3 is graded as one of 6: 1500 is grade 1 and 1499 grade 2.
        assertEquals(listOf(1, 2), listOf(1500, 1499).map { grade(1, 3, it) })
        assertEquals(listOf(2, 3), listOf(4023, 4022).map { grade(1, 24, it) })
        assertEquals(listOf(3, 4), listOf(1489, 1488).map { grade(1, 90, it) })
        // Girl of 19 and woman of 25..29; any other gender code grades 1.
        assertEquals(listOf(1, 2, 3, 4), listOf(3300, 3000, 2000, 1999).map { grade(0, 19, it) })
        assertEquals(listOf(2, 3), listOf(2696, 2695).map { grade(0, 29, it) })
        // Gender code 2 grades 1 even with a score of 0.
        assertEquals(1, grade(2, 30, 0))
    }

    @Test
    fun weightLiftHeldTopWinsReleaseFailsBothSavedAndReported() {
        val wl = openTask("13600028001", 6)
        fun pick(pos: Int) {
            fun picker() = wl.supportFragmentManager.fragments.filterIsInstance<WeightLiftDialog>().firstOrNull()
            // llWeight is tapped only while no picker is found, since the elvis runs tap only on
            // null.
            assertTrue(AppRun.waitUntil { picker() ?: wl.findViewById<View>(R.id.llWeight).tap(); picker() != null })
            val list = picker()!!.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.recycler)
            list.scrollToPosition(pos)
            AppRun.idleFor(100)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.tap()
            AppRun.idleFor(100)
        }
        // Position 2 is 20 kg; position 6 below is 40 kg.
        pick(2)
        assertEquals("20kg", wl.text(R.id.tvWeight))
        blow(0f, hole = 3)
        // Hole 3 brings up the hole dialog and hole 2 removes it, so the weight lift wants hole 2.
        assertNotNull(wl.dialog("WeightLiftHoleDialog"))
        blow(0f, hole = 2)
        assertNull(wl.dialog("WeightLiftHoleDialog"))

        // Win: the top step (20) held for 2.1 s.
        blow(8f, 12f, 21f, hole = 2)
        // After 21, 2000 ms is not enough for the win dialog and 2200 ms is; the hold time is
        // measured from the frame at 21.
        AppRun.idleFor(2000)
        assertNull(wl.dialog("TrianDoneDialog"))
        AppRun.idleFor(200)
        assertNotNull(wl.dialog("TrianDoneDialog"))
        assertTrue(AppRun.waitUntil { server.recordCount("13600028001", "wl") == 1 })
        // The saved record carries the hole the blow came through.
        assertTrue(server.records("13600028001", "wl").single().contains("\"hole\":2"))
        blow(21f, hole = 2)  // held on at the top under the win dialog: no second record
        AppRun.idleFor(2200)
        // Waits half a second for a second record and expects none.
        assertFalse(AppRun.waitUntil(500) { server.recordCount("13600028001", "wl") > 1 })
        blow(0f, hole = 2)  // letting go under the win dialog is no failure
        assertFalse(wl.supportFragmentManager.fragments.any { it is ChallengeDialogFail })
        wl.dialogView("TrianDoneDialog", R.id.tvAgain).tap()
        AppRun.idleFor(100)

        // Fail: 40 kg, the top reached but let go of before 2.1 s, then released.
        pick(6)
        // 41 reaches the top, and a drop to 30 before 2.1 s have passed means no win even after
        // two more seconds; releasing to 0 then brings up the fail dialog and saves the try.
        blow(41f, hole = 2)
        AppRun.idleFor(1000)
        blow(30f, hole = 2)
        AppRun.idleFor(2000)
        assertNull(wl.dialog("TrianDoneDialog"))
        blow(0f, hole = 2)
        assertTrue(wl.supportFragmentManager.fragments.any { it is ChallengeDialogFail })
        assertTrue(AppRun.waitUntil { server.recordCount("13600028001", "wl") == 2 })

        wl.findViewById<View>(R.id.llReport).tap()
        val report = AppRun.next(wl) as FragmentActivity
        val current = report.page<WeightLiftCurrentFragment>()
        assertEquals("40" + "games_WeightLift_Report_Current_WeightUnit".textByKey(), current.text(R.id.tvWeight))
        assertEquals("games_WeightLift_Report_Current_ResultFail".textByKey(), current.text(R.id.tvResult))
        // The report shows the failed try's maximum pressure, 41.
        assertEquals("41.0" + "games_WeightLift_Report_Current_MaxPressureUnit".textByKey(), current.text(R.id.tvMaxBreath))
        // Week chart: the heaviest weight won is 20 kg (the failed 40 kg counts no weight), the best pressure 41.
        report.findViewById<View>(R.id.tvHistory).tap()
        val week = report.page<WeightLiftWeekFragment>()
        assertTrue(AppRun.waitUntil { week.text(R.id.tvMaxWeight) == "20" + "games_WeightLift_Report_History_MaxWeightUnit".textByKey() })
        assertEquals("41.0" + "games_WeightLift_Report_History_MaxPressureUnit".textByKey(), week.text(R.id.tvResult))
        assertEquals(41f, week.findViewById<LineChart>(R.id.lineChart).data.yMax)
        // Calendar: today trained twice; the year arrows load that year's calendar.
        report.findViewById<View>(R.id.tvCalendar).tap()
        val page = report.page<WeightLiftCalendarFragment>()
        val months = page.findViewById<RecyclerView>(R.id.recycler)
        /** The trained days shown, as date to count. */
        fun trained() = (months.adapter as? KaraokeMonthAdapter)?.items.orEmpty()
            .flatMap { it.days }.filter { it.count != null }.associate { it.date to it.count }
        // The calendar shows only today, with two trainings.
        assertTrue(AppRun.waitUntil { trained() == mapOf(LocalDate.now().toString() to 2) })
        // The year arrow loads last year's calendar, which has no trained days; its first month
        // holds January dates of that year.
        page.findViewById<View>(R.id.ivLast).tap()
        assertTrue(AppRun.waitUntil { page.text(R.id.tvYear) == "${LocalDate.now().year - 1}" && trained().isEmpty() })
        assertTrue((months.adapter as KaraokeMonthAdapter).items[0].days.last().date!!.startsWith("${LocalDate.now().year - 1}-01"))
    }
}

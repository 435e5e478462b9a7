/*
 * Drives the report flow from the app's start under Robolectric, against the local server that
 * AppRun runs. Each test uses its own phone number: it registers and logs in that user, may post a
 * training straight to the server, then starts the app and taps from home into Today's breath.
 * todayBreath and report build that path in order. todayBreath also sets the shared token, which
 * later assertions compare with the report URL. share then adds an installed WeChat, walks the
 * share dialog and the page bridge's callbacks, and rebuilds the SDK request from the intent the
 * app sends to WeChat.
 */
package com.allevia.kidbreath

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.bridge.ReportJsBridge
import com.allevia.kidbreath.dialog.NoTrainReportDialog
import com.allevia.kidbreath.dialog.ShareReportDialog
import com.allevia.kidbreath.utils.encodeToken
import com.allevia.kidbreath.utils.getLocalLanguage
import com.allevia.kidbreath.viewmodel.TodayTaskViewModel
import com.blankj.utilcode.util.AppUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Today's tasks and the web report with its WeChat share, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportTest {
    /**
     * JUnit builds a new instance for each test, so AppRun.server() runs once per test, before any
     * helper calls addUser or baseUrl.
     */
    private val server = AppRun.server()
    /**
     * Only todayBreath sets this, so it can be read only after a helper has run; the no-train test
     * builds its URL assertion after report() for that reason.
     */
    private lateinit var token: String

    /** Logs [phone] in (with a four-ball training saved today when [trained]) and opens Today's breath from home. */
    private fun todayBreath(phone: String, trained: Boolean): Activity {
        server.addUser(phone, "secret1")
        token = server.loginToken(phone)
        // The training is saved over plain HTTP before the app starts, so today's session already
        // exists when the screens first load; mode "1" is what the "Four balls" row and the "Mode
        // 1: 1 sessions" page text expect.
        if (trained) (URL(server.baseUrl() + "respiratory/savePracticeReport").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", token); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"mode":"1"}""".toByteArray()) }
            // Asserting 200 here makes a failed save fail at its source rather than later as a
            // missing row.
            assertEquals(200, responseCode)
        }
        // Runs before AppRun.start so that the launch already finds the user's token.
        encodeToken(token)
        val main = AppRun.start()
        // AppRun.next returns the activity that the tap on llFile started.
        main.findViewById<View>(R.id.llFile).tap()
        return AppRun.next(main)
    }

    /**
     * Robolectric's nextStartedActivity takes the intent off the queue, so each call sees only
     * starts not yet checked, and it gives null when there are none.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    /**
     * The fragment list includes dialog fragments; callers use single() or isEmpty() on it.
     */
    private fun dialogs(a: Activity) = (a as FragmentActivity).supportFragmentManager.fragments

    /** The report from Today's breath, once the server has said whether the user trained. */
    private fun report(phone: String, trained: Boolean): ReportWebViewActivity {
        val breath = todayBreath(phone, trained)
        breath.findViewById<View>(R.id.llReport).tap()
        val report = AppRun.next(breath) as ReportWebViewActivity
        // ViewModelProvider on the activity returns the same TodayTaskViewModel the screen uses,
        // so a non-null value means the server's trained-or-not answer has arrived.
        val vm = ViewModelProvider(report)[TodayTaskViewModel::class.java]
        assertTrue(AppRun.waitUntil { vm.isFirstTrainingLivaData.value != null })
        return report
    }

    /**
     * The WebView is added at runtime as the first child of myFrame, not inflated with its own id.
     */
    private fun webView(a: Activity) = a.findViewById<ViewGroup>(R.id.myFrame).getChildAt(0) as WebView

    @Test
    fun todayTasksComeFromTheServerAndOpenTrainingsReportAndTrainsList() {
        val breath = todayBreath("13900000001", trained = true)
        breath.findViewById<View>(R.id.llTask).tap()
        val tasks = AppRun.next(breath)
        val list = tasks.findViewById<RecyclerView>(R.id.recycler)
        // The list fills only after the server replies: six open tasks plus today's training make
        // seven rows.
        assertTrue(AppRun.waitUntil { list.adapter?.itemCount == 7 })
        AppRun.shot(tasks, "report-today-tasks")
        fun row(i: Int): View {
            // Scrolling and then idling lets the RecyclerView bind position i; without it,
            // findViewHolderForAdapterPosition returns null for an off-screen row.
            list.scrollToPosition(i); AppRun.idleFor(100)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        // Open tasks first in the server's order, today's four-ball training last and done.
        assertEquals("Vital capacity" to "Not done", text(0, R.id.tvTrain) to text(0, R.id.tvClockIn1))
        assertEquals("Pout and blow the ball", text(1, R.id.tvTrain))
        assertEquals("Four balls" to "Done", text(6, R.id.tvTrain) to text(6, R.id.tvClockIn1))
        assertEquals(View.VISIBLE, row(6).findViewById<View>(R.id.ivZan).visibility)
        assertEquals(View.GONE, tasks.findViewById<View>(R.id.clFinish).visibility)

        // Row order matches the class order, so row i's tap must start class i; started() pops
        // each intent, so every tap is checked on its own.
        listOf(VitalCapacityActivity::class, PoutBlowBallActivity::class, BlowBalloonActivity::class, BlowCandlesActivity::class,
            BreathControlActivity::class, WeightLiftActivity::class, FourBallTrainActivity::class).forEachIndexed { i, cls ->
            row(i).tap()
            assertEquals(cls.java.name, started(tasks))
        }
        // Row 6 is tapped again and the training is actually launched, which shows that a finished
        // task still opens.
        row(6).tap()
        val training = AppRun.next(tasks)
        assertFalse(training.isFinishing)
        // tvCheck opens the web report and tvContinue opens the trains list, both from the tasks
        // screen.
        tasks.findViewById<View>(R.id.tvCheck).tap()
        assertEquals(ReportWebViewActivity::class.java.name, started(tasks))
        tasks.findViewById<View>(R.id.tvContinue).tap()
        assertEquals(TrainsActivity::class.java.name, started(tasks))
    }

    @Test
    fun reportOfAUserWhoNeverTrainedShowsNoTrainDialog() {
        val report = report("13900000002", trained = false)
        val url = shadowOf(webView(report)).lastLoadedUrl
        // The URL is baseUrl, which ends in a slash, plus "report" with the language, the app's
        // version code and the raw token as auth.
        assertEquals("${server.baseUrl()}report?language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}&auth=$token", url)
        // The page is fetched again straight from the server to check that it serves the
        // no-training text.
        assertTrue(URL(url).readText().contains("No training yet."))
        // The brief idle lets the dialog's fragment transaction commit; single() fails if no
        // dialog or several were added.
        AppRun.idleFor(10)
        val dialog = dialogs(report).single() as NoTrainReportDialog
        dialog.requireView().findViewById<View>(R.id.tvGoTrain).tap()
        assertEquals(TodayTaskActivity::class.java.name, started(report))
        // Cancel closes the dialog and also finishes the report screen.
        dialog.requireView().findViewById<View>(R.id.ivCancel).tap()
        AppRun.idleFor(100)
        assertTrue(report.isFinishing)
    }

    @Test
    fun reportOfATrainedUserWithoutWeChatSaysSo() {
        val report = report("13900000003", trained = true)
        assertTrue(URL(shadowOf(webView(report)).lastLoadedUrl).readText().contains("Mode 1: 1 sessions"))
        AppRun.idleFor(10)
        // A trained user gets no dialog over the report.
        assertTrue(dialogs(report).isEmpty())
        AppRun.shot(report, "report-web")
        report.findViewById<View>(R.id.ivShare).tap()
        // Without WeChat, share only shows a toast and adds no share dialog.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogs(report).isEmpty())
    }

    /**
     * With WeChat on the phone (known to the SDK by its certificate), shares the report of a trained user to a
     * friend or the timeline; [page] plays the page's part. Returns the report and the PNG handed to WeChat.
     */
    private fun share(phone: String, timeline: Boolean, page: (ReportJsBridge, WebView) -> Unit): Pair<Activity, Bitmap> {
        // WeChat must be installed before report() starts the screen.
        AppRun.installWeChat()
        val report = report(phone, trained = true)
        val web = webView(report)
        // The test calls the same bridge object the activity registered under JS_BRIDGE_NAME, just
        // as the page's script would.
        val bridge = shadowOf(web).getJavascriptInterface(ReportWebViewActivity.JS_BRIDGE_NAME) as ReportJsBridge
        bridge.onReportReady()  // as the page does once drawn
        report.findViewById<View>(R.id.ivShare).tap()
        AppRun.idleFor(10)
        val dialog = dialogs(report).single() as ShareReportDialog
        dialog.requireView().findViewById<View>(if (timeline) R.id.tvShareTimeline else R.id.tvShareFriend).tap()
        // Choosing a scene makes the activity ask the page, through evaluateJavascript, to export
        // its share image.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("exportReportShareImage"))
        page(bridge, web)
        // The failure message carries the latest toast, so a test that sent nothing shows why.
        val sent = checkNotNull(shadowOf(report).nextStartedActivity) { "nothing sent to WeChat: " + ShadowToast.getTextOfLatestToast() }
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        // fromBundle rebuilds the SDK request from the intent extras, which exposes the scene and
        // the image path.
        val req = SendMessageToWX.Req().apply { fromBundle(sent.extras) }
        assertEquals(if (timeline) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession, req.scene)
        val file = File((req.message.mediaObject as WXImageObject).imagePath)
        // The image is written under the app's external shareData/report folder as a .png file.
        assertEquals(File(report.getExternalFilesDir("shareData"), "report"), file.parentFile)
        assertTrue(file.name.endsWith(".png"))
        return report to BitmapFactory.decodeFile(file.path)
    }

    @Test
    fun shareToFriendSendsThePageImageInTheAppFrame() {
        // A 300 by 600 PNG filled with one colour, which the next line encodes into a data URL as
        // the page would.
        val picture = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2266AA.toInt()) }
        val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val (report, shared) = share("13900000004", timeline = false) { bridge, _ ->
            bridge.onShareImage("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP))
        }
        // The page's picture, scaled to the screen's width, fills the frame down to the bottom.
        assertEquals(report.window.decorView.width, shared.width)
        // A pixel ten rows above the bottom must still have the picture's colour.
        assertEquals(0xFF2266AA.toInt(), shared.getPixel(shared.width / 2, shared.height - 10))
    }

    @Test
    fun shareToTimelineCapturesTheWholeReportPage() {
        val (report, shared) = share("13900000005", timeline = true) { bridge, web ->
            bridge.onCapturePrepared()
            AppRun.idleFor(300)
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("600")  // the page's height: two screens
            AppRun.idleFor(1000)
        }
        val density = report.resources.displayMetrics.density
        // The height is in CSS pixels, so it is scaled by density: at density 2 the image must be
        // at least 1200 pixels tall.
        assertTrue(shared.height >= 600 * density)
    }
}

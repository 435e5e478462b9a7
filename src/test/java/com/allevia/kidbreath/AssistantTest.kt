package com.allevia.kidbreath

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.idst.nui.NativeNui
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.dialog.DeviceDescriptionDialog
import com.allevia.kidbreath.dialog.VideoDialog
import com.allevia.kidbreath.utils.getTranslationByKey
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.viewmodel.AiAssistantViewModel
import com.allevia.kidbreath.viewmodel.UserGuideViewModel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File

/** The AI assistant and the user guide, from the app's start, logged in, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AssistantTest {
    private val server = AppRun.server()
    private val app get() = RuntimeEnvironment.getApplication()


    /** The launcher, with [phone] logged in, reaches home. */
    private fun home(phone: String): Activity {
        AppRun.logIn(phone)
        return AppRun.start().also { assertTrue(AppRun.waitUntil { getUserInfo()?.phone == phone }) }
    }

    private val taps = HashMap<View, Long>()

    /** A user's tap: the app's buttons take one tap per 500 ms, timed from when the last one was taken. */
    private fun tap(v: View) {
        taps[v]?.let { last -> AppRun.waitUntil(600) { System.currentTimeMillis() - last > 510 } }
        AppRun.tap(v)
        taps[v] = System.currentTimeMillis()
        AppRun.idleFor(0)
    }

    /** Home's assistant tile, once the speech token has come from the server. */
    private fun assistant(main: Activity): Activity {
        val token = ViewModelProvider(main as FragmentActivity)[AiAssistantViewModel::class.java].getAccessTokenLivaData
        assertTrue(AppRun.waitUntil { token.value != null })
        tap(main.findViewById(R.id.llGuide))
        val ai = AppRun.next(main)
        assertEquals(token.value!!.token, ai.intent.getStringExtra("extras_NuiToken"))
        assertTrue(ai.intent.getStringExtra("extras_NuiToken")!!.startsWith("nui-"))
        return ai
    }

    /** The chat as shown: each row's text, a question as "> text". */
    private fun chat(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i); AppRun.idleFor(50)
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        row.findViewById<TextView>(R.id.tvGpt)?.text?.toString() ?: ("> " + row.findViewById<TextView>(R.id.tvContent).text)
    }

    private fun answerTo(q: String) = "You asked: \"$q\". Breathe in slowly through your nose, then blow out gently; ask a doctor if you feel unwell."

    /** The user holds the talk button for [ms] and lets go. */
    private fun holdToTalk(v: View, ms: Long) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        AppRun.waitUntil(ms) { false }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    @Test
    fun assistantFromHomeAnswersTypedAndSpokenQuestionsAndReadsAnswersAloud() {
        val main = home("13600016001")
        val ai = assistant(main)
        val list = ai.findViewById<RecyclerView>(R.id.recycler)
        val input = ai.findViewById<EditText>(R.id.etContent)
        assertEquals(0, list.adapter!!.itemCount)

        // An empty question is not sent; a typed one is, and its answer shows.
        ShadowToast.reset()
        input.setText("   ")
        tap(ai.findViewById(R.id.tvSend))
        assertEquals(0, list.adapter!!.itemCount)
        val q = "How long should I blow?"
        input.setText(q)
        tap(ai.findViewById(R.id.tvSend))
        assertEquals("", input.text.toString())
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 2 })
        assertEquals(listOf("> $q", answerTo(q)), chat(list))
        assertNull(ShadowToast.getLatestToast())

        // Hold to talk: the first press asks for the microphone; once allowed, the words go into the input.
        val talk = ai.findViewById<View>(R.id.ivVoice)
        NativeNui.setNextRecognizedText("Is blowing good for me?")
        holdToTalk(talk, 100)
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(ai).lastRequestedPermission.requestedPermissions.single())
        assertEquals("", input.text.toString())
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO")
        holdToTalk(talk, 300)
        assertTrue(AppRun.waitUntil { input.text.isNotEmpty() })
        assertEquals("Is blowing good for me?", input.text.toString())
        tap(ai.findViewById(R.id.tvSend))
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 4 })

        // The answer's speaker: the speech comes through the app's player, as long as the text (200 ms a character, 16 kHz).
        var played = 0L
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(this) { played += data.size } }
        ShadowAudioTrack.addAudioDataListener(listener)
        val answer = answerTo("Is blowing good for me?")
        list.scrollToPosition(3); AppRun.idleFor(50)
        tap(list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById(R.id.acIvVoice))
        val expected = answer.length * 16000L * 2 * NativeNui.TTS_MS_PER_CHAR / 1000
        assertTrue(AppRun.waitUntil(10_000) { synchronized(this) { played } == expected })
        ShadowAudioTrack.removeAudioDataListener(listener)

        // The chat is kept on the server: opened again, the history shows it in order.
        val again = assistant(main)
        val history = again.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppRun.waitUntil { history.adapter!!.itemCount == 4 })
        assertEquals(listOf("> $q", answerTo(q), "> Is blowing good for me?", answer), chat(history))
    }

    /** Nothing in the app opens the user guide (the home tile named for it opens the assistant): it is started by its intent. */
    @Test
    fun userGuideListsInstructionsFromServerAndPlaysDeviceVideo() {
        val main = home("13600016002")
        main.startActivity(Intent(main, UseGuideActivity::class.java))
        val guide = AppRun.next(main) as FragmentActivity
        val tiles = guide.findViewById<RecyclerView>(R.id.recycler)
        val data = ViewModelProvider(guide)[UserGuideViewModel::class.java].userGuideDataLivaData
        val video = File(app.filesDir, "video/breath_device_guide.mp4")
        assertTrue(AppRun.waitUntil { data.value != null && video.length() > 0 })
        AppRun.idleFor(100)
        fun tile(i: Int) = tiles.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals(getTranslationByKey("useDirections_DevicesTitle"), tile(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(getTranslationByKey("useDirections_InstructionsTitle"), tile(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE to View.GONE, tile(0).findViewById<View>(R.id.ivVideo).visibility to tile(1).findViewById<View>(R.id.ivVideo).visibility)

        // The device video: the copy downloaded from the server's static files, started once prepared.
        tap(tile(0))
        val player = guide.supportFragmentManager.fragments.filterIsInstance<VideoDialog>().single()
        val view = shadowOf(player.dialog!!.findViewById<VideoView>(R.id.videoView))
        assertEquals(video.path, view.videoURIString)
        view.onPreparedListener.onPrepared(android.media.MediaPlayer())
        assertEquals(ShadowVideoView.START, view.currentVideoState)
        player.dismiss()

        // The instructions: the server's userGuide pages, in its order, as pictures.
        tap(tile(1))
        val pages = guide.supportFragmentManager.fragments.filterIsInstance<DeviceDescriptionDialog>().single()
        val base = server.baseUrl()
        assertEquals((1..5).map { "${base}files/user_guide_$it.png" }, pages.adapter.items)
        val shown = pages.dialog!!.findViewById<RecyclerView>(R.id.recycler)
        AppRun.idleFor(2000)
        val first = shown.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.ivDeviceDescribe)
        // The server's page (wider than tall), not the square placeholder.
        assertTrue(AppRun.waitUntil { (first.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true })
    }
}

/*
 * Checks the base layer that the screens share: BusUtil channels named by string, in sticky and
 * plain kinds and bound to a lifecycle owner; oneShow on dialogs; lookups in the translation map;
 * and apiCall's mapping of replies and exceptions into ResponseResult codes. Each test builds its
 * own activity to serve as owner and uses its own channel names. Bus delivery and fragment adds
 * are queued on the main looper, so every test calls idle() after it posts or shows something and
 * before it asserts.
 */
package com.allevia.kidbreath

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.allevia.kidbreath.base.ApiException
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.ResponseResult
import com.allevia.kidbreath.base.apiCall
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.textByKey1
import com.allevia.kidbreath.dialog.CountDialog
import com.allevia.kidbreath.utils.encodeTranslationMap
import com.google.gson.JsonParseException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The rules every screen stands on: the bus, one-time dialogs, the translations and the HTTP envelope. */
@RunWith(RobolectricTestRunner::class)
class SharedLayerTest {
    /**
     * Runs everything queued on the main looper: bus deliveries and pending fragment transactions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stickyChannelHandsALateObserverTheLastValueAndAPlainOneDoesNot() {
        // Both values are posted before any observer exists.
        BusUtil.withStick<Int>("test_sticky").post(5)
        BusUtil.with<Int>("test_plain").post(5)
        val got = mutableListOf<String>()
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BusUtil.withStick<Int>("test_sticky").register(owner) { got += "sticky $it" }
        BusUtil.with<Int>("test_plain").register(owner) { got += "plain $it" }
        // On registration the sticky observer gets 5 at once, while the plain one gets nothing.
        idle()
        // A value posted from another thread arrives on the main thread.
        Thread { BusUtil.with<Int>("test_plain").post(6) }.apply { start(); join() }
        idle()
        assertEquals(listOf("sticky 5", "plain 6"), got)
    }

    @Test
    fun observersHearWhileCoveredAndGoAwayWithTheirScreen() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        var seen = 0
        BusUtil.with("test_life").register<Int>(controller.get()) { seen += it }
        BusUtil.with<Int>("test_life").post(1)
        idle()
        // While paused and stopped the observer still receives values, so it adds 2: 1 + 2 = 3.
        controller.pause().stop()
        BusUtil.with<Int>("test_life").post(2)
        idle()
        assertEquals(3, seen)
        // After destroy the observer is removed, so posting 4 leaves the total at 3.
        controller.destroy()
        BusUtil.with<Int>("test_life").post(4)
        idle()
        assertEquals(3, seen)
    }

    @Test
    fun oneShowAddsTheDialogOnceWhenAskedAgainBeforeItsAddRan() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val dialog = CountDialog.newInstance()
        dialog.oneShow(manager)
        // The second call comes before idle() has run the first add, yet the manager ends up with
        // only one fragment.
        dialog.oneShow(manager)   // as a polling loop asks, before the main thread has run the add
        idle()
        assertEquals(listOf(dialog), manager.fragments)
    }

    @Test
    fun textsComeFromTheTranslationMapOrShowTheirKey() {
        // The raw string holds the JSON escape \\n, so "tips" is stored as one, a backslash, n,
        // then two.
        encodeTranslationMap("""{"home_Title":"Home","tips":"one\\ntwo"}""")
        assertEquals("Home", textByKey("home_Title"))
        // A key missing from the map comes back as the key itself.
        assertEquals("missing_Key", "missing_Key".textByKey())
        // textByKey1 turns the stored backslash-n into a newline, while textByKey returns it as
        // stored.
        assertEquals("one\ntwo", "tips".textByKey1())
        assertEquals("one\\ntwo", textByKey("tips"))
    }

    @Test
    fun apiCallPassesDataOnSuccessAndTurnsFailuresIntoResults() = runBlocking {
        // Code 0 counts as success, and the data passes through.
        assertEquals("token", apiCall { ResponseResult(0, "", "token") }.data)

        var tokenValid: Boolean? = null
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        BusUtil.with<Boolean>("TokenKey").register(owner) { tokenValid = it }
        // A 401 becomes HttpCode_TokenInvalid and also posts false on the "TokenKey" channel,
        // which the observer records.
        val unauthorized = apiCall<String> { ResponseResult(401, "toast_TokenInvalid") }
        idle()
        assertEquals(ApiException.HttpCode_TokenInvalid, unauthorized.code)
        assertEquals(false, tokenValid)

        // Thrown exceptions become results rather than escaping: an HTTP 500 gives the
        // http-exception code with its text key, and a JSON parse error gives the parse code.
        val http = apiCall<String> { throw HttpException(Response.error<String>(500, "".toResponseBody())) }
        assertEquals(ApiException.HttpCode_HttpException, http.code)
        assertEquals("toast_http_exception", http.msg)
        assertEquals(ApiException.HttpCode_ParseException, apiCall<String> { throw JsonParseException("bad") }.code)
    }
}

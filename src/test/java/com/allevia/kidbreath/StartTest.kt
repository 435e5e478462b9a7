package com.allevia.kidbreath

import com.allevia.kidbreath.activity.LoginActivity
import com.allevia.kidbreath.activity.MainActivity
import com.allevia.kidbreath.activity.WelcomeActivity
import com.allevia.kidbreath.utils.encodeToken
import com.allevia.kidbreath.utils.getTranslationByKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the app started from its launcher activity routes by the stored session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun startFromWelcome(): android.app.Activity {
        val welcome = AppRun.launch(WelcomeActivity::class.java)
        assertTrue(AppRun.waitUntil { getTranslationByKey("login_PhoneNo") != "login_PhoneNo" })
        AppRun.idleFor(1000)
        return AppRun.next(welcome)
    }

    @Test
    fun withoutTokenReachesLogin() {
        AppRun.server()
        assertEquals(LoginActivity::class.java, startFromWelcome().javaClass)
    }

    @Test
    fun withTokenReachesMain() {
        val server = AppRun.server()
        server.addUser("13800000001", "secret1")
        encodeToken(server.loginToken("13800000001"))
        assertEquals(MainActivity::class.java, startFromWelcome().javaClass)
    }
}

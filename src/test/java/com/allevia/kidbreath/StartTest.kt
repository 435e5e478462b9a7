/*
 * Starts the app with AppRun.start and checks where it routes. With only the server running and no
 * login, it reaches LoginActivity; after AppRun.logIn it reaches MainActivity.
 */
package com.allevia.kidbreath

import com.allevia.kidbreath.activity.LoginActivity
import com.allevia.kidbreath.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app started from its launcher activity routes by the stored session. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withoutTokenReachesLogin() {
        AppRun.server()
        assertEquals(LoginActivity::class.java, AppRun.start().javaClass)
    }

    @Test
    fun withTokenReachesMain() {
        AppRun.logIn("13800000001")
        assertEquals(MainActivity::class.java, AppRun.start().javaClass)
    }
}

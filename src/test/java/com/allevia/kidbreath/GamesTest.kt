/*
 * Drives the app under Robolectric from the welcome screen through home and the games hub into the
 * Diamond game. It checks that a breath-device frame reaches the game server, and that the
 * server's answer to the back button's quit decides whether the game closes. Before each test the
 * server's quit answer and the simulated device are reset, and a new phone number is logged in.
 */
package com.allevia.kidbreath

import android.app.Activity
import android.view.View
import com.allevia.kidbreath.activity.DiamondActivity
import com.allevia.kidbreath.activity.FunnyGamesActivity
import com.allevia.kidbreath.activity.WelcomeActivity
import com.allevia.kidbreath.utils.getUserInfo
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A web game fed by the device, from home through the games hub. */
@RunWith(RobolectricTestRunner::class)
class GamesTest {
    private val server = AppRun.server()

    companion object {
        // Shared across test instances, so each test's pre-increment gives a new number: the first
        // test gets 31, which formats to 13900000031.
        private var users = 30
    }

    @Before
    fun loggedInWithTheDeviceAround() {
        // Restores the normal quit answer after a test that set it to zero.
        server.setQuitAlwaysZero(false)
        BleManager.getInstance().device.reset()
        AppRun.grantPermissions()
        AppRun.logIn("139%08d".format(++users))
    }

    /** Home -> games -> Diamond, logged in to the game server under the user's id. */
    private fun openDiamond(): DiamondActivity {
        val welcome = AppRun.launch(WelcomeActivity::class.java)
        assertTrue(AppRun.waitUntil { getUserInfo() != null })
        AppRun.idleFor(1000)
        val main = AppRun.next(welcome)
        // The games tile is tapped only once the simulated device is connected, so frames sent
        // later have somewhere to go.
        assertTrue(AppRun.waitUntil { BleManager.getInstance().run { isConnected(device.mac) } })
        main.findViewById<View>(R.id.llGame).tap()
        val games = AppRun.next(main) as FunnyGamesActivity
        games.findViewById<View>(R.id.llDigital).tap()
        val diamond = AppRun.next(games) as DiamondActivity
        // The game server keys its session by the logged-in user's id, which is the same id the
        // assertions look up later.
        assertTrue(AppRun.waitUntil { server.hasGameSession(getUserInfo()!!.id.toString()) })
        return diamond
    }

    @Test
    fun framesFromTheDeviceReachTheGameServerAndBackQuits() {
        val diamond = openDiamond()
        val uuid = getUserInfo()!!.id.toString()
        // The fifth frame value, 2, is what the server must then report as the last hole.
        BleManager.getInstance().device.send(BreathDevice.frame(12.5f, 85, 3.0f, 36.5f, 2, 0))
        assertTrue(AppRun.waitUntil { server.lastPressure(uuid) != null })
        assertEquals(2, server.lastHole(uuid))

        diamond.findViewById<View>(R.id.ivBack).tap()
        // With the server's normal quit answer, back finishes the game screen.
        assertTrue(AppRun.waitUntil { diamond.isFinishing })
    }

    @Test
    fun aQuitAnsweredWithZeroKeepsTheGameOpen() {
        val diamond: Activity = openDiamond()
        // From here on the server answers quit with zero, so back must only show the expected
        // toast and leave the game open.
        server.setQuitAlwaysZero(true)
        diamond.findViewById<View>(R.id.ivBack).tap()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "返回" })
        assertFalse(diamond.isFinishing)
    }
}

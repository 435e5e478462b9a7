package com.allevia.kidbreath

import com.allevia.kidbreath.activity.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app launched from its launcher activity against the stand-in
 * server, as a phone would run it; each screen it reaches is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppRun.server()
        val welcome = AppRun.launch(WelcomeActivity::class.java)
        AppRun.waitUntil(3000) { false }
        AppRun.shot(welcome, "01-welcome")
        AppRun.idleFor(1000)
        val next = AppRun.next(welcome)
        AppRun.waitUntil(3000) { false }
        AppRun.shot(next, "02-" + next.javaClass.simpleName)
    }
}

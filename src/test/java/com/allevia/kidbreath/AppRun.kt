package com.allevia.kidbreath

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.KidBreathServer
import java.io.File
import java.time.Duration

/**
 * Runs the app as a phone would, under Robolectric: the stand-in server on 127.0.0.1 with the
 * app's server setting pointed at it, activities started through the app's own intents, and the
 * main looper run while background work finishes.
 */
object AppRun {
    private var running: KidBreathServer? = null

    /** The stand-in server, started once, with the app's server setting pointed at it. */
    fun server(): KidBreathServer = running ?: KidBreathServer().also {
        it.start(0)
        System.setProperty("kidbreath.server", "http://127.0.0.1:${it.port()}")
        running = it
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs what is due on the main looper, in real time, until [cond] holds or [ms] pass. */
    fun waitUntil(ms: Long = 5000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** Moves the app's clock on, running the timers that fall due. */
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The activity [from] started last, created and resumed as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Saves what the screen shows as target/screens/<name>.png. */
    fun shot(activity: Activity, name: String) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

package com.allevia.kidbreath

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.allevia.kidbreath.activity.bleStatusJob
import com.allevia.kidbreath.activity.WelcomeActivity
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.utils.encodeToken
import com.allevia.kidbreath.utils.getTranslationByKey
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.KidBreathServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue

/**
 * Runs the app as a phone would, under Robolectric: the stand-in server on 127.0.0.1 with the
 * app's server setting pointed at it, activities started through the app's own intents, and the
 * main looper run while background work finishes.
 */
object AppRun {
    private var running: KidBreathServer? = null
    private var app: Application? = null
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * The stand-in server, started once, with the app's server setting pointed at it. The first
     * call of a test also makes it a fresh start of the app's process (see [freshProcess]).
     */
    fun server(): KidBreathServer {
        val current = RuntimeEnvironment.getApplication()
        if (current !== app) freshProcess(current.also { app = it })
        // Test classes in other Robolectric sandboxes have their own server: point the setting
        // at this one each time.
        return (running ?: KidBreathServer().also { it.start(0); running = it })
            .also { System.setProperty("kidbreath.server", "http://127.0.0.1:${it.port()}") }
    }

    /**
     * Robolectric gives each test a new Application in the same JVM: the screens of earlier tests
     * end, the bus forgets their observers and values, and the libraries that keep the Application
     * get this one.
     */
    private fun freshProcess(app: Application) {
        closeAll()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        MyApplication.allActivity.forEach {
            runCatching { instrumentation.callActivityOnPause(it); instrumentation.callActivityOnStop(it); instrumentation.callActivityOnDestroy(it) }
        }
        MyApplication.allActivity.clear()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        (BusUtil::class.java.getDeclaredField("channels").apply { isAccessible = true }.get(BusUtil) as MutableMap<*, *>).clear()
        Utils.init(app)
        bleStatusJob?.cancel()
        bleStatusJob = null
    }

    /** [phone]'s password account on the server, logged in on the phone as a login leaves it. */
    fun logIn(phone: String, pwd: String = "secret1") = encodeToken(server().loginToken(phone.also { server().addUser(it, pwd) }))

    /** The user allows what home asks for: Bluetooth, location and storage. */
    fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*listOf("BLUETOOTH",
        "BLUETOOTH_SCAN", "BLUETOOTH_CONNECT", "BLUETOOTH_ADMIN", "ACCESS_COARSE_LOCATION", "ACCESS_FINE_LOCATION",
        "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE").map { "android.permission.$it" }.toTypedArray())

    /** The launcher: the welcome screen, once it has its texts (and [ready] holds), then the screen it opens. */
    fun start(ready: () -> Boolean = { true }): Activity {
        val welcome = launch(WelcomeActivity::class.java)
        assertTrue(waitUntil { getTranslationByKey("login_PhoneNo") != "login_PhoneNo" && ready() })
        idleFor(1000)
        return next(welcome)
    }

    /** [cls] started as the system starts it, the phone turned to the orientation the manifest declares for it. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        turnTo(cls)
        return Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()
    }

    /** A phone of 400 x 880 dp, held as [cls] asks. */
    private fun turnTo(cls: Class<*>) {
        val app = RuntimeEnvironment.getApplication()
        val land = app.packageManager.getActivityInfo(ComponentName(app, cls), 0).screenOrientation == SCREEN_ORIENTATION_LANDSCAPE
        RuntimeEnvironment.setQualifiers(if (land) "w880dp-h400dp-land" else "w400dp-h880dp-port")
    }

    /** The screen under [top], back in front once [top] has finished, as the system brings it back. */
    fun back(top: Activity): Activity {
        val i = screens.indexOfFirst { it.get() === top }
        screens.removeAt(i).pause().stop().destroy()
        return screens.subList(0, i).last { !it.get().isFinishing }.also { turnTo(it.get().javaClass) }.restart().resume().get()
    }

    /** [top] made again by the system, as after a change of the phone's settings: a new instance, given what the old one saved. */
    fun recreate(top: Activity): Activity = screens.first { it.get() === top }.recreate().get()

    /** Taps [view] as a finger would: it must be shown and lie wholly within its window, a scroll view first bringing it in. */
    fun tap(view: View) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val seen = Rect()
        val name = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)
        assertTrue("$name is not on screen", view.isShown && view.getGlobalVisibleRect(seen) &&
            seen.width() == view.width && seen.height() == view.height)
        view.performClick()
    }

    /** Ends the screens started so far, the last first: the next test's frames reach only its own. */
    fun closeAll() {
        screens.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        screens.clear()
    }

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

    /** The activity [from] started last, created and resumed as the system would, [from] going to the background. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        // The screen it covers goes to the background.
        screens.lastOrNull { it.get() === from && (from as? LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true }
            ?.pause()?.stop()
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** WeChat as installed on a phone: its package, signed with the certificate the SDK checks. */
    fun installWeChat() {
        val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(cert))
        })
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

/** Taps this view through [AppRun.tap]. */
fun View.tap() = AppRun.tap(this)

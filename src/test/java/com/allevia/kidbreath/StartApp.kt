package com.allevia.kidbreath

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.WelcomeActivity
import com.allevia.kidbreath.adapter.TrainsAdapter
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app launched from its launcher activity against the stand-in
 * server, as a phone would run it; each screen it reaches is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h880dp")
class StartApp {
    @Test
    fun start() {
        val server = AppRun.server()
        val welcome = AppRun.launch(WelcomeActivity::class.java)
        AppRun.waitUntil(3000) { false }
        AppRun.shot(welcome, "01-welcome")
        AppRun.idleFor(1000)
        val login = AppRun.next(welcome)
        AppRun.waitUntil(3000) { false }
        AppRun.shot(login, "02-" + login.javaClass.simpleName)

        // A user with an account logs in with the captcha the server drew and allows the
        // permissions home asks for; the breath device is switched on nearby.
        server.addUser("13800138000", "kid123")
        login.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        login.findViewById<EditText>(R.id.etPassword).setText("kid123")
        login.findViewById<EditText>(R.id.etAuthCode).setText(server.lastCaptcha())
        login.findViewById<CheckBox>(R.id.cbPrivacyProtocol).isChecked = true
        AppRun.grantPermissions()
        login.findViewById<TextView>(R.id.tvLogin).performClick()
        AppRun.waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val main = AppRun.next(login)
        val device = BleManager.getInstance().device
        AppRun.waitUntil { BleManager.getInstance().isConnected(device.mac) }
        device.send(BreathDevice.frame(6.5f, 80, 1.0f, 36.5f, 2, 0))
        AppRun.waitUntil(1000) { false }
        AppRun.shot(main, "03-" + main.javaClass.simpleName)

        // Blow Balloon from the trainings list: the balloon inflates with the blow and bursts,
        // then its report shows the attempt's chart.
        main.findViewById<View>(R.id.llTrain).performClick()
        val trains = AppRun.next(main)
        val list = trains.findViewById<RecyclerView>(R.id.recycler)
        AppRun.waitUntil { list.adapter!!.itemCount > 0 }
        val balloon = (list.adapter as TrainsAdapter).items.indexOfFirst { it.key == "trains_Balloons" }
        list.scrollToPosition(balloon)
        AppRun.waitUntil { list.findViewHolderForAdapterPosition(balloon) != null }
        list.findViewHolderForAdapterPosition(balloon)!!.itemView.performClick()
        val game = AppRun.next(trains)
        AppRun.waitUntil(1000) { false }
        device.send(BreathDevice.frame(30f, 80, 1.0f, 36.5f, 4, 0))
        AppRun.waitUntil(15000) { game.findViewById<TextView>(R.id.tvIndicator1).text.endsWith("s") }
        AppRun.shot(game, "04-" + game.javaClass.simpleName)
        game.findViewById<View>(R.id.llReport).performClick()
        val report = AppRun.next(game)
        AppRun.waitUntil(2000) { false }
        AppRun.shot(report, "05-" + report.javaClass.simpleName)
    }
}

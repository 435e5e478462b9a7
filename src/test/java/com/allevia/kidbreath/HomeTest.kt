/*
 * Exercises the home hub and the screens reached from it, end to end under Robolectric, against
 * the test server and the simulated breath device. Each test logs in with its own phone number,
 * grants permissions and launches from the welcome screen through home(). It then walks the
 * screens with helpers that find showing dialog fragments by class name, tap menu and list rows,
 * and call the server directly with the app's token. After each test, end() closes every activity,
 * resets the device and puts the server's apk version back to 1, so the update offer appears only
 * in the test that raises it.
 */
package com.allevia.kidbreath

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.allevia.kidbreath.activity.*
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.utils.*
import com.clj.fastble.BleManager
import com.clj.fastble.BreathDevice.frame
import com.haibin.calendarview.CalendarView
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Home hub, breath device and battery, settings menu, profile, health file, app update, about us. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    private val server = AppRun.server()
    private val app get() = RuntimeEnvironment.getApplication()
    private val device get() = BleManager.getInstance().device
    @After
    fun end() {
        AppRun.closeAll()
        device.reset()
        server.setApkVersionNum(1)
    }

    private fun open(from: Activity) = AppRun.next(from)

    /** Logged in (the token a login gives), Bluetooth and storage granted, started from the launcher; Bluetooth is on. */
    private fun home(phone: String): MainActivity {
        // Every media source reports 60 s, so the screens' background music players can prepare
        // and report playing.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        AppRun.logIn(phone)
        AppRun.grantPermissions()
        return launchApp().also { // the notice shown, the device found and connected
            assertTrue(AppRun.waitUntil { dialog(it, "NonMedicalDevicesDialog") != null && it.binding.head.ivBleYes.visibility == View.VISIBLE })
        }
    }

    private fun launchApp(): MainActivity {
        val welcome = AppRun.launch(WelcomeActivity::class.java)
        // The translation lookup returns its key until translations are loaded, so this waits for
        // real text before leaving the welcome screen.
        assertTrue(AppRun.waitUntil { getTranslationByKey("home_Title") != "home_Title" })
        // Lets a second of looper time pass before the next started activity is taken from the
        // welcome screen.
        AppRun.idleFor(1000)
        // Home counts as ready once its training tile has text.
        return (open(welcome) as MainActivity).also { assertTrue(AppRun.waitUntil { it.binding.tvTrains.text.isNotEmpty() }) }
    }

    /**
     * Only the latest fragment of that class whose dialog is actually showing counts. A dismissed
     * or not-yet-shown dialog gives null, which the tests use both to wait for a dialog and to
     * prove it is gone.
     */
    private fun dialog(screen: Activity, name: String) = (screen as FragmentActivity).supportFragmentManager.fragments
        .lastOrNull { it.javaClass.simpleName == name && (it as DialogFragment).dialog?.isShowing == true } as DialogFragment?

    private fun <T : View> DialogFragment.find(id: Int): T = dialog!!.findViewById(id)

    /**
     * Collects every TextView's text under v, depth first. A view that is neither a TextView nor a
     * ViewGroup gives an empty list.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString()) else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /**
     * Gives the resource id the drawable was created from, or null when there is no drawable; the
     * tests use it to tell battery icons apart.
     */
    private fun icon(v: ImageView) = v.drawable?.let { shadowOf(it).createdFromResId }

    private fun row(list: RecyclerView, i: Int): View {
        // Scrolls first so the holder for position i gets bound, since an off-screen position has
        // no holder to tap.
        list.scrollToPosition(i)
        assertTrue(AppRun.waitUntil { list.findViewHolderForAdapterPosition(i) != null })
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** The gear on [screen]'s header, then the menu's row [i]: 0 Home, 1 music, 2 Mine, 3 log out. */
    private fun menu(screen: Activity, i: Int) {
        screen.findViewById<View>(R.id.ivSet).tap()
        assertTrue(AppRun.waitUntil { dialog(screen, "MoreSetDialog") != null })
        // The menu's rows live in the dialog's own recycler, reached through its window rather
        // than the activity.
        row(dialog(screen, "MoreSetDialog")!!.find(R.id.recycler), i).tap()
    }

    /**
     * Row 2 of the menu is Mine, and the screen it starts is the next activity after main.
     */
    private fun mine(main: Activity): Activity = menu(main, 2).let { open(main) }

    /** Row [i] of a list screen (Mine: 0 profile, 1 account, 2 update, 3 about us) and the screen it opens. */
    private fun openRow(screen: Activity, i: Int): Activity = row(screen.findViewById(R.id.recycler), i).tap().let { open(screen) }

    private fun pickFromPopup(position: Int) {
        // Pickers such as gender and drug frequency are the application's latest PopupWindow
        // holding a ListView, so the click goes through that list's item handler at the given
        // position.
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        list.performItemClick(list.getChildAt(position), position, position.toLong())
    }

    /** A button takes another tap only 500 ms (real time) after the last (ThrottleClickListener). */
    private fun letTapAgain() = System.currentTimeMillis().let { t -> AppRun.waitUntil(1000) { System.currentTimeMillis() - t > 500 } }

    private fun playing(screen: Activity) =
        (screen.javaClass.getDeclaredField("bgMusicPlayer").apply { isAccessible = true }.get(screen) as MediaPlayer).isPlaying

    /** What the server answers an app call made with [token]. */
    private fun api(path: String, token: String? = getToken()): String {
        // Calls the server's respiratory path the way the app does, with the token sent as the
        // Authorization header.
        val c = URL(server.baseUrl() + "respiratory/" + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token)
        c.doOutput = true  // POST, empty
        // Closing the empty output stream sends the POST; reading the input then returns the raw
        // response body, which the tests search as JSON text.
        c.outputStream.close()
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    @Test
    fun homeShowsLabelledTilesNoticeGuideAndOffersNewerVersion() {
        // A server version of 2, above the app's 1, makes home offer the update.
        server.setApkVersionNum(2)
        val main = home("13900080001")
        assertEquals(listOf("Today's breathing", "Breathing Training", "Fun Games", "Music Exercises", "AI Assistant"),
            with(main.binding) { listOf(tvMine, tvTrains, tvGames, tvMusics, tvUseGuide) }.map { it.text.toString() })
        val notice = dialog(main, "NonMedicalDevicesDialog")!!
        assertEquals("Do not remind me again", notice.find<TextView>(R.id.cbNoRemind).text)
        // Ticking the box before closing stores nonMedical, which keeps the notice away on the
        // later launch checked at the end of this test.
        notice.find<View>(R.id.cbNoRemind).tap()
        notice.find<View>(R.id.ivCancel).tap()
        assertTrue(nonMedical)
        // The connect guide appears only after this much time has passed on the home screen.
        AppRun.idleFor(3500)
        assertTrue(AppRun.waitUntil { "Tap here to connect your breath trainer" in texts(main.window.decorView) })
        AppRun.shot(main, "home-guide")
        assertTrue(AppRun.waitUntil { dialog(main, "DownloadApkDialog") != null })
        val offer = dialog(main, "DownloadApkDialog")!!
        assertTrue("Current release" in texts(offer.dialog!!.window!!.decorView))
        offer.find<View>(R.id.tvUpdate).tap()
        // The download may take a while, so this wait is raised to 10 s.
        assertTrue(AppRun.waitUntil(10000) { shadowOf(app).peekNextStartedActivity() != null })
        val install = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent points at the downloaded file, which must exist and be non-empty in
        // the app's files dir.
        assertTrue(install.data.toString().endsWith("/app/kidbreath-1.apk"))
        assertTrue(File(app.filesDir, "app/kidbreath-1.apk").length() > 0)
        // Each tile tap starts one activity, which is popped at once so every tap is read on its
        // own; a tile that starts nothing gives null.
        val opened = with(main.binding) { listOf(llFile, llTrain, llGame, llMusic, llGuide) }
            .map { it.tap(); shadowOf(main).nextStartedActivity?.component?.className }
        assertEquals(listOf(TodayBreathActivity::class, TrainsActivity::class, FunnyGamesActivity::class, MusicsActivity::class,
            AiAssistantActivity::class).map { it.java.name }, opened)
        // A fresh launch after the ticked box shows no notice.
        assertNull("not on the next start", dialog(launchApp(), "NonMedicalDevicesDialog"))
    }

    @Test
    fun deviceConnectsShowsBatteryWarnsOnceAndReportsDisconnect() {
        val main = home("13900080002")
        val head = main.binding.head
        // ivBleNo going away is the sign that the device connected.
        assertTrue(AppRun.waitUntil { head.ivBleNo.visibility == View.GONE })
        // The second frame value is the battery level and the last is the battery state. Level 80
        // with state 0 shows the charge04 icon and no warning.
        assertTrue(device.send(frame(1.5f, 80, 1f, 36.5f, 1, 0)))
        assertTrue(AppRun.waitUntil { icon(head.ivBattery) == R.mipmap.icon_practice_charge04 })
        assertNull(dialog(main, "BatteryDialog"))
        // Level 8 with state 1 brings up the low-battery dialog.
        assertTrue(device.send(frame(1.5f, 8, 2f, 36.5f, 1, 1)))
        assertTrue(AppRun.waitUntil { dialog(main, "BatteryDialog") != null })
        val low = dialog(main, "BatteryDialog")!!
        assertEquals("dialog_LowBatteryTips".textByKey(), low.find<TextView>(R.id.tvContent).text)
        low.find<View>(R.id.ivCancel).tap()
        // A second state-1 frame, at level 30, changes only the icon; the warning stays closed
        // because it shows once per home screen.
        assertTrue(device.send(frame(1.5f, 30, 3f, 36.5f, 1, 1)))
        assertTrue(AppRun.waitUntil { icon(head.ivBattery) == R.mipmap.icon_practice_charge02 })
        AppRun.waitUntil(200) { false }  // the frame's state, posted right after its level
        assertNull("state 1 warns once per home screen", dialog(main, "BatteryDialog"))
        // A dropped connection shows the disconnect dialog and the no-Bluetooth icon, and tapping
        // that icon connects again.
        device.disconnect()
        assertTrue(AppRun.waitUntil { dialog(main, "DisconnectBleDialog") != null })
        assertEquals(View.VISIBLE, head.ivBleNo.visibility)
        head.ivBleNo.tap()
        assertTrue(AppRun.waitUntil { head.ivBleYes.visibility == View.VISIBLE })
    }

    @Test
    fun menuHomeThenBatteryState2WhileMineIsOpenClosesItWithFixedDialogOnHome() {
        val main = home("13900080003")
        // The path runs home, then Mine, then About us, then the menu's Home row, which finishes
        // About us and starts a new home screen.
        val mine = mine(main)
        val about = openRow(mine, 3)
        menu(about, 0)
        assertTrue(about.isFinishing)
        val home2 = open(about) as MainActivity
        // The gear was tapped moments ago, so the throttle needs its 500 ms before the next menu
        // opens.
        letTapAgain()
        val mine2 = mine(home2)  // home in the background
        // State 2 is the empty battery. Sent while Mine is on top, it finishes both Mine screens
        // but neither home screen.
        assertTrue(device.send(frame(1.5f, 3, 1f, 36.5f, 1, 2)))
        assertTrue(AppRun.waitUntil { mine2.isFinishing })
        assertTrue(mine.isFinishing)
        assertFalse(home2.isFinishing || main.isFinishing)
        // Going back to home2 shows the battery dialog there, and that dialog cannot be cancelled.
        AppRun.back(mine2)
        assertTrue(AppRun.waitUntil { dialog(home2, "BatteryDialog") != null })
        val empty = dialog(home2, "BatteryDialog")!!
        assertFalse(empty.isCancelable)
        assertEquals("dialog_NoBatteryTips".textByKey(), empty.find<TextView>(R.id.tvContent).text)
    }

    @Test
    fun settingsMenuMusicFollowedByEveryScreenThenMineAndLogout() {
        val main = home("13900080004")
        // Music starts off for a new user.
        assertFalse(playing(main))
        val mine = mine(main)
        // Menu row 1 turns music on. Only the foreground screen plays; home stays silent in the
        // background.
        menu(mine, 1)
        assertTrue(getIsOpenMusic())
        assertTrue(AppRun.waitUntil { playing(mine) })
        assertFalse("home is in the background", playing(main))
        val about = openRow(mine, 3)
        // A screen opened while music is on starts playing at once.
        assertTrue(playing(about))
        // The same menu row turns music off on every screen.
        menu(about, 1)
        assertFalse(getIsOpenMusic())
        assertTrue(AppRun.waitUntil { listOf(about, mine, main).none { playing(it) } })
        // The token is kept so that, after logout, the test can prove the server no longer accepts
        // it.
        val token = getToken()
        letTapAgain()
        // Row 3 logs out: the token is cleared, every screen finishes and login is started.
        menu(about, 3)
        assertTrue(AppRun.waitUntil { getToken() == null })
        assertTrue(listOf(main, mine, about).all { it.isFinishing })
        assertEquals(LoginActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        assertTrue(api("getUserInfo", token).contains("\"result\":401"))
    }

    @Test
    fun profileEditedSavedAndAvatarUploaded() {
        val mine = mine(home("13900080005"))
        val info = openRow(mine, 0) as BaseInfoActivity
        // The profile shows the phone number used to log in.
        assertEquals("13900080005", info.binding.tvPhone.text.toString())
        info.binding.etName.setText("Kid One")
        info.binding.tvGender.tap()
        // Popup position 1 is what the server later stores as gender "0".
        pickFromPopup(1)
        info.binding.etHeight.setText("120")
        info.binding.etWeight.setText("25")
        info.binding.tvBirthday.tap()
        val calendar = shadowOf(app).latestPopupWindow
        val cv = calendar.contentView.findViewById<CalendarView>(R.id.calendarView)
        // The expected birthday is the calendar's current day one year back, zero-padded as
        // year-month-day, because the last-year button moves the selection back by a year.
        val birthday = "%04d-%02d-%02d".format(cv.curYear - 1, cv.curMonth, cv.curDay)
        calendar.contentView.findViewById<View>(R.id.tvLastYear).tap()
        calendar.dismiss()
        assertEquals(birthday, info.binding.tvBirthday.text.toString())
        // An 8x8 PNG written to the cache is the image the picker returns.
        val picked = File(app.cacheDir, "me.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked)
        info.binding.ivHeadImg.tap()
        val pick = shadowOf(info).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        // Returning the file's Uri as the picker result makes the screen upload it right away,
        // before Save is tapped, so the server's user info gains a profile.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertTrue(AppRun.waitUntil { api("getUserInfo").contains("\"profile\"") })
        info.binding.tvSave.tap()
        assertTrue(AppRun.waitUntil { getUserInfo()?.realname == "Kid One" && getUserInfo()?.profile != null })
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0", "120", "25", birthday), getUserInfo()!!.run { listOf(gender, height, weight, birthday) })
        // The uploaded image's URL serves the same bytes that were picked.
        assertArrayEquals(picked.readBytes(), URL(getUserInfo()!!.profile).readBytes())
        // The calendar opens on this month; its month button moves to the first day of the next.
        letTapAgain()
        info.binding.tvBirthday.tap()
        val popup = shadowOf(app).latestPopupWindow.contentView
        val month = popup.findViewById<CalendarView>(R.id.calendarView).run { java.time.LocalDate.of(curYear, curMonth, 1) }
        popup.findViewById<View>(R.id.tvNextMonth).tap()
        // plusMonths carries the year, so a December calendar expects the first of January in the
        // next year.
        assertEquals(month.plusMonths(1).toString(), info.binding.tvBirthday.text.toString())
    }

    /** Nothing in the app opens the health file; it is started here by its registered name. */
    @Test
    fun healthFileListsAddsAndDeletesMedicationsButNotWithoutName() {
        val main = home("13900080006")
        main.startActivity(Intent(main, HeathFileActivity::class.java))
        val file = open(main)
        // The reminder tab's list starts with a single row, the add row.
        file.findViewById<View>(R.id.llRemind).tap()
        val list = file.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 1 })
        row(list, 0).tap()
        // Saving with no drug name only shows the required-name toast, and nothing reaches the
        // server.
        file.findViewById<View>(R.id.tvSave).tap()
        assertEquals("药品名称不能空", ShadowToast.getTextOfLatestToast())
        assertTrue(api("getAllMedication").contains("\"data\":[]"))
        letTapAgain()
        // Row 0 now holds the opened form, so its name field is filled and its frequency popup is
        // opened directly.
        row(list, 0).findViewById<TextView>(R.id.etDrugName).text = "Salbutamol"
        row(list, 0).findViewById<View>(R.id.tvDrugFrequency).tap()
        pickFromPopup(1)
        file.findViewById<View>(R.id.tvSave).tap()
        assertTrue(AppRun.waitUntil { api("getAllMedication").contains("Salbutamol") })
        // The list is a ConcatAdapter whose first part holds the saved medications; the add row
        // comes after them, so it moves to position 1.
        val drugs = (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0] as com.allevia.kidbreath.adapter.MedicationAdapter
        assertTrue(AppRun.waitUntil { drugs.items.singleOrNull()?.id != null })  // the list as the server sent it back
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(row(list, 0)).containsAll(listOf("Salbutamol", "2次/天")))
        // The add row opens again empty, and saving it empty adds nothing.
        letTapAgain()
        row(list, 1).tap()
        file.findViewById<View>(R.id.tvSave).tap()
        assertEquals("药品名称不能空", ShadowToast.getTextOfLatestToast())
        // The second empty save leaves exactly one Salbutamol on the server.
        assertEquals(1, Regex("Salbutamol").findAll(api("getAllMedication")).count())
        // Deleting the only medication leaves just the add row and an empty list on the server.
        row(list, 0).findViewById<View>(R.id.tvDelete).tap()
        assertTrue(AppRun.waitUntil { list.adapter!!.itemCount == 1 })
        assertTrue(api("getAllMedication").contains("\"data\":[]"))
    }

    @Test
    fun manualCheckWithSameVersionSaysLatest() {
        val update = openRow(mine(home("13900080008")), 2)  // the server's version is the app's: 1
        update.findViewById<View>(R.id.tvUpdate).tap()
        assertTrue(AppRun.waitUntil { ShadowToast.getTextOfLatestToast() == "You have the latest version" })
        // An equal version brings no download offer.
        assertNull(dialog(update, "DownloadApkDialog"))
    }

    @Test
    fun aboutUsOpensPageHelpAndPrivacy() {
        val about = openRow(mine(home("13900080009")), 3)
        // About us opens a web page on the server's about path.
        about.findViewById<View>(R.id.llAboutUs).tap()
        val page = shadowOf(about).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra("url")!!.startsWith(server.baseUrl() + "about?"))
        about.findViewById<View>(R.id.llHelp).tap()
        assertTrue(AppRun.waitUntil { dialog(about, "HelpDialog") != null })
        about.findViewById<View>(R.id.llPrivacy).tap()
        assertTrue(AppRun.waitUntil { dialog(about, "PrivacyDialog") != null })
        // Tapping the policy link starts the policy web page and closes the privacy dialog.
        dialog(about, "PrivacyDialog")!!.find<View>(R.id.tvPrivacy).tap()
        val policy = shadowOf(about).nextStartedActivity
        assertEquals("Privacy Policy", policy.getStringExtra("title"))
        assertTrue(policy.getStringExtra("url")!!.startsWith(server.baseUrl() + "policy?module=privacypolicy"))
        assertNull(dialog(about, "PrivacyDialog"))
    }
}

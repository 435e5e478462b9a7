/*
 * Home screen that starts the home text, access-token and karaoke loads, plays looping-screen
 * background music, requests Bluetooth, location and storage permissions, and routes taps to the
 * training, game, music, breath-record and assistant screens. Results come back through LiveData
 * and BusUtil events registered in observeData, which update the header icons, the tile labels and
 * the dialogs. Two fields carry state between callbacks: nuiToken is filled by the token observer
 * and read by the assistant tile, and isLowBattery limits the first-level battery warning. The
 * media player follows the lifecycle: it is prepared in initData, started in onResume, paused in
 * onStop and released in onDestroy.
 */
package com.allevia.kidbreath.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.clj.fastble.BleManager
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityMainBinding
import com.allevia.kidbreath.dialog.BatteryDialog
import com.allevia.kidbreath.dialog.DownloadApkDialog
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.NonMedicalDevicesDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getDynHomeByKey
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.nonMedical
import com.allevia.kidbreath.utils.removeToken
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.AiAssistantViewModel
import com.allevia.kidbreath.viewmodel.FluteViewModel
import com.allevia.kidbreath.viewmodel.MainViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import com.allevia.kidbreath.viewmodel.scanAndConnectBle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.billthefarmer.mididriver.MidiDriver
import unnamed.showMultiTargetGuide

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    /**
     * Shown for battery state 1 from the notifyBleBatteryState event.
     */
    val batteryState1Dialog = BatteryDialog.newInstance(BatteryDialog.lowBattery10)

    /**
     * Shown for battery state 2; initData makes it non-cancelable, so back or an outside tap
     * cannot dismiss it.
     */
    val batteryState2Dialog = BatteryDialog.newInstance(BatteryDialog.lowBattery5)

    val mVM by viewModels<MainViewModel>()

    private val fluteVM by viewModels<FluteViewModel>()

    private val aVm by viewModels<AiAssistantViewModel>()

    private val bgMusicPlayer = MediaPlayer()//Background music

    /**
     * Stays empty until the token LiveData delivers a value. While it is empty, a tap on the
     * assistant tile requests a new token instead of opening the assistant.
     */
    private var nuiToken = ""

    /**
     * Each call here only starts a load or setup step. Their results reach the observers
     * registered in observeData.
     */
    override fun initData() {
        super.initData()
        aVm.getAccessToken()
        mVM.dynHomeData()
        fluteVM.getKaraoke()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        // The MIDI driver is stopped here and again in onResume, so no MIDI output keeps sounding
        // while this screen is shown.
        MidiDriver.getInstance().stop()

        batteryState2Dialog.setCancelable(false)
    }

    /**
     * Set after the first state-1 dialog and never cleared in this class, so that dialog appears
     * at most once per activity instance.
     */
    private var isLowBattery = false
    override fun initView() {
        binding.head.ivBack.visibility = View.GONE
        binding.head.tvTitle.text = textByKey("home_Title")
        val permissions = arrayOf(Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val request = PermissionUtils.permission(*permissions)
        // The non-medical notice appears whenever the nonMedical flag is false.
        if (!nonMedical)
            NonMedicalDevicesDialog().show(supportFragmentManager, "")
        // On the "HuaWei" channel no permission request is made, so the guide, the getApk call and
        // the automatic BLE scan are all skipped.
        if (MyApplication.appContext.getString(R.string.channel) != "HuaWei") {
            request.callback { allGranted, granted, deniedForever, denied ->
                lifecycleScope.launch {
                    delay(3000L)
                    // Keys and views are paired by index, nine of each. The first two keys both
                    // point at ivBleNo, so those two guide steps highlight the same icon.
                    showMultiTargetGuide(this@MainActivity,
                        "Main",
                        listOf("home_UseGuide_BleIcon",
                            "home_UseGuide_BleDisconnect",
                            "home_UseGuide_BleBattery",
                            "home_UseGuide_Set",
                            getString(R.string.home_use_guide_today_breath),
                            "home_UseGuide_Trains",
                            "home_UseGuide_Games",
                            "home_UseGuide_Musics",
                            "home_UseGuide_Chatbot"),
                        listOf(binding.head.ivBleNo,
                            binding.head.ivBleNo,
                            binding.head.ivBattery,
                            binding.head.ivSet,
                            binding.llFile,
                            binding.llTrain,
                            binding.llGame,
                            binding.llMusic,
                            binding.llGuide))

                    mVM.getApk()
                }
                // The scan starts automatically only when every permission is granted and
                // Bluetooth is already on. The return skips the re-request below.
                if (allGranted) {
                    if (BleManager.getInstance().isBlueEnable) {
                        scanAndConnectBle()
                    }
                    return@callback
                }
                if (deniedForever.isNotEmpty()) {
                    log("权限被永久拒绝")
                }
                //再次申请权限
                if (denied.isNotEmpty() && resources.getString(R.string.channel) != "HuaWei") PermissionUtils.permission(*denied.toTypedArray()).request()
            }.request()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic) bgMusicPlayer.start()
        MidiDriver.getInstance().stop()
    }

    override fun onPause() {
        super.onPause()
        // If the BLE status job is still active when the screen loses focus, it is cancelled,
        // isConnectBreathDevice() is called and the disconnected icon is shown again.
        bleStatusJob?.takeIf { it.isActive }?.apply {
            cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
        // Leaving the home screen for good drops every BLE connection.
        BleManager.getInstance().disconnectAllDevice()
    }

    override fun initListener() {
        binding.head.ivBack.click { finish() }
        // Passes both the activity and the clicked view to startBleStatusJob.
        binding.head.ivBleNo.click { startBleStatusJob(this@MainActivity, this) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click { MoreSetDialog.newInstance(this@MainActivity, this).show(supportFragmentManager, "") }
        binding.llFile.click { startActivity(Intent(this@MainActivity, TodayBreathActivity::class.java)) }
        binding.llTrain.click { startActivity(Intent(this@MainActivity, TrainsActivity::class.java)) }
        binding.llGame.click { startActivity(Intent(this@MainActivity, FunnyGamesActivity::class.java)) }
        binding.llMusic.click { startActivity(Intent(this@MainActivity, MusicsActivity::class.java)) }
        binding.llGuide.click {
            if (nuiToken.isEmpty()) aVm.getAccessToken()
            else startActivity(Intent(this@MainActivity, AiAssistantActivity::class.java).apply { putExtra("extras_NuiToken", nuiToken) })
        }
    }

    override fun observeData() {
        // A false token flag clears the stored token, finishes every activity in
        // MyApplication.allActivity and opens the login screen.
        BusUtil.with<Boolean>("TokenKey").register(this) {
            if (!it) {
                removeToken()
                MyApplication.allActivity.forEach { it.finish() }
                startActivity(Intent(this, LoginActivity::class.java))
            }
        }
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // Music resumes only while the activity is visible. A true event received in the
            // background leaves the player paused, and onResume starts it again if isOpenMusic is
            // set.
            if (it && isActivityVisible()) bgMusicPlayer.start()
            else bgMusicPlayer.pause()
        }
        // The sticky registration delivers the last battery level right away. For example, 30f
        // falls in the under-50 band and shows charge02, 100f shows charge04, and 0f, negative
        // values or 1000f and above show the no-charge icon.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            when {
                it <= 0f -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
                it < 25f -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge01)
                it < 50f -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge02)
                it < 75f -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge03)
                it < 1000f -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge04)
                else -> binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

        // Sticky, so the icons match the last known connection state as soon as the screen
        // registers.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.head.ivBleNo.visibility = if (it) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (it) View.VISIBLE else View.GONE
            // A disconnection resets the battery icon after 200 ms, until a later level
            // event replaces it.
            if (!it) lifecycleScope.launch {
                delay(200L)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }

        mVM.dynHomeDataLivaData.observe(this) {
            // Each label uses the loaded map's entry when present. If the map is null or lacks the
            // key, it falls back to getDynHomeByKey on the same key.
            binding.tvTrains.text = it?.get("home_Trains") ?: "home_Trains".getDynHomeByKey()
            binding.tvGames.text = it?.get("home_Games") ?: "home_Games".getDynHomeByKey()
            binding.tvMusics.text = it?.get("home_MusicExercises") ?: "home_MusicExercises".getDynHomeByKey()
            binding.tvUseGuide.text = it?.get("home_Chatbot") ?: "home_Chatbot".getDynHomeByKey()
        }

        // A null result shows nothing; any non-null value opens the download dialog.
        mVM.getApkLivaData.observe(this) { it?.let { DownloadApkDialog.newInstance(it).show(supportFragmentManager, "") } }

        BusUtil.with<Int>("notifyBleBatteryState").register(this) {
            // Values other than 1 and 2 are ignored.
            when (it) {
                1 -> {
                    if (!batteryState1Dialog.ifShowing() && !isLowBattery) {
                        batteryState1Dialog.oneShow(supportFragmentManager)
                        isLowBattery = true
                    }
                }
                2 -> {
                    // State 2 finishes every tracked activity except this one, leaving the
                    // non-cancelable dialog on the home screen.
                    MyApplication.allActivity.forEach { if (it !is MainActivity) it.finish() }
                    if (!batteryState2Dialog.ifShowing()) batteryState2Dialog.oneShow(supportFragmentManager)
                }
            }
        }
        // A null response or a null token resets nuiToken to empty, which again makes the
        // assistant tile re-request a token.
        aVm.getAccessTokenLivaData.observe(this) { nuiToken = it?.token ?: "" }
    }

    /**
     * Shows a short toast on whichever Context it is called on.
     */
    private fun Context.showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}

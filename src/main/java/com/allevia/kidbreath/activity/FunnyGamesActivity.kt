/*
 * Hosts a menu of three breathing games, with background music and a header that shows the breath
 * device's connection and battery state. The MediaPlayer is created with the activity and given
 * its track in initData. It is started in onResume when isOpenMusic is set, paused in onPause and
 * onStop, and released in onDestroy. initListener wires the header and game tiles, while
 * observeData registers BusUtil listeners that keep the music, battery icon and connection icons
 * in step with events posted elsewhere.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityFunnyGamesBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.utils.toast
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.billthefarmer.mididriver.MidiDriver

class FunnyGamesActivity : BaseBindingActivity<ActivityFunnyGamesBinding>() {
    /**
     * Built when the activity is constructed, so it already exists when initData loads the asset
     * into it; onDestroy is the only place it is released.
     */
    private val bgMusicPlayer = MediaPlayer()
    override fun initData() {
        setMedia(bgMusicPlayer, this, "mp3/background_music.mp3")
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = getString(R.string.home_games)
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic){
            bgMusicPlayer.start()
        }
        // Stops the shared MidiDriver instance each time this menu comes back to the front, so
        // only the background track is heard here.
        MidiDriver.getInstance().stop()
    }

    override fun onPause() {
        super.onPause()
        bgMusicPlayer.pause()
        // Stop a running BLE connect attempt and show the "not connected" icon again
        if (bleStatusJob?.isActive == true){
            bleStatusJob?.cancel()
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
        stopAndRelease(bgMusicPlayer)
    }

    override fun initListener() {
        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click {
            startBleStatusJob(this@FunnyGamesActivity,this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@FunnyGamesActivity,this).show(supportFragmentManager, "")
        }
        // startActivity does not wait for the network check, so the game opens at once. The async
        // callback later only dismisses the dialog and, when offline, shows a toast. The other two
        // tiles repeat this pattern.
        binding.llDigital.click {
            loadingDialog.show(supportFragmentManager, textByKey("toast_LoadingGame"))
            NetworkUtils.isAvailableAsync {
                loadingDialog.disMiss()
                if (!it){
                    toast(this@FunnyGamesActivity,"toast_CheckNotNetwork")
                }
            }
            startActivity(Intent(this@FunnyGamesActivity,DiamondActivity::class.java))
        }
        binding.llFishing.click {
            loadingDialog.show(supportFragmentManager, textByKey("toast_LoadingGame"))
            NetworkUtils.isAvailableAsync {
                loadingDialog.disMiss()
                if (!it){
                    toast(this@FunnyGamesActivity,"toast_CheckNotNetwork")
                }
            }
            startActivity(Intent(this@FunnyGamesActivity,FishingActivity::class.java))
        }
        binding.llBirdFly.click {
            loadingDialog.show(supportFragmentManager, textByKey("toast_LoadingGame"))
            NetworkUtils.isAvailableAsync {
                loadingDialog.disMiss()
                if (!it){
                    toast(this@FunnyGamesActivity,"toast_CheckNotNetwork")
                }
            }
            startActivity(Intent(this@FunnyGamesActivity,BirdFlyActivity::class.java))
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // Music resumes only while the activity is visible. A true event that arrives while
            // the screen is hidden still pauses the player, and onResume restarts it later if
            // isOpenMusic is set.
            if (it && isActivityVisible()){
                bgMusicPlayer.start()
            }else{
                bgMusicPlayer.pause()
            }
        }
        // This is a sticky event, so the latest battery level is also delivered as soon as the
        // listener registers.
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            binding.head.ivBattery.setImageResource(
                when {
                    it <= 0f -> R.mipmap.icon_practice_charge_no
                    it < 25f -> R.mipmap.icon_practice_charge01
                    it < 50f -> R.mipmap.icon_practice_charge02
                    it < 75f -> R.mipmap.icon_practice_charge03
                    it < 1000f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        // This is also sticky, so the icons match the current connection state when the screen
        // opens. Each event, connected or not, launches its own delayed coroutine.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            // Reset the battery icon shortly after the device disconnects
            lifecycleScope.launch {
                // After a disconnect, any battery icon set within 200 ms is replaced by the
                // no-charge icon.
                delay(200)
                if (!it) {
                    binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
                }
            }
        }
    }

}

/*
 * Runs a menu screen that opens the music player, piano and flute screens, plays a background
 * track while the screen is shown, and mirrors the breath device's Bluetooth link and battery in
 * the header. One MediaPlayer is shared by the lifecycle callbacks and the event-bus handlers:
 * onResume and the "IsOpenMusic" event start it, onStop and that event pause it, and onDestroy
 * releases it. The "bleIsConnected" and "notifyBleBattery" bus events drive the header icons.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityMusicsBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import com.allevia.kidbreath.viewmodel.FluteViewModel
import com.allevia.kidbreath.viewmodel.PianoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.billthefarmer.mididriver.MidiDriver

class MusicsActivity : BaseBindingActivity<ActivityMusicsBinding>() {

    /**
     * Built together with the activity, so each screen instance owns its own player until
     * onDestroy releases it.
     */
    private val bgMusicPlayer: MediaPlayer = MediaPlayer() //背景音乐播放器

    private val fluteVM by viewModels<FluteViewModel>()
    private val pVM by viewModels<PianoViewModel>()

    override fun initData() {
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        fluteVM.getKaraoke()
        pVM.getDynData()
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = "musics_Title".textByKey()

        // Only a system language of exactly "zh" picks the first image; every other language code
        // falls through to the _en image.
        binding.ivPiano.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_gangqin
            else R.mipmap.icon_game_gangqin_en
        )
        binding.ivFlute.setImageResource(
            if (LanguageUtils.getSystemLanguage().language == "zh")
                R.mipmap.icon_game_diqv
            else R.mipmap.icon_game_diqv_en
        )

    }

    override fun initListener() {

        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click { startBleStatusJob(this@MusicsActivity, this) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@MusicsActivity, this).show(supportFragmentManager, "")
        }

        // The MIDI driver is stopped before opening the player and piano screens but not the flute
        // screen; onResume stops it again whenever this menu returns.
        binding.ivPlayer.click {
            MidiDriver.getInstance().stop()
            startActivity(Intent(this@MusicsActivity, PlayMusicsActivity::class.java))
        }
        binding.ivPiano.click {
            MidiDriver.getInstance().stop()
            startActivity(Intent(this@MusicsActivity, PianoActivity::class.java))
        }
        binding.ivFlute.click {
            startActivity(Intent(this@MusicsActivity, FluteActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        //背景音乐
        if (getIsOpenMusic()) bgMusicPlayer.start()
        //停止播放midi乐器声音
        MidiDriver.getInstance().stop()
    }

    override fun onPause() {
        super.onPause()
        //停止执行
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing here rather than in onPause keeps the music going while the screen is only
        // partly covered.
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease() // 释放背景音乐资源
    }

    override fun observeData() {
        //music
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // A true value starts playback only while the screen is visible, so toggling music on
            // from another screen does not play here; false always pauses.
            if (it && isActivityVisible()) bgMusicPlayer.start()
            else bgMusicPlayer.pause()
        }

        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            binding.head.ivBattery.setImageResource(
                when {
                    // Example: 30f fails < 25 but passes < 50, giving charge02; 0 or less, and
                    // 1000 or more, both show the empty icon.
                    it <= 0f -> R.mipmap.icon_practice_charge_no
                    it < 25f -> R.mipmap.icon_practice_charge01
                    it < 50f -> R.mipmap.icon_practice_charge02
                    it < 75f -> R.mipmap.icon_practice_charge03
                    it < 1000f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }

        // As a sticky event, the last known link state is replayed on registration, so the header
        // is correct on first display.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.head.ivBleNo.visibility = if (it) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (it) View.VISIBLE else View.GONE

            // Runs 200 ms after a disconnection and resets the battery icon; a battery update
            // landing inside that window is overwritten.
            lifecycleScope.launch {
                delay(200)
                if (!it) binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
}

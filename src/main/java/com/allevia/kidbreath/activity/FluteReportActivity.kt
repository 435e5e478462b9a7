/*
 * Shows a flute practice report on three pages (current result, history and calendar), which are
 * switched only by tapping three tab labels. The result values arrive as extras and are passed
 * through FluteReportAdapter to the first page. Background music is prepared in initView, started
 * on resume when music is enabled, paused on stop and released on destroy. Bus events drive the
 * header's Bluetooth and battery icons.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityMusicReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FluteReportActivity : BaseBindingActivity<ActivityMusicReportBinding>() {
    /**
     * These keys match the Bundle keys that FluteReportAdapter copies into the arguments of the
     * current-result page.
     */
    val songName by Extras("songName", "")
    val score by Extras("score", 0)
    val stableScore by Extras("stableScore", 0f)
    val volumeAvg by Extras("volumeAvg", 0f)
    val totalScore by Extras("totalScore", 0f)
    val pressAvg by Extras("pressAvg", 0f)
    val longestTime by Extras("longestTime", 0L)
    val pressData by Extras("pressData", floatArrayOf())
    val volumeData by Extras("volumeData", floatArrayOf())
    /**
     * Created with the activity and released in onDestroy; between those two points, onResume,
     * onStop and the IsOpenMusic observer only start or pause it.
     */
    private val bgMusicPlayer: MediaPlayer = MediaPlayer()
    /**
     * Lazy, so the adapter, which reads every extra when it is built, is created on first use in
     * initView rather than when the activity object is constructed.
     */
    private val adapter by lazy { FluteReportAdapter(this) }
    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.head.tvTitle.text = "musics_Flute_Report_Title".textByKey()
        binding.tvCurrent.text = "musics_Flute_Report_Current".textByKey()
        binding.tvHistory.text = "breathControl_Report_History".textByKey()
        binding.tvCalendar.text = "breathControl_Report_History_CalendarTitle".textByKey()
        // Swiping is off, so pages change only through the tab clicks, and the tab indices 0, 1
        // and 2 must match the adapter's page order.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only when the music setting allows it, and onStop pauses it again while
        // the screen is hidden.
        if (getIsOpenMusic()) {
            bgMusicPlayer.start()
        }
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        // Each tab handler marks its own label as selected with the orange background and white
        // text, resets the other two to the light style, and jumps to its page without animation.
        // Adding a tab means updating all the handlers.
        binding.tvCurrent.click {
            binding.tvCurrent.background = getDrawable(R.drawable.bg_cd821e_r10)
            binding.tvCurrent.setTextColor(getColor(R.color.white))
            binding.tvHistory.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvHistory.setTextColor(getColor(R.color.colorCD821E))
            binding.tvCalendar.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvCalendar.setTextColor(getColor(R.color.colorCD821E))
            binding.vp.setCurrentItem(0, false)
        }
        binding.tvHistory.click {
            binding.tvHistory.background = getDrawable(R.drawable.bg_cd821e_r10)
            binding.tvHistory.setTextColor(getColor(R.color.white))
            binding.tvCurrent.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvCurrent.setTextColor(getColor(R.color.colorCD821E))
            binding.tvCalendar.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvCalendar.setTextColor(getColor(R.color.colorCD821E))
            binding.vp.setCurrentItem(1, false)
        }
        binding.tvCalendar.click {
            binding.tvCalendar.background = getDrawable(R.drawable.bg_cd821e_r10)
            binding.tvCalendar.setTextColor(getColor(R.color.white))
            binding.tvCurrent.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvCurrent.setTextColor(getColor(R.color.colorCD821E))
            binding.tvHistory.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvHistory.setTextColor(getColor(R.color.colorCD821E))
            binding.vp.setCurrentItem(2, false)
        }
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivBleNo.click { startBleStatusJob(this@FluteReportActivity, binding.head.ivBleNo) }
        binding.head.ivBleYes.click { disConnectBle() }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@FluteReportActivity, binding.head.ivSet)
                .show(
                    this@FluteReportActivity.supportFragmentManager, ""
                )
        }
    }

    override fun onPause() {
        super.onPause()
        //暂停时，取消获取蓝牙状态的job
        if (bleStatusJob != null && bleStatusJob!!.isActive) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // Visibility is checked too, so turning music on while the screen is in the background
            // does not start playback.
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        BusUtil.withStick<Float>("notifyBleBattery").register(this) { battery ->
            binding.head.ivBattery.setImageResource(
                when {
                    battery <= 0 -> R.mipmap.icon_practice_charge_no
                    battery < 25 -> R.mipmap.icon_practice_charge01
                    battery < 50 -> R.mipmap.icon_practice_charge02
                    battery < 75 -> R.mipmap.icon_practice_charge03
                    battery < 1000 -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            // Exactly one of the two connection icons is visible at any time, so tapping always
            // reaches either the connect job or the disconnect call.
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            // Runs 200 ms after a disconnection and shows the no-charge icon until the
            // next "notifyBleBattery" event replaces it.
            this.lifecycleScope.launch {
                delay(200)
                if (!it) binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }    }
}

/*
 * Shows a four-balloon training report on a two-page pager: page 0 is the current result and page
 * 1 is the history. Launch extras supply the training samples, the record time and two ball
 * values, and the adapter reads them from this activity when it builds the current page. A
 * background music player is loaded in initView, started on resume if music is enabled, paused in
 * onStop and released in onDestroy. Event-bus subscriptions keep the music and the header's
 * battery and Bluetooth icons in step with app-wide state.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityTrainsReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FourBallReportActivity : BaseBindingActivity<ActivityTrainsReportBinding>() {
    val trainList: FloatArray by Extras("train", FloatArray(0))
    val recordTime: String by Extras("RecordTime", getCurrentDate("yyyy-MM-dd HH:mm:ss"))
    val ball1: Long by Extras("ball1", 0L)
    val ball2: Long by Extras("ball2", 0L)
    private val bgMusicPlayer: MediaPlayer = MediaPlayer()
    /**
     * Built lazily on first use in initView, and it reads the extra-backed properties above
     * whenever it creates a page.
     */
    private val adapter: FourBallReportAdapter by lazy { FourBallReportAdapter(this) }

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.head.tvTitle.text = textByKey("balloons_Report_Title")
        binding.tvCurrent.text = textByKey("balloons_Report_Current")
        binding.tvHistory.text = textByKey("balloons_Report_History")
        // Swiping is disabled, so pages change only through the tab handlers, which keeps the tab
        // highlight matching the visible page.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Playback resumes only if the music setting is on, and it is paused in onStop rather than
        // onPause.
        if (getIsOpenMusic()) bgMusicPlayer.start()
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
        // Each tab handler restyles both tabs so exactly one looks selected. It then jumps to its
        // page without animation: 0 for current, 1 for history.
        binding.tvCurrent.click {
            binding.tvCurrent.background = getDrawable(R.drawable.bg_cd821e_r10)
            binding.tvCurrent.setTextColor(getColor(R.color.white))
            binding.tvHistory.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvHistory.setTextColor(getColor(R.color.colorCD821E))
            binding.vp.setCurrentItem(0, false)
        }
        binding.tvHistory.click {
            binding.tvHistory.background = getDrawable(R.drawable.bg_cd821e_r10)
            binding.tvHistory.setTextColor(getColor(R.color.white))
            binding.tvCurrent.background = getDrawable(R.drawable.bg_fff0da_r10)
            binding.tvCurrent.setTextColor(getColor(R.color.colorCD821E))
            binding.vp.setCurrentItem(1, false)
        }
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivBleNo.click {
            startBleStatusJob(this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }

        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@FourBallReportActivity, this).show(supportFragmentManager, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a status job still running is cancelled. The connection is then re-queried and the
        // not-connected icon shown if not connected.
        if (getBleStatusJob()?.isActive == true) {
            getBleStatusJob()?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun observeData() {
        // Music plays only when the setting is on and the activity is visible, so turning the
        // setting on while in the background does not start playback.
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            if (it && isActivityVisible()) bgMusicPlayer.start() else bgMusicPlayer.pause()
        }
        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            // As a worked example, 30.0 falls in the 25–50 band and shows charge02. Values of 0 or
            // below, and of 1000 or above, show the no-charge icon.
            binding.head.ivBattery.setImageResource(
                when {
                    it <= 0.0f -> R.mipmap.icon_practice_charge_no
                    it < 25.0f -> R.mipmap.icon_practice_charge01
                    it < 50.0f -> R.mipmap.icon_practice_charge02
                    it < 75.0f -> R.mipmap.icon_practice_charge03
                    it < 1000.0f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            // Exactly one of the two Bluetooth icons is visible, and tapping it either starts a
            // status job or disconnects.
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            // 200 ms after a disconnection, the battery icon resets to no-charge until the
            // next battery event.
            if (!it) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(
                    R.mipmap.icon_practice_charge_no
                )
            }
        }
    }

}

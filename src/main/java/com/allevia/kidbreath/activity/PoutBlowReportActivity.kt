/*
 * Shows a balloon-blowing training report on two pages, current and history, inside a ViewPager2
 * that only the two tab labels can switch. Intent extras supply the training values, record time
 * and ball count that the adapter passes to the current page. A MediaPlayer plays background
 * music. It starts in onResume when music is enabled, pauses in onStop, follows the "IsOpenMusic"
 * bus event and is released in onDestroy. Bus events also set the header's battery icon and its
 * connected and disconnected BLE icons.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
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

/**
 * 吹气球-历程汇报页
 */
class PoutBlowReportActivity : BaseBindingActivity<ActivityTrainsReportBinding>() {
    /**
     * Each extra falls back to a default when it is missing: an empty float array here, the
     * formatted current time for the record time, and "0" for the ball count.
     */
    internal val trainList by Extras("train", floatArrayOf())
    internal val recordTime by Extras("RecordTime", getCurrentDate("yyyy-MM-dd HH:mm:ss"))
    internal val ball by Extras("ball", "0")
    private val bgMusicPlayer = MediaPlayer()

    override fun initView() {
        super.initView()
        // The file must be loaded here before onResume or the music event calls start on the
        // player.
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.head.tvTitle.text = textByKey("balloons_Report_Title")
        binding.tvCurrent.text = textByKey("balloons_Report_Current")
        binding.tvHistory.text = textByKey("balloons_Report_History")
        // Swiping is turned off, so pages change only through the two tab clicks below.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (getIsOpenMusic())
            bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        bgMusicPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bgMusicPlayer.stopAndRelease()
    }

    /**
     * This is lazy, so the adapter is first built when initView assigns it.
     */
    private val adapter by lazy { PoutBlowReportAdapter(this) }

    override fun initListener() {
        binding.tvCurrent.click {
            // The chosen tab gets the filled background and white text, and the other tab is reset
            // to the light style. The page then changes with smoothScroll set to false, so it
            // jumps without animation.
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
        binding.head.ivBack.click { finish() }

        binding.head.ivBleNo.click {
            startBleStatusJob(this@PoutBlowReportActivity, this)
        }

        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@PoutBlowReportActivity, this).show(supportFragmentManager, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // If the BLE status job is still running when the activity pauses, it is cancelled,
        // isConnectBreathDevice is called and the disconnected icon is shown again.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic")
            .register(this) { open ->
                if (open && isActivityVisible())
                    bgMusicPlayer.start()
                else bgMusicPlayer.pause()
            }

        BusUtil.withStick<Float>("notifyBleBattery")
            .register(this) { battery ->
                binding.head.ivBattery.setImageResource(
                    when {
                        // Levels are picked by threshold. For example, 30 gives charge02 and 80
                        // gives charge04. A value of 0 or less, or of 1000 or more, shows the
                        // empty icon.
                        battery <= 0 -> R.mipmap.icon_practice_charge_no
                        battery < 25 -> R.mipmap.icon_practice_charge01
                        battery < 50 -> R.mipmap.icon_practice_charge02
                        battery < 75 -> R.mipmap.icon_practice_charge03
                        battery < 1000 -> R.mipmap.icon_practice_charge04
                        else -> R.mipmap.icon_practice_charge_no
                    }
                )
            }

        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnected ->
            binding.head.ivBleNo.isVisible = isConnected.not()
            binding.head.ivBleYes.isVisible = isConnected
            // After a disconnection, the battery icon is reset to empty 200 ms later. A
            // battery update arriving after that sets it again.
            if (!isConnected) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
}

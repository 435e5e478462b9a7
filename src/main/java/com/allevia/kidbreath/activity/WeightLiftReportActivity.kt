/*
 * Shows a weight-lift training report in three tabs, "current", "history" and "calendar", held in
 * a ViewPager2 whose pages come from WeightLiftReportPagerAdapter. That adapter reads this
 * activity's Extras-backed properties while it is being built and hands them to the "current"
 * page. One background MediaPlayer is prepared in initView, started in onResume when isOpenMusic
 * is set, paused in onStop and released in onDestroy. The "IsOpenMusic" bus event also starts or
 * pauses it. The header's Bluetooth and battery icons follow the "bleIsConnected" and
 * "notifyBleBattery" bus events.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityTrainsReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WeightLiftReportActivity : BaseBindingActivity<ActivityTrainsReportBinding>() {

    /**
     * The lazy delegate builds the adapter on first use, which is the assignment in initView. The
     * adapter's constructor reads trainList and the other Extras properties at that moment.
     */
    private val adapter by lazy { WeightLiftReportPagerAdapter(this) }

    /**
     * Each value is looked up under the given key with the given default. A missing result, for
     * example, reads as -1. The adapter reuses these same keys for the current page's arguments.
     */
    val trainList by Extras("extras_WeightLift", floatArrayOf())
    val selectedWeight by Extras("extras_SelectedWeight", "")
    val breathingTime by Extras("extras_BreathingTime", 0F)
    val weightLiftResult by Extras("extras_WeightLiftResult", -1)
    val trainDateTime by Extras("extras_WeightLiftTrainDateTime", "")



    /**
     * Created with the activity. After stopAndRelease in onDestroy it must not be started again.
     */
    private val bgMusicPlayer = MediaPlayer()

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")

        binding.head.tvTitle.text = textByKey("games_WeightLift_Report_Title")
        binding.tvCurrent.text = textByKey("games_WeightLift_Report_Current")
        binding.tvHistory.text = textByKey("games_WeightLift_Report_History")
        binding.tvCalendar.text = textByKey("games_WeightLift_Report_Calendar")
        binding.tvCalendar.visibility = View.VISIBLE

        // Swiping is disabled, so pages change only through the three tab clicks below.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic) {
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
        // Each tab highlights itself, gives the other two the light background and jumps without
        // animation. Indexes 0, 1 and 2 match the adapter's createFragment positions.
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
        binding.head.ivBleNo.click { view ->
            startBleStatusJob(this@WeightLiftReportActivity, view)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click { view ->
            MoreSetDialog.newInstance(this@WeightLiftReportActivity, view).show(supportFragmentManager, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // Only when a connection attempt is still running: cancel it, re-check the device
        // connection and show the disconnected icon again if not connected.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            binding.head.ivBleNo.visibility = if (isConnectBreathDevice()) View.GONE else View.VISIBLE
        }
    }

    override fun observeData() {
        // Music starts only when the flag is on and the activity is visible. In every other case
        // it pauses, so a flag arriving while hidden does not start playback.
        BusUtil.with("IsOpenMusic").register(this) { it as Boolean
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }
        // Example: 30 maps to charge02 and 80 maps to charge04. A value of 0 or below maps to
        // charge_no, and so does a value of 1000 or above.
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
        // The two Bluetooth icons are always set to opposite visibilities, so exactly one of them
        // shows.
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) { isConnected ->
            binding.head.ivBleNo.visibility = if (isConnected) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (isConnected) View.VISIBLE else View.GONE
            // The battery icon resets 200 ms after a disconnection, overwriting any battery level
            // that arrived in that window. The job runs in lifecycleScope, so it is cancelled with
            // the activity.
            if (!isConnected) {
                lifecycleScope.launch {
                    delay(200)
                    binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
                }
            }
        }
    }
}

/*
 * Shows the result of a blow-candles training session in two pages: the current session and the
 * history for that training mode. The two tab views switch between the pages instead of swiping.
 * The four values declared from the launching intent are passed unchanged to the current-session
 * fragment when the adapter builds page zero. A background track is prepared in initView, started
 * on resume only if music is on, paused on stop and released on destroy, and the IsOpenMusic bus
 * event can start or pause it in between. Sticky bus events for battery level and connection state
 * drive the header icons, and the header buttons start a BLE status job, disconnect, or open the
 * settings dialog.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityTrainsReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.fragment.CandlesCurrentFragment
import com.allevia.kidbreath.fragment.ReportHistoryFragment
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlowCandlesReportActivity : BaseBindingActivity<ActivityTrainsReportBinding>() {

    /**
     * Each delegate gets an intent key and a default of the matching type, and all four values go
     * only to the current-session fragment.
     */
    private val trainList by Extras("train", floatArrayOf())
    /**
     * getCurrentDate runs once, when this activity object is constructed, to build the default.
     */
    private val recordTime by Extras("RecordTime", getCurrentDate("yyyy-MM-dd HH:mm:ss"))
    private val num by Extras("num", 0)
    private val time by Extras("time", 0f)
    /**
     * One player serves the whole activity lifetime; it is released in onDestroy, so nothing may
     * touch it after that.
     */
    private val bgMusicPlayer = MediaPlayer()

    /**
     * Built on first access in initView: page zero is the current session, and any other position
     * is the history filtered by the BlowCandles mode value.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            /**
             * Returns a new fragment for the position on each call.
             */
            override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> = when (position) {
                0 -> CandlesCurrentFragment(trainList, recordTime, num, time)
                else -> ReportHistoryFragment(TrainsMode.BlowCandles.value)
            }
        }
    }

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.head.tvTitle.text = textByKey("balloons_Report_Title")
        binding.tvCurrent.text = textByKey("balloons_Report_Current")
        binding.tvHistory.text = textByKey("balloons_Report_History")
        // With swiping off, the page changes only through the two tab click handlers in
        // initListener.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Playback starts only when the music setting is on, and because onStop pauses it,
        // returning to this screen resumes the track.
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
        // Each tab handler gives its own view the selected style and the other view the unselected
        // style, then jumps to its page without animation, so the two handlers must stay mirrored.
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
            // This starts the status job that onPause cancels if it is still running.
            startBleStatusJob(this@BlowCandlesReportActivity, this)
        }

        binding.head.ivBleYes.click {
            disConnectBle()
        }

        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@BlowCandlesReportActivity, this).show(supportFragmentManager, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // If a status job is still running when the screen pauses, it is cancelled, the connection
        // is checked again and the not-connected icon is shown.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }
    }

    override fun observeData() {
        BusUtil.with<Boolean>("IsOpenMusic").register(this) {
            // Playback resumes only while this screen is visible, so a toggle received in the
            // background just pauses.
            if (it && isActivityVisible()) {
                bgMusicPlayer.start()
            } else {
                bgMusicPlayer.pause()
            }
        }

        BusUtil.withStick<Float>("notifyBleBattery")
            .register(this) {
                // The level is matched by range, for example 30 fails below 25 but passes below
                // 50, giving charge02, while 0 or less and 1000 or more both show the no-charge
                // icon.
                binding.head.ivBattery.setImageResource(
                    when {
                        it <= 0f -> R.mipmap.icon_practice_charge_no
                        it < 25 -> R.mipmap.icon_practice_charge01
                        it < 50 -> R.mipmap.icon_practice_charge02
                        it < 75 -> R.mipmap.icon_practice_charge03
                        it < 1000 -> R.mipmap.icon_practice_charge04
                        else -> R.mipmap.icon_practice_charge_no
                    }
                )
            }

        BusUtil.withStick<Boolean>("bleIsConnected")
            .register(this) {
                // Exactly one of the two BLE icons is visible, matching the reported connection
                // state.
                binding.head.ivBleNo.isVisible = it.not()
                binding.head.ivBleYes.isVisible = it
                // Runs 200 ms after a disconnection, so it replaces any battery icon set
                // within that window with the no-charge icon.
                if (it.not()) {
                    lifecycleScope.launch {
                        delay(200)
                        binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
                    }
                }
            }
    }

}

/*
 * Shows a practice report in three tabs, for the current record, the history and a calendar,
 * inside a ViewPager2 that only the tab labels can move. Values from the launching intent are read
 * through Extras delegates and packed into a Bundle for the first page when the lazy adapter is
 * built in initView. A background MediaPlayer gets its source in initView, starts on resume only
 * when music is enabled, pauses on stop and is released on destroy. BusUtil events also toggle the
 * music, the BLE connect and disconnect icons and the battery icon.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.ActivityPianoReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.fragment.PianoCalendarFragment
import com.allevia.kidbreath.fragment.PianoCurrentFragment
import com.allevia.kidbreath.fragment.PianoHistoryFragment
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getIsOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PianoReportActivity : BaseBindingActivity<ActivityPianoReportBinding>() {
    private val songName by Extras<String>("songName", "")
    private val score by Extras<Int>("score", 0)
    private val stableScore by Extras<Float>("stableScore", 0F)
    private val volumeAvg by Extras<Float>("volumeAvg", 0F)
    private val totalScore by Extras<Float>("totalScore", 0F)
    private val pressAvg by Extras<Float>("pressAvg", 0F)
    /**
     * These delegates give no type argument, so the type comes from the fallback argument: Long
     * for longestTime and FloatArray for the two data arrays.
     */
    private val longestTime by Extras("longestTime", 0L)
    private val pressData by Extras("pressData", FloatArray(0))
    private val volumeData by Extras("volumeData", FloatArray(0))

    override fun initView() {
        super.initView()
        bgMusicPlayer.setMedia(this, "mp3/background_music.mp3")
        binding.head.tvTitle.text = "key-练习报告".textByKey()
        binding.tvCurrent.text = "key-当前记录".textByKey()
        binding.tvHistory.text = "key-历史记录".textByKey()
        binding.tvCalendar.text = "key-练习日历".textByKey()
        // With swiping off, pages change only through the setCurrentItem calls in the three tab
        // listeners.
        binding.vp.isUserInputEnabled = false
        // This first access builds the lazy adapter, which reads every extra at that moment to
        // fill the arguments of the current-record page.
        binding.vp.adapter = adapter
    }

    /**
     * The player is created with the activity but has no source until setMedia runs in initView,
     * so initView must come before start in onResume.
     */
    private val bgMusicPlayer = MediaPlayer()

    override fun onResume() {
        super.onResume()
        // When music is off the player is left as it is, either paused or never started.
        if (getIsOpenMusic())
        bgMusicPlayer.start()
    }

    override fun onStop() {
        super.onStop()
        // Pausing in onStop rather than onPause keeps the music playing while the activity is
        // paused but still visible.
        bgMusicPlayer.pause()
    }
    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be started again, so no bus event may reach it later.
        bgMusicPlayer.stopAndRelease()
    }

    override fun initListener() {
        // Each tab listener marks its own label with the bg_cd821e_r10 background and white text,
        // resets the other two labels and jumps to its page without animation; indices 0, 1 and 2
        // match the createFragment positions.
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
        binding.head.ivBleNo.click {
            // The job this starts is bleStatusJob, which onPause cancels if it is still active.
            startBleStatusJob(this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            MoreSetDialog.newInstance(this@PianoReportActivity, this).show(supportFragmentManager, "")
        }
    }

    override fun onPause() {
        super.onPause()
        // When the screen pauses during a BLE status job, the job is cancelled, the connection
        // state is checked again with isConnectBreathDevice and the disconnected icon is shown.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }
    }

    override fun observeData() {
        BusUtil.with("IsOpenMusic").register(this) {
            // A true value starts music only while the activity is visible; anything else pauses
            // it, so switching music on while hidden plays nothing until onResume checks
            // getIsOpenMusic.
            if (it == true && isActivityVisible()) {
                bgMusicPlayer.run { start() }
            } else {
                bgMusicPlayer.pause()
            }
        }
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
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            // The two icons are set as opposites, so after each event exactly one of them is
            // visible.
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            // A disconnection resets the battery icon to "no charge" after 200 ms, so a
            // level is shown only after a later notifyBleBattery value.
            if (!it) lifecycleScope.launch {
                delay(200L)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }

    /**
     * The init block builds the three pages in tab order, and only the current-record page gets
     * arguments, which use the same keys as the intent extras.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            private val fragmentList = mutableListOf<BaseBindingFragment<out ViewBinding>>()

            init {
                val currentFragment = PianoCurrentFragment().apply {
                    arguments = Bundle().apply {
                        putString("songName", songName)
                        putInt("score", score)
                        putFloat("stableScore", stableScore)
                        putFloat("volumeAvg", volumeAvg)
                        putFloat("totalScore", totalScore)
                        putFloat("pressAvg", pressAvg)
                        putLong("longestTime", longestTime)
                        putFloatArray("pressData", pressData)
                        putFloatArray("volumeData", volumeData)
                    }
                }
                fragmentList.add(currentFragment)
                fragmentList.add(PianoHistoryFragment())
                fragmentList.add(PianoCalendarFragment())
            }

            /**
             * Returns a new fragment per call, with a copy of the listed fragment's arguments.
             */
            override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> = when (position) {
                // The pager receives fresh instances, and the listed fragments only hold the
                // arguments that are copied. Any position other than 0 or 1 yields the calendar
                // page, and getItemCount keeps positions between 0 and 2.
                0 -> PianoCurrentFragment()
                1 -> PianoHistoryFragment()
                else -> PianoCalendarFragment()
            }.apply { arguments = fragmentList[position].arguments?.let { Bundle(it) } }
            /**
             * The count is 3 because the init block adds exactly three fragments.
             */
            override fun getItemCount() = fragmentList.size
        }
    }

}

/*
 * Shows a vital capacity test report as two pages, the current result and the history, switched by
 * two tab buttons, with background music and a header for device connection and battery. The
 * result values come in as intent extras and are copied into the first page's arguments by the
 * lazy adapter, which the pager first reads in initView. Music starts in onResume when enabled,
 * pauses in onStop or when the "IsOpenMusic" bus event turns it off, and is released in onDestroy.
 * The "bleIsConnected" and "notifyBleBattery" bus events drive the header icons.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.ActivityVitalCapacityReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.fragment.VitalCapacityCurrentFragment
import com.allevia.kidbreath.fragment.VitalCapacityHistoryFragment
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.isOpenMusic
import com.allevia.kidbreath.utils.setMedia
import com.allevia.kidbreath.utils.stopAndRelease
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VitalCapacityReportActivity :
    BaseBindingActivity<ActivityVitalCapacityReportBinding>() {
    /**
     * These three keys are the same ones written into the current page's Bundle below, so the
     * fragment reads the values under the names the activity received.
     */
    internal val trainList: FloatArray by Extras("extras_VitalCapacityList", floatArrayOf())
    internal val result: Int by Extras("extras_VitalCapacityResult", 0)
    internal val breathingTime: Float by Extras("extras_VitalCapacityTime", 0f)

    /**
     * Created with the activity, loaded with the asset by setMedia in initView, started and paused
     * by the lifecycle callbacks and the music bus event, and released in onDestroy.
     */
    private val bgMusicPlayer = MediaPlayer()

    private val adapter by lazy {
        // These two instances are never shown: the adapter uses only the list size and each
        // entry's arguments as templates for the pages it creates.
        val fragmentList = listOf<BaseBindingFragment<out ViewBinding>>(
            VitalCapacityCurrentFragment().apply {
                arguments = Bundle().apply {
                    putFloatArray("extras_VitalCapacityList", trainList)
                    putInt("extras_VitalCapacityResult", result)
                    putFloat("extras_VitalCapacityTime", breathingTime)
                }
            },
            VitalCapacityHistoryFragment()
        )
        // Each call builds a new page with a copy of these arguments; index 0 is the current result
        // and index 1 the history, matching the two tab buttons.
        object : FragmentStateAdapter(this) {
            // There are two pages, so only positions 0 and 1 reach createFragment.
            override fun getItemCount(): Int = fragmentList.size

            override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> =
                when (position) {
                    0 -> VitalCapacityCurrentFragment()
                    else -> VitalCapacityHistoryFragment()
                }.apply { arguments = fragmentList[position].arguments?.let { Bundle(it) } }
        }
    }

    override fun initView() {
        super.initView()
        setMedia(bgMusicPlayer, this, "mp3/background_music.mp3")
        binding.let {
            it.head.tvTitle.text = textByKey("VC_Report_Title")
            it.tvCurrent.text = textByKey("VC_Report_Current")
            it.tvHistory.text = textByKey("VC_Report_History")
            //禁止滑动
            it.vp.isUserInputEnabled = false
            it.vp.adapter = adapter
        }

    }

    override fun onResume() {
        super.onResume()
        if (isOpenMusic)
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

    override fun initListener() {
        binding.let {
            // Each tab handler gives its own button the filled background and white text and the
            // other button the light background and colorCD821E text, then jumps to its page
            // without a scroll animation.
            it.tvCurrent.click {
                binding.tvCurrent.background = getDrawable(R.drawable.bg_cd821e_r10)
                binding.tvCurrent.setTextColor(getColor(R.color.white))
                binding.tvHistory.background = getDrawable(R.drawable.bg_fff0da_r10)
                binding.tvHistory.setTextColor(getColor(R.color.colorCD821E))
                binding.vp.setCurrentItem(0, false)
            }
            it.tvHistory.click {
                binding.tvHistory.background = getDrawable(R.drawable.bg_cd821e_r10)
                binding.tvHistory.setTextColor(getColor(R.color.white))
                binding.tvCurrent.background = getDrawable(R.drawable.bg_fff0da_r10)
                binding.tvCurrent.setTextColor(getColor(R.color.colorCD821E))
                binding.vp.setCurrentItem(1, false)
            }
            it.head.ivBack.click { finish() }
            //连接蓝牙
            it.head.ivBleNo.click { startBleStatusJob(this@VitalCapacityReportActivity, this) }
            //断开蓝牙
            it.head.ivBleYes.click { disConnectBle() }
            //设置
            it.head.ivSet.click {
                MoreSetDialog.newInstance(this@VitalCapacityReportActivity, this)
                    .show(supportFragmentManager, "")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // If a connection job is still running when the screen pauses, it is cancelled and the
        // not-connected icon is shown again.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            val ivBleNo = binding.head.ivBleNo
            isConnectBreathDevice()
            ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun observeData() {
        //是否开启音乐
        BusUtil.with("IsOpenMusic").register<Boolean>(this) {
            // Music resumes only when the flag is on and isActivityVisible returns true; a false
            // flag or a hidden screen pauses it.
            if (it && isActivityVisible())
                bgMusicPlayer.start()
            else bgMusicPlayer.pause()
        }
        //电池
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
        //连接状态
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            val isConnect = it
            // Exactly one of the two Bluetooth icons is visible, so a tap reaches either the
            // connect handler or the disconnect handler.
            binding.head.ivBleNo.visibility = if (isConnect) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (isConnect) View.VISIBLE else View.GONE
            // A disconnection resets the battery icon 200 ms later, replacing any level shown
            // before then.
            if (!isConnect) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
}

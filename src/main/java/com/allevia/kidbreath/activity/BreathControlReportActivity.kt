/*
 * Shows the breath-control training report as two tabs, the current result and the history, in a
 * ViewPager2. The training data comes in through intent extras and is passed to the current-report
 * fragment. A background-music MediaPlayer follows the activity lifecycle: it is set up in
 * initView, started on resume when music is on, paused on stop and released on destroy. The
 * IsOpenMusic bus event can also start or pause it in between. The header shows Bluetooth
 * connection and battery state from sticky bus events.
 */
package com.allevia.kidbreath.activity

import android.media.MediaPlayer
import android.view.View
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
import com.allevia.kidbreath.fragment.BreathControlCurrentFragment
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

class BreathControlReportActivity : BaseBindingActivity<ActivityTrainsReportBinding>() {

    /**
     * Defaults to an empty array when the intent has no "train" extra; it is handed as is to the
     * current-report fragment.
     */
    private val trainList by Extras("train", FloatArray(0))//训练列表
    /**
     * Without a "RecordTime" extra, the report uses the current date and time in the yyyy-MM-dd
     * HH:mm:ss pattern, taken when the activity object is built.
     */
    private val recordTime by Extras(
        "RecordTime",
        getCurrentDate("yyyy-MM-dd HH:mm:ss")
    )
    internal val time by Extras("time", "0")
    /**
     * Created with the activity but given its data source only in initView; onDestroy releases it,
     * so nothing may use it after that.
     */
    private val bgMusicPlayer = MediaPlayer()
    /**
     * A new fragment is built per call. Index 0 is the current report and 1 is history,
     * matching the setCurrentItem calls in the tab listeners.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> = when (position) {
                0 -> BreathControlCurrentFragment(trainList, recordTime, time)
                else -> ReportHistoryFragment(TrainsMode.BreathControl.value)
            }
        }
    }

    override fun initView() {
        super.initView()
        setMedia(bgMusicPlayer, this@BreathControlReportActivity, "mp3/background_music.mp3")

        binding.head.tvTitle.text = textByKey("balloons_Report_Title")
        binding.tvCurrent.text = textByKey("balloons_Report_Current")
        binding.tvHistory.text = textByKey("balloons_Report_History")

        binding.vp.run {
            // Swiping is off, so the page only changes through the two tab click listeners, which
            // also restyle the tabs.
            isUserInputEnabled = false
            adapter = this@BreathControlReportActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Music starts only when the isOpenMusic setting is on; otherwise the player stays as
        // onStop left it.
        when{
            isOpenMusic -> bgMusicPlayer.start()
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
        // The selected tab gets the filled background and white text, and the other gets the light
        // background and accent text; the page switches without a scroll animation.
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
            // Starts the shared Bluetooth status job, which onPause cancels if it is still
            // running.
            this@BreathControlReportActivity.startBleStatusJob(this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
        MoreSetDialog.newInstance(this@BreathControlReportActivity, this)
            .show(supportFragmentManager, "")
            }
    }

    override fun onPause() {
        super.onPause()
        // If the status job is still running when the page leaves the foreground, it is cancelled
        // and the not-connected icon is shown again.
        if(bleStatusJob?.isActive==true) {
            bleStatusJob?.cancel()
            val ivBleNo = binding.head.ivBleNo
            isConnectBreathDevice()
            ivBleNo.visibility = View.VISIBLE
        }
    }

    override fun observeData() {

        BusUtil.with("IsOpenMusic").register(this) {
            when{
                // Music starts only while the activity is visible, so a setting change does not
                // play sound behind another screen; false or an invisible activity pauses it.
                it as Boolean && isActivityVisible() -> bgMusicPlayer.start()
                else -> bgMusicPlayer.pause()
            }
        }

        BusUtil.withStick<Float>("notifyBleBattery").register(this) {
            // Example: 60 is not below 50 but is below 75, so the third-level icon is chosen; 0 or
            // less, and 1000 or more, show the no-charge icon.
            val resId = when {
                it <= 0f -> R.mipmap.icon_practice_charge_no
                it < 25f -> R.mipmap.icon_practice_charge01
                it < 50f -> R.mipmap.icon_practice_charge02
                it < 75f -> R.mipmap.icon_practice_charge03
                it < 1000f -> R.mipmap.icon_practice_charge04
                else -> R.mipmap.icon_practice_charge_no
            }
            binding.head.ivBattery.setImageResource(resId)
        }
        BusUtil.withStick<Boolean>("bleIsConnected").register(this) {
            binding.head.ivBleNo.isVisible = !it
            binding.head.ivBleYes.isVisible = it
            // 200 ms after a disconnection, the battery icon is reset to no-charge. This
            // also overrides a sticky battery value replayed when the handler above registered,
            // until the next battery event arrives.
            if (!it) lifecycleScope.launch {
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
    }
}

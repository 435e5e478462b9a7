/*
 * Shows a balloon-blowing training report as two pages, the current session and its history. Users
 * switch between the pages with two tab views instead of swiping. The session values come from
 * intent extras and are passed to the first page's fragment when the pager builds it. Header
 * buttons close the screen, act on the breath device connection and open a settings dialog. Two
 * bus events, battery level and connection state, keep the header icons current, and onPause stops
 * a still-running status job.
 */
package com.allevia.kidbreath.activity

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.databinding.ActivityBlowBalloonReportBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.fragment.BalloonsCurrentFragment
import com.allevia.kidbreath.fragment.ReportHistoryFragment
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getCurrentDate
import com.allevia.kidbreath.viewmodel.disConnectBle
import com.allevia.kidbreath.viewmodel.isConnectBreathDevice
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BlowBalloonReportActivity : BaseBindingActivity<ActivityBlowBalloonReportBinding>() {

    //记录时间
    private val recordTime: String by Extras("RecordTime", getCurrentDate("yyyy-MM-dd HH:mm:ss"))
    //训练数据
    private val trainList: FloatArray by Extras("train", floatArrayOf())
    //最低完整呼吸时间（秒）
    private val breathTime: Float by Extras("breathTime", 0f)
    //自定义呼吸次数
    private val breathNum: Int by Extras("breathNum", 0)

    /**
     * Built lazily, so the extras are first read when initView assigns the adapter. Each
     * createFragment call builds a new instance.
     */
    private val adapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): BaseBindingFragment<*> {
                return when (position) {
                    // Only page 0 receives the session extras; every other position gets a history
                    // fragment keyed by the BlowBalloon mode value.
                    0 -> BalloonsCurrentFragment(trainList, recordTime, breathTime, breathNum)
                    else -> ReportHistoryFragment(TrainsMode.BlowBalloon.value)
                }
            }

            override fun getItemCount(): Int {
                // Fixed at two to match the tabs, whose clicks select index 0 and 1 only.
                return 2
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            head.tvTitle.text = textByKey("balloons_Report_Title")
            tvCurrent.text = textByKey("balloons_Report_Current")
            tvHistory.text = textByKey("balloons_Report_History")
            // With swiping turned off, pages change only through the tab clicks below, so tab
            // styling and the visible page cannot drift apart.
            vp.isUserInputEnabled = false
            vp.adapter = adapter

        }

    }

    override fun initListener() {
        binding.apply {
            // The chosen tab gets the dark fill and white text and the other tab the light fill
            // and orange text, then the pager jumps there without a scroll animation.
            tvCurrent.click {
                tvCurrent.background = getDrawable(R.drawable.bg_cd821e_r10)
                tvCurrent.setTextColor(getColor(R.color.white))
                tvHistory.background = getDrawable(R.drawable.bg_fff0da_r10)
                tvHistory.setTextColor(getColor(R.color.colorCD821E))
                vp.setCurrentItem(0, false)
            }

            tvHistory.click {
                tvHistory.background = getDrawable(R.drawable.bg_cd821e_r10)
                tvHistory.setTextColor(getColor(R.color.white))
                tvCurrent.background = getDrawable(R.drawable.bg_fff0da_r10)
                tvCurrent.setTextColor(getColor(R.color.colorCD821E))
                vp.setCurrentItem(1, false)
            }

            head.apply {
                ivBack.click {
                    finish()
                }
                ivBleNo.click {
                    // The head binding is passed on so the status job can work with the header
                    // icons.
                    startBleStatusJob(this)
                }
                ivBleYes.click {
                    disConnectBle()
                }

                ivSet.click {
                    // The dialog gets both this activity and the head binding, and it is shown
                    // with an empty fragment tag.
                    MoreSetDialog.newInstance(this@BlowBalloonReportActivity, this).show(
                        supportFragmentManager, ""
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs only when the status job is still active; after cancelling it, the not-connected
        // icon is shown again.
        if (bleStatusJob?.isActive == true) {
            bleStatusJob?.cancel()
            isConnectBreathDevice()
            binding.head.ivBleNo.isVisible = true
        }

    }

    override fun observeData() {
        BusUtil.withStick<Float>("notifyBleBattery")
            .register(this) {
                binding.head.ivBattery.apply {
                    setImageResource(
                        when {
                            // Picks the icon by range checked in order, for example 24.9 gives
                            // charge01, 25 gives charge02 and 999 gives charge04, while 0 or below
                            // and 1000 or above both show the no-charge icon.
                            it <= 0 -> R.mipmap.icon_practice_charge_no
                            it < 25 -> R.mipmap.icon_practice_charge01
                            it < 50 -> R.mipmap.icon_practice_charge02
                            it < 75 -> R.mipmap.icon_practice_charge03
                            it < 1000 -> R.mipmap.icon_practice_charge04
                            else -> R.mipmap.icon_practice_charge_no
                        }
                    )
                }
            }
        BusUtil.withStick<Boolean>("bleIsConnected")
            .register(this) {
                // The two connection icons always take opposite visibility, so exactly one of them
                // is shown.
                binding.head.ivBleNo.isVisible = !it
                binding.head.ivBleYes.isVisible = it
                // This runs only on a disconnection, so the battery icon
                // is reset 200 ms later until a new level arrives.
                if (!it) lifecycleScope.launch {
                    //延迟后重置电量图标
                    delay(200)
                    binding.head.ivBattery.setImageResource(
                        R.mipmap.icon_practice_charge_no
                    )
                }
            }
    }
}

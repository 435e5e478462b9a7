/*
 * Shows today's breathing screen, whose header holds back, Bluetooth and settings buttons and
 * whose two rows open the report and task screens. observeData subscribes to two bus channels: a
 * Float battery level that picks the battery icon, and a Boolean connection state that switches
 * the Bluetooth icons.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityTodayBreathBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.disConnectBle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TodayBreathActivity : BaseBindingActivity<ActivityTodayBreathBinding>() {
    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = getString(R.string.home_today_breath)
    }

    override fun initListener() {
        // Only one of ivBleNo and ivBleYes is visible at a time, so a tap either starts the status
        // job or disconnects, depending on the current connection state.
        binding.head.ivBack.click { finish() }
        binding.head.ivBleNo.click { startBleStatusJob(this@TodayBreathActivity, this) }
        binding.head.ivBleYes.click { disConnectBle() }

        binding.head.ivSet.click { MoreSetDialog.newInstance(this@TodayBreathActivity, this).show(supportFragmentManager,"") }

        binding.llReport.click {
            startActivity(Intent(this@TodayBreathActivity, ReportWebViewActivity::class.java))
        }
        binding.llTask.click {
            startActivity(Intent(this@TodayBreathActivity, TodayTaskActivity::class.java))
        }

    }

    override fun observeData() {
        BusUtil.withStick<Float>("notifyBleBattery").register(this,{ args ->
            binding.head.ivBattery.setImageResource(
                when {
                    // First matching branch wins. For example, 30f fails the first two tests and
                    // stops at the 50f test, giving charge02, while values of 0f or less and of
                    // 1000f or more both show the no-charge icon.
                    args <= 0f -> R.mipmap.icon_practice_charge_no
                    args < 25f -> R.mipmap.icon_practice_charge01
                    args < 50f -> R.mipmap.icon_practice_charge02
                    args < 75f -> R.mipmap.icon_practice_charge03
                    args < 1000f -> R.mipmap.icon_practice_charge04
                    else -> R.mipmap.icon_practice_charge_no
                }
            )
        })
        BusUtil.withStick<Boolean>("bleIsConnected").register(this,{ args ->
            binding.head.ivBleNo.visibility = if (args) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (args) View.VISIBLE else View.GONE
            // Reset the battery icon shortly after a disconnect
            if (!args) lifecycleScope.launch {
                // Launched in lifecycleScope so it is cancelled with the activity. It runs only on
                // disconnect, replacing any level shown until the next battery event
                // arrives.
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        })

    }
}

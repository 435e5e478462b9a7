/*
 * Shows today's breathing-training tasks and routes a tapped task to its training screen by its
 * numeric task code. The view model reloads the list on each resume, and its LiveData result fills
 * the adapter and marks the first unfinished task. Two bus channels drive the header: connection
 * state switches between the connect and disconnect icons, and battery level picks a charge icon.
 * Header buttons go back, connect, disconnect or open the settings dialog, and the two bottom
 * buttons open the report and the training list.
 */
package com.allevia.kidbreath.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.allevia.kidbreath.R
import com.allevia.kidbreath.adapter.TodayTaskAdapter
import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseBindingActivity
import com.allevia.kidbreath.databinding.ActivityTodayTaskBinding
import com.allevia.kidbreath.dialog.MoreSetDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.TodayTaskViewModel
import com.allevia.kidbreath.viewmodel.disConnectBle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TodayTaskActivity : BaseBindingActivity<ActivityTodayTaskBinding>() {
    private val mVM: TodayTaskViewModel by viewModels()
    private val adapter by lazy { TodayTaskAdapter() }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than once at creation lets completion flags set on a training
        // screen show up when the user returns.
        mVM.getTodayTask()
    }

    override fun initView() {
        super.initView()
        binding.head.tvTitle.text = getString(R.string.home_today_breath)
        binding.recycler.apply {
            adapter = this@TodayTaskActivity.adapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    when (adapter.items[position].task) {
                        0 -> startActivity(Intent(this@TodayTaskActivity, VitalCapacityActivity::class.java))
                        1 -> startActivity(Intent(this@TodayTaskActivity, FourBallTrainActivity::class.java))
                        2 -> startActivity(Intent(this@TodayTaskActivity, PoutBlowBallActivity::class.java))
                        3 -> startActivity(Intent(this@TodayTaskActivity, BlowBalloonActivity::class.java))
                        4 -> startActivity(Intent(this@TodayTaskActivity, BlowCandlesActivity::class.java))
                        5 -> startActivity(Intent(this@TodayTaskActivity, BreathControlActivity::class.java))
                        6 -> startActivity(Intent(this@TodayTaskActivity, WeightLiftActivity::class.java))
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.head.ivBack.click {
            finish()
        }
        binding.head.ivBleNo.click {
            this@TodayTaskActivity.startBleStatusJob(this)
        }
        binding.head.ivBleYes.click {
            disConnectBle()
        }
        binding.head.ivSet.click {
            // The dialog is shown with an empty tag, so it cannot later be found by tag.
            MoreSetDialog.newInstance(this@TodayTaskActivity, this)
                .show(supportFragmentManager, "")
        }
        binding.tvCheck.click {
            startActivity(Intent(this@TodayTaskActivity, ReportWebViewActivity::class.java))
        }
        binding.tvContinue.click {
            startActivity(Intent(this@TodayTaskActivity, TrainsActivity::class.java))
        }
    }

    override fun observeData() {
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
            binding.head.ivBleNo.visibility = if (it) View.GONE else View.VISIBLE
            binding.head.ivBleYes.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) lifecycleScope.launch {
                // This runs 200 ms after a disconnection and resets the icon to no charge,
                // overriding any battery level that arrived in that window.
                delay(200)
                binding.head.ivBattery.setImageResource(R.mipmap.icon_practice_charge_no)
            }
        }
        mVM.getTodayTaskData.observe(this) {
            if (it != null) {
                // all() is true for an empty list, so an empty task list also shows the finish
                // panel; nothing here hides the panel again once shown.
                if (it.all { data -> data.completed }) {
                    binding.clFinish.visibility = View.VISIBLE
                }
                binding.recycler.adapter = this@TodayTaskActivity.adapter.apply {
                    items = it
                    // indexOfFirst gives -1 when every task is completed; for completed flags
                    // [true, false, false], pos is 1.
                    pos = it.indexOfFirst { data -> !data.completed }
                }
            }
        }
    }
}

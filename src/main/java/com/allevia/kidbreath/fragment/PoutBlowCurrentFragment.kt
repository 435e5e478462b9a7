/*
 * Shows one training report built from a list of pressure samples, a record time and an air-time
 * string, all carried in the fragment's arguments. initView fills the titles from text keys,
 * writes the max and average pressure of the samples, and passes the samples to the line chart
 * with seconds on the x axis. initListener opens the web report page.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentPoutBlowCurrentBinding
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class PoutBlowCurrentFragment() :
    BaseBindingFragment<FragmentPoutBlowCurrentBinding>() {
    constructor(trainList: FloatArray, recordTime: String, ball: String) : this() {
        arguments = bundleOf("trainList" to trainList, "recordTime" to recordTime, "ball" to ball)
    }

    // Kept in the arguments, so the system can make the page again with them.
    val trainList get() = requireArguments().getFloatArray("trainList")!!
    /**
     * Each access reads the bundle again. The !! throws if the key is missing, so these getters
     * work only after the arguments have been set.
     */
    val recordTime get() = requireArguments().getString("recordTime")!!
    val ball get() = requireArguments().getString("ball")!!

    override fun initView() {
        binding.apply {
            tvAvgPressLeft.text = textByKey("poutBlow_Report_Current_AvgPress") + ":"
            tvMaxTitle.text = textByKey("poutBlow_Report_Current_MaxPress") + ":"
            tvBallTopLeft.text = textByKey("poutBlow_Report_Current_AirTime") + ":"
            // A ball of exactly "0" leaves this label unset; a ball of "12" shows as "12 "
            // followed by the unit text.
            if (ball != "0") {
                tvBallTop.text = ball + " " + textByKey("poutBlow_Report_Current_AirTimeUnit")
            }
            tvYTitle.text = textByKey("poutBlow_Report_Current_Pressure")
            tvUnit.text = textByKey("poutBlow_Report_Current_Second")
            val lineChart = binding.lineChart
            lineChart.initChart(null)
            tvUnitX.text = ball
            tvUnitXLeft.text = "0"
            if (trainList.isNotEmpty()) {
                // The samples are known to be non-empty here, so the 0f fallback is never used;
                // for [2, 4, 9], max is 9 and average is 5.
                tvMax.text =
                    strFormat1F(trainList.maxOrNull() ?: 0f) + " " + textByKey("fourBalls_Report_Current_MaxPressUnit")
                tvAvgPress.text =
                    strFormat1F(trainList.average()) + " " + textByKey("fourBalls_Report_Current_AvgPressUnit")
                //设置X轴的数值
                val formatter = initXAxisNoUnit(
                    XAxisUnit.Second.value,
                    18
                )
                if (trainList.isNotEmpty()) {
                    // The last argument is the air time as an int plus one: "12.7" becomes 12.7f,
                    // then 12, then 13. A ball that is not a number throws NumberFormatException.
                    lineChart.setEntryNew(
                        trainList,
                        formatter,
                        recordTime,
                        ball.toFloat().toInt() + 1
                    )
                }

            }
        }

    }

    override fun initListener() {
        binding.ivCheckDeep.click {
            startActivity(Intent(requireActivity(), ReportWebViewActivity::class.java))
        }

    }

    override fun observeData() {

    }
}

/*
 * Shows the result of the current balloon-blowing session: translated labels, average and peak
 * pressure, breath time and count, and a line chart of the pressure samples. The samples, record
 * time, breath time and count are stored in the fragment arguments by the four-value constructor.
 * Each getter reads them back through requireArguments, so the getters throw if the arguments were
 * never set. initView fills the screen from these getters, and initListener opens
 * ReportWebViewActivity when ivCheckDeep is tapped.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentBlowBalloonCurrentBinding
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class BalloonsCurrentFragment() : BaseBindingFragment<FragmentBlowBalloonCurrentBinding>() {
    constructor(trainList: FloatArray, recordTime: String, breathTime: Float, breathNum: Int) : this() {
        arguments = bundleOf("trainList" to trainList, "recordTime" to recordTime, "breathTime" to breathTime, "breathNum" to breathNum)
    }

    // Kept in the arguments, so the system can make the page again with them.
    val trainList get() = requireArguments().getFloatArray("trainList")!!
    val recordTime get() = requireArguments().getString("recordTime")!!
    val breathTime get() = requireArguments().getFloat("breathTime")
    val breathNum get() = requireArguments().getInt("breathNum")

    override fun observeData() {}
    override fun initView() {
        binding.run {
            tvAvgPressLeft.text = textByKey("balloons_Report_Current_AvgPress")+":"
            tvMaxTitle.text = textByKey("balloons_Report_Current_MaxPress")+":"
            tvTimeLeft.text = textByKey("balloons_Report_Current_BallTime")+":"
            tvNumLeft.text = textByKey("balloons_Report_Current_BlowTime")+":"
            tvYTitle.text = textByKey("balloons_Report_Current_Pressure")
            tvUnit.text = textByKey("balloons_Report_Current_Second")

            val chartView = lineChart
            initChart(chartView)

            // The values and chart are filled only when there is at least one sample. An empty
            // array leaves those views at their layout defaults, so average() is never taken over
            // an empty array, where it would give NaN.
            trainList.size.takeIf { it != 0 }?.let {
                tvUnitXLeft.text = "0"
                // The right end of the x axis shows breathTime as a Float, so 12f appears as
                // "12.0".
                tvUnitX.text = breathTime.toString()

                // FloatArray.average() returns a Double; for samples 1, 2 and 3 it passes 2.0 with
                // the unit text.
                tvAvgPress.text = strFormat1F(trainList.average(), textByKey("balloons_Report_Current_AvgPressUnit"))
                tvMax.text = strFormat1F(trainList.maxOrNull() ?: 0f, textByKey("balloons_Report_Current_MaxPressUnit"))
                tvTime.text = strFormat1F(breathTime, textByKey("balloons_Report_Current_BallTimeUnit"))
                tvNum.text = breathNum.toString()

                val xAxisFormatter = initXAxisNoUnit(XAxisUnit.Second.value,16)

                if (trainList.isNotEmpty()) {
                    setEntryNew(
                        mChart = lineChart,
                        trainArray = trainList,
                        xAxisFormatter = xAxisFormatter,
                        recordTime = recordTime,
                        times = breathTime.toInt()
                    )
                }
            }
        }

    }

    override fun initListener() {
        binding.ivCheckDeep.click{
            startActivity(
                Intent(
                    requireActivity(),
                    ReportWebViewActivity::class.java
                )
            )
        }
    }
}

/*
 * Shows the current candle-blowing result: labels, candle count and time, maximum and average
 * pressure, and a line chart of the pressure samples. The values travel in the arguments bundle
 * set by the secondary constructor. The getter properties read them back on each use, so arguments
 * must be set before initView runs. Tapping the deep-check icon opens the report web page.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentBlowCandlesCurrentBinding
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class CandlesCurrentFragment() :
    BaseBindingFragment<FragmentBlowCandlesCurrentBinding>() {
    /**
     * Packs the four values under the keys the getters read. With no arguments at all, every
     * getter throws. If the arguments lack the array or the time string, those two getters throw
     * too.
     */
    constructor(trainList: FloatArray, recordTime: String, num: Int, time: Float) : this() {
        arguments = bundleOf("trainList" to trainList, "recordTime" to recordTime, "num" to num, "time" to time)
    }

    // Kept in the arguments, so the system can make the page again with them.
    val trainList get() = requireArguments().getFloatArray("trainList")!!
    val recordTime get() = requireArguments().getString("recordTime")!!
    val num get() = requireArguments().getInt("num")
    val time get() = requireArguments().getFloat("time")

    override fun initView() {
        binding.tvAvgPressLeft.text =
            textByKey("candles_Report_Current_AvgPress") + ":"
        binding.tvMaxTitle.text = textByKey("candles_Report_Current_MaxPress") + ":"
        binding.tvNumLeft.text = textByKey("candles_Report_Current_CandlesNo") + ":"
        binding.tvTimeLeft.text = textByKey("candles_Report_Current_CandlesTime") + ":"

        // A zero count leaves the count view with its layout text.
        if (num != 0) {
            binding.tvNum.text = num.toString()
        }

        // Zero time is treated the same way. Otherwise, for example, 3.5f shows as "3.5" followed
        // by the unit text.
        if (time != 0f) {
            binding.tvTime.text = time.toString() + " " + textByKey("candles_Report_Current_CandlesTimeUnit")
        }

        binding.tvYTitle.text = textByKey("candles_Report_Current_Pressure")
        binding.tvUnit.text = textByKey("candles_Report_Current_Second")

        val lineChart = binding.lineChart
        initChart(lineChart)
        // An empty sample array leaves max, average and chart unset. For samples [1f, 3f, 2f], the
        // max is 3 and the average is 2.0, each formatted by strFormat1F and followed by its unit.
        if (trainList.isNotEmpty()) {
            binding.tvMax.text =
                (trainList.maxOrNull() ?: 0f).strFormat1F() + " " + textByKey("candles_Report_Current_MaxPressUnit")
            binding.tvAvgPress.text =
                trainList.average().strFormat1F() + " " + textByKey("candles_Report_Current_AvgPressUnit")

            // The x axis uses the seconds unit, with 18 passed to initXAxisNoUnit. The chart then
            // gets the samples, the record time and the time truncated to an int.
            val xAxisNoUnit = initXAxisNoUnit(XAxisUnit.Second.value, 18)
            if (trainList.isNotEmpty()) {
                setEntryNew(binding.lineChart, trainList, xAxisNoUnit, recordTime, time.toInt())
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

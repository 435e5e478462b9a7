/*
 * Shows the report for one four-ball session: the pressure samples, a record time and two ball
 * values come in through the constructor and live in the fragment arguments. initView fills every
 * label through textByKey, writes the peak and mean pressure, and draws the samples on a line
 * chart with the shared chart helpers. Tapping the deep-check icon opens the report web page.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentFourBallCurrentBinding
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class FourBallCurrentFragment() :
    BaseBindingFragment<FragmentFourBallCurrentBinding>() {
    constructor(trainList: FloatArray, recordTime: String, ball1: Long, ball2: Long) : this() {
        arguments = bundleOf("trainList" to trainList, "recordTime" to recordTime, "ball1" to ball1, "ball2" to ball2)
    }

    // Kept in the arguments, so the system can make the page again with them.
    val trainList get() = requireArguments().getFloatArray("trainList")!!
    /**
     * The page must be built by the four-value constructor or get the same keys; otherwise the
     * array and string getters throw when read.
     */
    val recordTime get() = requireArguments().getString("recordTime")!!
    val ball1 get() = requireArguments().getLong("ball1")
    val ball2 get() = requireArguments().getLong("ball2")

    override fun initView() {
        binding.tvAvgPressLeft.text = "${textByKey("fourBalls_Report_Current_AvgPress")}:"
        binding.tvMaxTitle.text = "${textByKey("fourBalls_Report_Current_MaxPress")}:"
        binding.tvBall1TopLeft.text = "${textByKey("fourBalls_Report_Current_1stBallTop")}:"
        binding.tvBall2TopLeft.text = "${textByKey("fourBalls_Report_Current_2ndBallTop")}:"
        // A zero ball value leaves that text as the layout sets it, so no "0" with its unit is
        // shown.
        if (ball1!=0L){
            binding.tvBall1Top.text =
                ball1.toString() + " " + textByKey("fourBalls_Report_Current_1stBallTopUnit")

        }

        if (ball2!=0L){
            binding.tvBall2Top.text =
                ball2.toString() + " " + textByKey("fourBalls_Report_Current_2ndBallTopUnit")
        }
        binding.tvYTitle.text = textByKey("fourBalls_Report_Current_Pressure")
        binding.tvUnit.text = textByKey("fourBalls_Report_Current_Second")

        val chart = binding.lineChart
        initChart(chart)
        // An empty sample array skips the peak, the mean and the chart, leaving those views as
        // laid out.
        if (trainList.size != 0) {

            // The array is not empty here, so maxOrNull always finds a value; for samples 1, 3, 2
            // the peak is 3 and the mean is 2.
            binding.tvMax.text = "${strFormat1F(trainList.maxOrNull() ?: 0f)} " +
                    textByKey("fourBalls_Report_Current_MaxPressUnit")
            binding.tvAvgPress.text =
                "${strFormat1F(trainList.average())} " + textByKey("fourBalls_Report_Current_AvgPressUnit")

                val xAxisModel = initXAxisNoUnit(XAxisUnit.Second.value, 19)
                if (trainList.isNotEmpty()) {
                    // The record time and the first ball value, cut to an Int, go to the chart
                    // helper together with the samples.
                    setEntryNew(binding.lineChart, trainList, xAxisModel,recordTime,ball1.toInt())
                }
            }


        }



    override fun observeData() {

    }


    override fun initListener() {
        binding.ivCheckDeep.click {
            // The report page is started with no extras.
            startActivity(Intent(requireActivity(), ReportWebViewActivity::class.java))
        }

    }
}

/*
 * Shows one breath-control result from values in the fragment arguments: the average of the
 * pressure samples, the breathing time and a line chart of the samples. The secondary constructor
 * packs the values into the arguments, and the getters read them back each time they are used.
 * initView sets localized labels and sets up the chart, then fills the values only when samples
 * exist. A click on the detail icon opens the report web view.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import androidx.core.os.bundleOf
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentBreathControlCurrentBinding
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class BreathControlCurrentFragment() :
    BaseBindingFragment<FragmentBreathControlCurrentBinding>() {
    /**
     * The no-argument constructor stays for system re-creation; this one puts the three values in
     * the bundle that re-creation restores.
     */
    constructor(trainList: FloatArray, recordTime: String, time: String) : this() {
        arguments = bundleOf("trainList" to trainList, "recordTime" to recordTime, "time" to time)
    }

    // Kept in the arguments, so the system can make the page again with them.
    val trainList get() = requireArguments().getFloatArray("trainList")!!
    /**
     * Each getter throws if the fragment has no arguments or the key is absent, for example when
     * built with the no-argument constructor.
     */
    val recordTime get() = requireArguments().getString("recordTime")!!
    val time get() = requireArguments().getString("time")!!

    override fun observeData() {

    }

    override fun initView() {
        //国际化
        binding.tvAvgLeft.text = textByKey("breathControl_Report_Current_AvgPress") + ":"
        binding.tvEffectiveLeft.text = textByKey("breathControl_Report_Current_BreathTime") + ":"
        binding.tvControlLeft.text = textByKey("breathControl_Report_Current_ControlEffi") + ":"
        binding.tvYTitle.text = textByKey("breathControl_Report_Current_Pressure")
        binding.tvUnit.text = textByKey("breathControl_Report_Current_Second")

        val lineChart = binding.lineChart
        // The chart is set up before the empty check, so an empty result still gets a configured,
        // blank chart.
        initChart(lineChart)
        // Returning here leaves tvAvg, tvEffective and tvControl with their layout text.
        if (trainList.isEmpty()) return

        binding.run {

            // average() works on the float samples as a Double; for samples 10, 20 and 30 it gives
            // 20.0.
            tvAvg.text = strFormat1F(
                (trainList.average()), textByKey("breathControl_Report_Current_AvgPressUnit")
            )
            // The time text is shown as received, with only a space and the unit appended.
            tvEffective.text = time
                .plus(" ")
                .plus(
                    textByKey(
                        "breathControl_Report_Current_BreathTimeUnit"
                    )
                )


            // Text that does not parse becomes 0; "90" gives 90 / 60 = 1.5, passed on with the
            // extra argument 2.
            tvControl.text = strFormat1F(
                (time.toFloatOrNull() ?: 0f) / 60, textByKey(
                    "breathControl_Report_Current_BreathTimeUnit"
                ), 2
            )

            val markerXFormatter = initXAxisNoUnit(XAxisUnit.Second.value, 16)

            if (trainList.isNotEmpty()) {
                // As above, text that does not parse counts as 0; the value is truncated, so "12.7"
                // passes 12.
                setEntryNew(lineChart, trainList, markerXFormatter, recordTime, (time.toFloatOrNull() ?: 0f).toInt())
            }
        }
    }

    override fun initListener() {
        // The intent carries no extras, so the activity gets none of this fragment's values.
        binding.ivCheckDeep.click {
            val intent = Intent(requireActivity(), ReportWebViewActivity::class.java)
            startActivity(intent)
        }
    }


}

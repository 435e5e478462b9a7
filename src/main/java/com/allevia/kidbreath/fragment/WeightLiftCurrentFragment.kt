/*
 * Builds a weight-lift training report screen from values passed in as extras: the labels come
 * from localization keys, then the weight, pass or fail result, breathing time and peak pressure
 * are filled in, and the pressure samples are plotted on a line chart. Each value field is set
 * only when its extra differs from the default given to its delegate. The check button opens the
 * report web view.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentWeightLiftCurrentBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F

class WeightLiftCurrentFragment : BaseBindingFragment<FragmentWeightLiftCurrentBinding>() {
    /**
     * Pressure samples from the session; the two peak-pressure rows and the chart are all filled
     * only when this array is non-empty.
     */
    private val trainList: FloatArray by Extras("extras_WeightLift", floatArrayOf())
    private val selectedWeight: String by Extras("extras_SelectedWeight", "")
    private val breathingTime: Float by Extras("extras_BreathingTime", 0F)
    private val weightLiftResult: Int by Extras("extras_WeightLiftResult", -1)
    private val trainDateTime: String by Extras("extras_WeightLiftTrainDateTime", "")


    override fun initView() {

        //都板块字段多语言处理
        binding.tvWeightLeft.text =  "games_WeightLift_Report_Current_Weight".textByKey()
        binding.tvResultLeft.text =  "games_WeightLift_Report_Current_Result".textByKey()
        binding.tvTimeLeft.text =  "games_WeightLift_Report_Current_Time".textByKey()
        binding.tvMaxBreathLeft.text =  "games_WeightLift_Report_Current_MaxPressure".textByKey()
        binding.tvMaxBlowLeft.text =  "games_WeightLift_Report_Current_MEP".textByKey()

        binding.tvYTitle.text = "games_WeightLift_Report_Current_Pressure".textByKey()
        binding.tvUnit.text = "games_WeightLift_Report_Current_Second".textByKey()

        val lineChart = binding.lineChart
        initChart(lineChart)

        // Strips the "kg" suffix before adding the localized unit, so "20kg" becomes "20" followed
        // by the unit text.
        if (selectedWeight != "") {
            binding.tvWeight.text =
                selectedWeight.replace("kg", "") + "games_WeightLift_Report_Current_WeightUnit".textByKey()
        }
        // A result of 0 maps to the fail key and 1 to the success key; any other value, including
        // the default -1, passes an empty key to textByKey.
        binding.tvResult.text = when (weightLiftResult) {
            0 -> "games_WeightLift_Report_Current_ResultFail"
            1 -> "games_WeightLift_Report_Current_ResultSus"
            else -> ""
        }.textByKey()
        if (breathingTime != 0F)
            binding.tvTime.text =
                strFormat1F(breathingTime, "games_WeightLift_Report_Current_TimeUnit".textByKey())
        if (trainList.isNotEmpty()) {
            // Both peak rows show the same value, the largest sample in trainList.
            binding.tvMaxBreath.text =
                "${trainList.max()}" + "games_WeightLift_Report_Current_MaxPressureUnit".textByKey()
            binding.tvMaxBlow.text =
                "${trainList.max()}" + "games_WeightLift_Report_Current_MEPUnit".textByKey()
            val formatter = XAxisUnit.Second.value.initXAxisNoUnit(16)
            if (trainList.isNotEmpty()){
                // The breathing time is truncated to whole seconds here, so 12.7 is passed as 12.
                setEntryNew(binding.lineChart, trainList, formatter,trainDateTime,breathingTime.toInt())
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

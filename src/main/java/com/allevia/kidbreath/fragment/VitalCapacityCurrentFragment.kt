/*
 * Shows one vital-capacity test result on screen. The sample list, capacity score and exhale time
 * come from string-keyed Extras delegates. The view setup fills the labels from localized text
 * keys and rates the score by gender and age when the stored user profile has both. It then plots
 * the samples on a line chart. Click handlers open a standards web page and a report page.
 */
package com.allevia.kidbreath.fragment

import android.content.Intent
import android.graphics.Paint
import com.allevia.kidbreath.activity.ReportWebViewActivity
import com.allevia.kidbreath.activity.WebViewActivity
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentVitalCapacityCurrentBinding
import com.allevia.kidbreath.utils.Extras
import com.allevia.kidbreath.utils.FvcStandards
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.utils.getAgeFromNow
import com.allevia.kidbreath.utils.getLungsStandardsUrl
import com.allevia.kidbreath.utils.getUserInfo
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntry3
import com.allevia.kidbreath.utils.strFormat1F

class VitalCapacityCurrentFragment : BaseBindingFragment<FragmentVitalCapacityCurrentBinding>() {
    private val trainList: FloatArray by Extras("extras_VitalCapacityList", FloatArray(0))
    private val result: Int by Extras("extras_VitalCapacityResult", 0)
    private val breathingTime: Float by Extras("extras_VitalCapacityTime", 0f)

    override fun initView() {
        binding.apply {
            tvTitle.text = textByKey("VC_Report_Current_ScoreTable")
            // Assigning flags replaces every paint flag with underline alone, so anti-aliasing has
            // to be switched back on right after.
            tvTitle.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvTitle.paint.isAntiAlias = true
            tvResultLeft.text = textByKey("VC_Report_Current_Capacity")
            tvTimeLeft.text = textByKey("VC_Report_Current_ExhaleTime")
            tvLevelLeft.text = textByKey("VC_Report_Current_CapacityGrade")
            val num = result.toString()
            tvResult.text = "$num${textByKey("VC_Report_Current_CapacityUnit")}"
            tvTime.text = "${breathingTime / 1000}${textByKey("VC_Report_Current_ExhaleTimeUnit")}"
            val info = getUserInfo()
            val gender = info?.gender?.toIntOrNull()
            val birthday = info?.birthday
            // The rating is set only when gender parses as an integer and a birthday exists. For
            // example, "1" gives 1, but "male" gives null, and the label then keeps its layout
            // text.
            if (gender != null && birthday != null) tvLevel.text = FvcStandards.getFitnessRating(gender, getAgeFromNow(birthday), result)
            tvUnit.text = textByKey("VC_Report_Current_Time")
            // The right end of the x axis shows the raw time value, such as 2500.0, with no unit
            // conversion.
            tvUnitX.text = breathingTime.toString()
            tvUnitXLeft.text = "0"
            tvYTitle.text = textByKey("VC_Report_Current_Volume")
            val chart = lineChart
            initChart(chart)
            // A nonzero time replaces the divided-by-1000 text set earlier with a one-decimal
            // format and a different unit key. A zero time keeps "0.0" plus the first unit.
            if (breathingTime != 0f) {
                val time = breathingTime
                tvTime.text = strFormat1F(time, textByKey("games_WeightLift_Report_Current_TimeUnit"))
            }
            // Samples per second, capped at 30: 600 samples over a time of 20 give 30, 300 over 20
            // give 15, and a time under one second gives 30.
            if (trainList.isNotEmpty()) {
                // A time of zero makes the rate Infinity, which toInt turns into Int.MAX_VALUE, so
                // the cap gives 30. The last argument truncates the time, so 2500.7 becomes 2500.
                setEntry3(
                    lineChart,
                    trainList,
                    initXAxisNoUnit(XAxisUnit.Second.value, minOf(30, (trainList.size / breathingTime).toInt())),
                    textByKey("VC_Report_Current_Volume"),
                    breathingTime.toInt()
                )
            }
        }
    }

    override fun initListener() {
        binding.apply {
            tvTitle.click {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title", textByKey("VC_Report_Current_ScoreTable"))
                intent.putExtra("url", getLungsStandardsUrl())
                startActivity(intent)
            }
            ivCheckDeep.click {
                // The report activity gets no extras from here.
                startActivity(Intent(requireActivity(), ReportWebViewActivity::class.java))
            }
        }
    }

    /**
     * Nothing is observed, because every shown value comes from the extras read during view setup.
     */
    override fun observeData() {
    }
}

/*
 * Builds a vital-capacity history screen from three view-model queries: 30-day and 90-day
 * summaries plus weekly values for one year. initView fills the static labels with localized text
 * and prepares the line chart. initData shows a loading dialog and starts all three requests. The
 * observers in observeData then fill the views as each result arrives. Only the weekly observer
 * closes the dialog, so it stays open until the weekly data is delivered, whatever the order of
 * the other two results.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentVitalCapacityHistoryBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.XAxisUnit
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisNoUnit
import com.allevia.kidbreath.utils.setEntryNew
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.viewmodel.VitalCapacityViewModel
import java.util.Calendar

class VitalCapacityHistoryFragment : BaseBindingFragment<FragmentVitalCapacityHistoryBinding>() {
    private val mVM: VitalCapacityViewModel by viewModels()
    /**
     * Taken once, when the fragment object is created, and passed to the weekly query.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    override fun initView() {
        with(binding) {
            tvResultTitle.text = textByKey("VC_Report_History_Capacity")
            tvAvgTitle.text = textByKey("VC_Report_History_Average")
            tvStabilityTitle.text = textByKey("VC_Report_History_Consistency")
            tvVariationTitle.text = textByKey("VC_Report_History_Trend")
            tv30day.text = textByKey("VC_Report_History_30Days")
            tv90Day.text = textByKey("VC_Report_History_90Days")
            tvYTitle.text = textByKey("VC_Report_History_MaxCapacity")
            tvUnit.text= textByKey("VC_Report_History_TimeWeek")
            initChart(lineChart)
        }
    }

    override fun initData() {
        super.initData()
        // Shown before the requests start so the dialog is already up when the weekly observer
        // dismisses it.
        loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getHistoryByDays(VitalCapacityViewModel.day30) //月
        mVM.getHistoryByDays(VitalCapacityViewModel.day90)
        mVM.getHistoryToWeeks(year) //周

    }
    override fun observeData() {
        with(mVM) {
            getHistoryByDays30LivaData.observe(this@VitalCapacityHistoryFragment){
                // toInt truncates toward zero, so a minimum of 1850.9 is shown as 1850.
                binding.tv30DayResult.text = "${it.minimum.toInt()} - ${it.maximum.toInt()}"
                binding.tv30DayAvg.text = "${it.average.toInt()}"
                binding.tv30DayStability.text = "${strFormat1F(it.minTestConsistency)} - ${strFormat1F(it.maxTestConsistency)}%"
                binding.tv30DayVariation.text = strFormat1F(it.variation ,"%")
                // Three-way choice on variation: below -0.5 picks icon_lishijilu_xiajiang, above
                // 0.5 picks icon_lishijilu_shangsheng, and the band from -0.5 to 0.5, both ends
                // included, picks icon_lishijilu_chiping. For example, exactly 0.5 falls in that
                // band.
                if (it.variation < -0.5f) {
                    binding.iv30DayVariation.setImageResource(R.mipmap.icon_lishijilu_xiajiang)
                } else if (it.variation > 0.5f) {
                    binding.iv30DayVariation.setImageResource(R.mipmap.icon_lishijilu_shangsheng)
                } else {
                    binding.iv30DayVariation.setImageResource(R.mipmap.icon_lishijilu_chiping)
                }
            }
            // Uses the same text formats and icon thresholds as the 30-day observer, applied to
            // the 90-day views.
            getHistoryByDays90LivaData.observe(this@VitalCapacityHistoryFragment){
                binding.tv90DayResult.text = "${it.minimum.toInt()} - ${it.maximum.toInt()}"
                binding.tv90DayAvg.text = "${it.average.toInt()}"
                binding.tv90DayStability.text = "${strFormat1F(it.minTestConsistency)} - ${strFormat1F(it.maxTestConsistency)}%"
                binding.tv90DayVariation.text = strFormat1F(it.variation ,"%")
                if (it.variation < -0.5f) {
                    binding.iv90DayVariation.setImageResource(R.mipmap.icon_lishijilu_xiajiang)
                } else if (it.variation > 0.5f) {
                    binding.iv90DayVariation.setImageResource(R.mipmap.icon_lishijilu_shangsheng)
                } else {
                    binding.iv90DayVariation.setImageResource(R.mipmap.icon_lishijilu_chiping)
                }
            }
            getHistoryToWeeksLivaData.observe(this@VitalCapacityHistoryFragment){ values->
                val xAxis = (XAxisUnit.Week.value).initXAxisNoUnit()
                val labelString = textByKey("VC_Report_Current_Volume")
                // An empty list leaves the chart as it was, but the dialog is still dismissed
                // below.
                if (values.isNotEmpty()) {
                    binding.lineChart.setEntryNew(values,xAxis,labelString)
                }
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * This screen registers no listeners.
     */
    override fun initListener() = Unit
}

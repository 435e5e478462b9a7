/*
 * Shows weekly weight-lift history for the current year. A loading dialog opens while the view
 * model fetches the chart data, and the observer closes it, fills the summary texts and draws a
 * pressure series and a weight series on a line chart. The dialog is dismissed on every emission,
 * even a null one.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentWeightLiftWeekBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.initChart
import com.allevia.kidbreath.utils.initXAxisValue
import com.allevia.kidbreath.utils.setEntry2
import com.allevia.kidbreath.utils.strFormat1F
import com.allevia.kidbreath.viewmodel.WeightLiftViewModel
import java.util.Calendar

class WeightLiftWeekFragment : BaseBindingFragment<FragmentWeightLiftWeekBinding>() {

    private val mVM: WeightLiftViewModel by viewModels()
    /**
     * Read once when the fragment is created and never changed here, so every request in this
     * fragment is for that year.
     */
    private var year = Calendar.getInstance()[Calendar.YEAR]
    override fun initView() {
        binding.tvMaxWeightLeft.text = "${"games_WeightLift_Report_History_MaxWeight".textByKey()}"
        binding.tvMaxPressureLeft.text = "${"games_WeightLift_Report_History_MaxPressure".textByKey()}"
        binding.tvPredictBlowPressureLeft.text = "${"games_WeightLift_Report_History_MaxMEP".textByKey()}"
        binding.tvPredictBasisBlowPressureLeft.text = "${"games_WeightLift_Report_History_MEPBased".textByKey()}"
        binding.tvYTitle1.text = "games_WeightLift_Report_History_Weight".textByKey()
        binding.tvYTitle2.text = "games_WeightLift_Report_History_Pressure".textByKey()
        binding.tvTips.text = "games_WeightLift_Report_History_Notes".textByKey()
        binding.lineChart.initChart()
    }

    override fun initData() {
        super.initData()
        // Shown before the request starts, so the observer's dismiss always has an open dialog to
        // close.
        loadingDialog.show(childFragmentManager, "dialog_Loading".textByKey())
        mVM.getWeightLiftForWeekChart(year)
    }

    override fun initListener() {
    }

    override fun observeData() {
        mVM.getWeightLiftForWeekChartLivaData.observe(this) {
            loadingDialog.dismiss()
            it?.let {
                // Strips the stored "kg" before adding the localized unit, so "35kg" becomes "35"
                // followed by that unit instead of showing two units.
                binding.tvMaxWeight.text = it.historyMaxWeight.replace("kg", "") + "games_WeightLift_Report_History_MaxWeightUnit".textByKey()
                binding.tvResult.text = "${it.historyMaxPressure}${"games_WeightLift_Report_History_MaxPressureUnit".textByKey()}"
                binding.tvPredictBlowPressure.text = it.predictBlowPressure.strFormat1F("games_WeightLift_Report_History_MaxMEPUnit".textByKey())
                // When the value is null the text view is left as it was.
                it.predictBasisBlowPressure?.let {
                    binding.tvPredictBasisBlowPressure.text = "${it}${"games_WeightLift_Report_History_MEPBasedUnit".textByKey()}"
                }
                // Both arrays are built from the same list, so index i in each belongs to the same
                // week; a null week entry becomes 0 in both.
                it.weeks?.let { weeks ->
                    // Unparsable or missing values are plotted as 0
                    val weights = weeks.map { it?.weekMaxWeight?.replace("kg", "")?.toFloatOrNull() ?: 0f }
                        .toFloatArray()
                    val blowPressures = weeks.map { it?.weekMaxPressure?.toFloatOrNull() ?: 0f }
                        .toFloatArray()
                    // Pressures are passed as the first series and weights through weeks, which
                    // matches the order of lineNames, pressure then weight.
                    binding.lineChart.setEntry2(
                        blowPressures,
                        xAxisValue = "games_WeightLift_Report_History_Weeks".textByKey().initXAxisValue(),
                        lineNames = listOf("games_WeightLift_Report_History_Pressure".textByKey(), "games_WeightLift_Report_History_Weight".textByKey()),
                        weeks = weights
                    )
                }
            }
        }
    }

}

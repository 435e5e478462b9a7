/*
 * Shows a loading dialog and asks the view model for week chart data for the current year. The
 * dialog is closed when the view model's LiveData posts any value.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentPianoHistoryBinding
import com.allevia.kidbreath.dialog.loading.getLoadingDialog
import com.allevia.kidbreath.viewmodel.WeightLiftViewModel
import java.util.Calendar

class PianoHistoryFragment : BaseBindingFragment<FragmentPianoHistoryBinding>() {
    /**
     * The year is read once, when the fragment is created, so a page kept open past New Year still
     * asks for the previous year.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private val mVM by viewModels<WeightLiftViewModel>()


    override fun initData() {
        super.initData()
        getLoadingDialog()
            .show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getWeightLiftForWeekChart(year)
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun observeData() {
        mVM.getWeightLiftForWeekChartLivaData.observe(this) {
            getLoadingDialog().disMiss()
        }
    }
}

/*
 * Shows a year's weight-lift records as months in a list, starting at the current calendar year.
 * Each fetch for a year first shows a loading dialog and then asks the view model for that year's
 * data. The view model's live data delivers the result to the observer, which fills the adapter,
 * attaches it to the recycler and closes the dialog. The arrow buttons step the year back or
 * forward and repeat the same show-then-fetch sequence.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.WeightLiftViewModel
import java.util.Calendar

class WeightLiftCalendarFragment: BaseBindingFragment<FragmentHistoryBinding>() {

    private val mVM by viewModels<WeightLiftViewModel>()
    /**
     * Shared by the year label, both arrow buttons and every fetch, so all of them read the same
     * current year.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)

    private val adapter by lazy {
        KaraokeMonthAdapter()
    }

    override fun initData() {
        super.initData()
        // Shown before the request because the observer closes it only once a result arrives.
        loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getWeightLiftForCalendar(year)
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = textByKey("games_WeightLift_Report_Calendar_CalendarTitle")
            tvYear.text = year.toString()
            tvTrainNum1.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor2")
            tvTrainNum2.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor3")
            tvTrainNum3.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor4")
            tvTrainNum4.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor5")
            tvTrainNum5.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor6")
            tvTrainNum6.text = textByKey("games_WeightLift_Report_Calendar_CalendarColor1")
        }
    }

    override fun initListener() {
        binding.apply {
            ivLast.click {
                loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
                // The year changes before the label and the request, so both use the new value:
                // tapping back from 2024 sets 2023, shows "2023" and requests 2023.
                year--
                tvYear.text = year.toString()
                mVM.getWeightLiftForCalendar(year)
            }
            ivNext.click {
                loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
                year++
                tvYear.text = year.toString()
                mVM.getWeightLiftForCalendar(year)
            }
        }
    }

    override fun observeData() {
        mVM.getWeightLiftForCalendarLivaData.observe(this) { list ->
            list?.let {
                adapter.items = it
            }
            binding.recycler.apply {
                setItemViewCacheSize(366)
                setHasFixedSize(true)
                adapter = this@WeightLiftCalendarFragment.adapter.apply {
                    // Clicking a month does nothing
                    setOnItemClickListener { _, _, i ->
                    }
                }

            }
            // Runs on every emission, so each show from a fetch is matched by one dismiss.
            loadingDialog.disMiss()
        }
    }

}

/*
 * Shows a year of karaoke records in a calendar. A loading dialog goes up, the view model is asked
 * for the selected year, and the LiveData observer loads the month adapter and dismisses the
 * dialog. The two arrow buttons shift the year by one and run the same show-then-request sequence.
 * The mutable year field is the state that the title label, the listeners and each request share.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.KaraokeViewModel
import java.util.Calendar

class KaraokeCalendarFragment : BaseBindingFragment<FragmentHistoryBinding>() {

    private val mVM: KaraokeViewModel by viewModels()
    /**
     * Starts at the device's current calendar year and resets whenever a new fragment instance is
     * created.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private val adapter: KaraokeMonthAdapter by lazy { KaraokeMonthAdapter() }

    override fun initData() {
        super.initData()
        loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getKaraokeForCalendar(year)
    }

    override fun initView() {
        binding.apply {
            tvTitle.text = textByKey("breathControl_Report_History_CalendarTitle")
            tvYear.text = year.toString()
            tvTrainNum1.text = textByKey("breathControl_Report_History_CalendarColor2")
            tvTrainNum2.text = textByKey("breathControl_Report_History_CalendarColor3")
            tvTrainNum3.text = textByKey("breathControl_Report_History_CalendarColor4")
            tvTrainNum4.text = textByKey("breathControl_Report_History_CalendarColor5")
            tvTrainNum5.text = textByKey("breathControl_Report_History_CalendarColor6")
            tvTrainNum6.text = textByKey("breathControl_Report_History_CalendarColor1")
        }
    }

    override fun initListener() {
        binding.ivLast.click {
            loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
            // The year changes before the label and the request, so both use the new value.
            year -= 1
            binding.tvYear.text = year.toString()
            mVM.getKaraokeForCalendar(year)
        }
        binding.ivNext.click {
            loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
            year += 1
            binding.tvYear.text = year.toString()
            mVM.getKaraokeForCalendar(year)
        }
    }

    override fun observeData() {
        // The fragment itself is the lifecycle owner, and every emission is the point where the
        // loading dialog closes.
        mVM.getKaraokeForCalendarLivaData.observe(this) {
            // A null emission keeps the previous items, though the dialog below is still
            // dismissed.
            it?.let { list-> adapter.items = list }
            binding.recycler.setItemViewCacheSize(366)
            binding.recycler.setHasFixedSize(true)
            // The adapter is reattached, and its listener set again, on every emission.
            binding.recycler.adapter = adapter.apply {
                setOnItemClickListener { _, _, _ ->
                }
            }
            loadingDialog.disMiss()
        }
    }
}

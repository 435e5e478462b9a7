/*
 * Shows a year of practice records for the chosen mode in a recycler grid fed by a month adapter.
 * The year starts at the current calendar year. Loading begins in initData, and again from the
 * previous and next arrows: each one shows a loading dialog and asks the view model for that
 * year's records. The observer in observeData puts the result into the adapter and closes the
 * dialog.
 */
package com.allevia.kidbreath.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentHistoryBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.BreathDataViewModel
import java.util.Calendar

class ReportHistoryFragment() : BaseBindingFragment<FragmentHistoryBinding>() {
    /**
     * Keeps the mode in the arguments, so the system can rebuild the page through the no-argument
     * constructor.
     */
    constructor(mode: String) : this() {
        arguments = bundleOf("mode" to mode)
    }

    // Kept in the arguments, so the system can make the page again with them.
    private val mode get() = requireArguments().getString("mode")!!

    private val mVM: BreathDataViewModel by viewModels()
    /**
     * Not saved in the arguments, so a rebuilt page starts again at the current year.
     */
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    private val adapter: KaraokeMonthAdapter by lazy {
        KaraokeMonthAdapter()
    }

    override fun initData() {
        super.initData()
        loadingDialog.show(childFragmentManager, "dialog_Loading".textByKey())
        mVM.getPracticeRecord(year,mode)
    }

    override fun initView() {
        binding.tvYear.text = year.toString()
        binding.tvTitle.text = "fourBalls_Report_History_CalendarTitle".textByKey()
        binding.tvTrainNum1.text = "fourBalls_Report_History_CalendarColor2".textByKey()
        binding.tvTrainNum2.text = "fourBalls_Report_History_CalendarColor3".textByKey()
        binding.tvTrainNum3.text = "fourBalls_Report_History_CalendarColor4".textByKey()
        binding.tvTrainNum4.text = "fourBalls_Report_History_CalendarColor5".textByKey()
        binding.tvTrainNum5.text = "fourBalls_Report_History_CalendarColor6".textByKey()
        binding.tvTrainNum6.text = "fourBalls_Report_History_CalendarColor1".textByKey()

    }
    override fun initListener() {
        binding.ivLast.click {
            loadingDialog.show(childFragmentManager, "dialog_Loading".textByKey())
            // The year has no lower or upper bound, so each click always asks for one more year of
            // records.
            --year
            binding.tvYear.text = year.toString()
            mVM.getPracticeRecord(year,mode)
        }
        binding.ivNext.click {
            loadingDialog.show(childFragmentManager, "dialog_Loading".textByKey())
            ++year
            binding.tvYear.text = year.toString()
            mVM.getPracticeRecord(year,mode)
        }
    }
    override fun observeData() {
        mVM.practiceRecordLivaData.observe(this) { it ->
            if (it != null) {
                adapter.items = it
            }
            // Caches 366 item views, so scrolling reuses them instead of binding them again.
            binding.recycler.setItemViewCacheSize(366)
            binding.recycler.setHasFixedSize(true)
            adapter.setOnItemClickListener { _, _, _ ->
            }
            binding.recycler.adapter = adapter
            loadingDialog.disMiss()
        }

    }
}

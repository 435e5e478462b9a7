/*
 * Shows one year of karaoke data as a grid of months. The year starts at the current calendar
 * year. The first load and each year change show a loading dialog and ask KaraokeViewModel for
 * that year. The LiveData observer then fills KaraokeMonthAdapter and closes the dialog. The year
 * field is shared by the arrow listeners and the request, so tvYear and the request use the same
 * value.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.adapter.KaraokeMonthAdapter
import com.allevia.kidbreath.base.textByKey
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentPianoCalendarBinding
import com.allevia.kidbreath.dialog.loading.loadingDialog
import com.allevia.kidbreath.utils.click
import com.allevia.kidbreath.viewmodel.KaraokeViewModel
import java.util.Calendar

class PianoCalendarFragment : BaseBindingFragment<FragmentPianoCalendarBinding>() {

    private val mVM: KaraokeViewModel by viewModels()

    /**
     * This is read from the device calendar once, when the fragment is created. The arrows then
     * move it by one with no bound, so two taps on ivLast give the start year minus 2.
     */
    private var year: Int = Calendar.getInstance().get(Calendar.YEAR)
    private val adapter by lazy {
        KaraokeMonthAdapter()
    }

    override fun initData() {
        super.initData()
        loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
        mVM.getKaraokeForCalendar(year)
    }

    override fun initView() {
        binding.tvTitle.text = textByKey("breathControl_Report_History_CalendarTitle")

        binding.tvYear.text = year.toString()

        binding.tvTrainNum1.text = textByKey("breathControl_Report_History_CalendarColor2")
        binding.tvTrainNum2.text = textByKey("breathControl_Report_History_CalendarColor3")
        binding.tvTrainNum3.text = textByKey("breathControl_Report_History_CalendarColor4")
        binding.tvTrainNum4.text = textByKey("breathControl_Report_History_CalendarColor5")
        binding.tvTrainNum5.text = textByKey("breathControl_Report_History_CalendarColor6")
        // The last legend row gets Color1, while rows 1 to 5 get Color2 to Color6.
        binding.tvTrainNum6.text = textByKey("breathControl_Report_History_CalendarColor1")

    }

    override fun initListener() {
        binding.ivLast.click {
            loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
            year--
            binding.tvYear.text = year.toString()
            mVM.getKaraokeForCalendar(year)
        }

        binding.ivNext.click {
            loadingDialog.show(childFragmentManager, textByKey("dialog_Loading"))
            year++
            binding.tvYear.text = year.toString()
            mVM.getKaraokeForCalendar(year)
        }
    }

    override fun observeData() {
        // Every emission, null or not, reaches disMiss, which closes the dialog shown before the
        // request.
        mVM.getKaraokeForCalendarLivaData.observe(this) { list ->

            if (list != null) {
                adapter.items = list
            }

            binding.recycler.setItemViewCacheSize(366)
            binding.recycler.setHasFixedSize(true)
            binding.recycler.adapter = adapter.apply {
                setOnItemClickListener { adapter, view, position ->

                }
            }

            loadingDialog.disMiss()
        }
    }


}

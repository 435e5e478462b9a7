/*
 * Builds a calendar page for one year and asks CalendarViewModel for that year's practice records
 * when its data is set up. The other lifecycle hooks have no body.
 */
package com.allevia.kidbreath.fragment

import androidx.fragment.app.viewModels
import com.allevia.kidbreath.adapter.MonthAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.databinding.FragmentCalendarBinding
import com.allevia.kidbreath.viewmodel.CalendarViewModel

class CalendarFragment(val year: Int) : BaseBindingFragment<FragmentCalendarBinding>() {
    private val mVM: CalendarViewModel by viewModels()
    private val adapter by lazy { MonthAdapter() }

    override fun initData() {
        super.initData()
        // The year comes from the constructor argument and goes with the fixed mode string "4".
        mVM.getPracticeRecord(year, "4")
    }

    override fun initView() {

    }

    override fun observeData() {

    }

    override fun initListener() {

    }


}

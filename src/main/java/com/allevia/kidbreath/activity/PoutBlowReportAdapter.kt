package com.allevia.kidbreath.activity

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.fragment.PoutBlowCurrentFragment
import com.allevia.kidbreath.fragment.ReportHistoryFragment

class PoutBlowReportAdapter(private val activity: PoutBlowReportActivity) :
    FragmentStateAdapter(activity) {

    /**
     * Index 0 is the current report and index 1 the history, matching setCurrentItem in the
     * activity.
     */
    override fun getItemCount(): Int {
        return 2
    }

    /**
     * This returns a new fragment on each call, as the adapter requires.
     */
    override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> {
        return when (position) {
            0 -> PoutBlowCurrentFragment(activity.trainList, activity.recordTime, activity.ball)
            else -> ReportHistoryFragment(TrainsMode.PoutBlow.value)
        }
    }
}

package com.allevia.kidbreath.activity

import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.bean.TrainsMode
import com.allevia.kidbreath.fragment.FourBallCurrentFragment
import com.allevia.kidbreath.fragment.ReportHistoryFragment

class FourBallReportAdapter(private val activity: FourBallReportActivity) : FragmentStateAdapter(activity) {
    /**
     * Each fragment is built from the activity's extras. Index 0 is the current report and
     * index 1 is the history, matching the tab positions.
     */
    override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> {
        // A new instance is built for each request, as the adapter requires.
        return when (position) {
            0 -> FourBallCurrentFragment(
                activity.trainList,
                activity.recordTime,
                activity.ball1,
                activity.ball2
            )
            else -> ReportHistoryFragment(TrainsMode.FourBall.value)
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}

package com.allevia.kidbreath.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.fragment.WeightLiftCalendarFragment
import com.allevia.kidbreath.fragment.WeightLiftCurrentFragment
import com.allevia.kidbreath.fragment.WeightLiftWeekFragment

class WeightLiftReportPagerAdapter(activity: WeightLiftReportActivity) : FragmentStateAdapter(activity) {

    /**
     * Page templates are built once; each page instance is created fresh. Only the current page gets arguments, copied
     * from the activity under the same keys.
     */
    private val fragmentList: List<BaseBindingFragment<out ViewBinding>> = listOf(
        WeightLiftCurrentFragment().apply {
            arguments = Bundle().apply {
                putFloatArray("extras_WeightLift", activity.trainList)
                putString("extras_SelectedWeight", activity.selectedWeight)
                putFloat("extras_BreathingTime", activity.breathingTime)
                putInt("extras_WeightLiftResult", activity.weightLiftResult)
                putString("extras_WeightLiftTrainDateTime", activity.trainDateTime)
            }
        },
        WeightLiftWeekFragment(),
        WeightLiftCalendarFragment(),
    )

    /**
     * Position must be 0–2. createFragment returns a new instance, copying the stored arguments.
     */
    override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> = when (position) {
        0 -> WeightLiftCurrentFragment().apply { arguments = fragmentList[0].arguments?.let { Bundle(it) } }
        1 -> WeightLiftWeekFragment()
        2 -> WeightLiftCalendarFragment()
        else -> fragmentList[position]
    }

    override fun getItemCount(): Int = fragmentList.size
}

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
     * Each page instance is created once and reused. Only the current page gets arguments, copied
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
     * Position must be 0–2. createFragment returns the stored instance instead of a new one.
     */
    override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> = fragmentList[position]

    override fun getItemCount(): Int = fragmentList.size
}

/*
 * Supplies the three report pages to the activity's ViewPager2, in the order current result,
 * history and calendar. The list built at construction holds template fragments, and only the
 * first of them carries arguments, filled from the activity's extras. createFragment never returns
 * those template instances; it builds fresh ones from them.
 */
package com.allevia.kidbreath.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.allevia.kidbreath.base.viewbinding.BaseBindingFragment
import com.allevia.kidbreath.fragment.KaraokeCalendarFragment
import com.allevia.kidbreath.fragment.KaraokeCurrentFragment
import com.allevia.kidbreath.fragment.KaraokeHistoryFragment

class FluteReportAdapter(activity: FluteReportActivity) : FragmentStateAdapter(activity) {
    /**
     * Built once per adapter. Its size fixes the page count, and its arguments are the source for
     * every page created later.
     */
    private val fragmentList: List<BaseBindingFragment<out ViewBinding>> = listOf(
        KaraokeCurrentFragment().apply {
            arguments = Bundle().apply {
                putString("songName", activity.songName)
                putInt("score", activity.score)
                putFloat("stableScore", activity.stableScore)
                putFloat("volumeAvg", activity.volumeAvg)
                putFloat("totalScore", activity.totalScore)
                putFloat("pressAvg", activity.pressAvg)
                putLong("longestTime", activity.longestTime)
                putFloatArray("pressData", activity.pressData)
                putFloatArray("volumeData", activity.volumeData)
            }
        },
        KaraokeHistoryFragment(),
        KaraokeCalendarFragment()
    )

    override fun createFragment(position: Int): BaseBindingFragment<out ViewBinding> {
        // Returns a new instance with a copy of the listed fragment's arguments; position is 0 to 2,
        // matching the tab indices used by the activity.
        return when (position) {
            0 -> KaraokeCurrentFragment()
            1 -> KaraokeHistoryFragment()
            else -> KaraokeCalendarFragment()
        }.apply { arguments = fragmentList[position].arguments?.let { Bundle(it) } }
    }

    override fun getItemCount(): Int {
        // This is always three, which ties the page count to the template list.
        return fragmentList.size
    }
}

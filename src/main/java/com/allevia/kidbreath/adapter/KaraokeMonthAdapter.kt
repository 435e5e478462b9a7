/*
 * Binds one month card of the karaoke history: the month name from the row position, a nested grid
 * of day cells driven by KaraokeDayAdapter, and an efficiency arrow with a percentage. The arrow
 * is hidden when comparison is null; otherwise "+" picks the up icon and any other value picks the
 * down icon.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.CalendarMonth
import com.allevia.kidbreath.databinding.RecyclerItemMonthBinding
import com.allevia.kidbreath.utils.getMonth
import com.allevia.kidbreath.utils.strFormat1F

class KaraokeMonthAdapter : BaseViewBindingQuickAdapter2<CalendarMonth, RecyclerItemMonthBinding>() {

    /**
     * item显示的数据绑定
     */
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemMonthBinding>,
        binding: RecyclerItemMonthBinding,
        position: Int,
        item: CalendarMonth?
    ) {
        item?.apply {
            // The label comes from the adapter position, not from the item, so it follows list
            // order.
            binding.tvMonth.text = getMonth(position)

            binding.recycler.run {
                // Keeps up to 42 detached day views cached for this nested list.
                setItemViewCacheSize(42)
                setHasFixedSize(true)
                val dayAdapter = KaraokeDayAdapter()
                dayAdapter.items = days
                adapter = dayAdapter
            }

            if(comparison == null){
                binding.ivEfficiency.visibility = View.GONE
            }else{
                binding.ivEfficiency.visibility = View.VISIBLE
            }
            // The icon is set even when the arrow is hidden, so a null comparison still loads the
            // down icon.
            binding.ivEfficiency.setImageResource(if(comparison == "+"){
                R.mipmap.icon_history_up
            }else{
                R.mipmap.icon_history_down
            })

            // Zero efficiency clears tvEfficiency and returns.
            if(efficiency == 0f){
                binding.tvEfficiency.text = ""
                return
            }
            binding.tvEfficiency.text = "${strFormat1F(efficiency)}%"
        }
    }
}

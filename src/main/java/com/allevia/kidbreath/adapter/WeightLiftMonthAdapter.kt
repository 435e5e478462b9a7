/*
 * Binds one month per WeightLiftMonth: a label from the row position, a nested
 * WeightLiftDayAdapter grid for its days, an up or down arrow from comparison, and an efficiency
 * percentage.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.WeightLiftMonth
import com.allevia.kidbreath.databinding.RecyclerItemMonthBinding
import com.allevia.kidbreath.utils.getMonth
import com.allevia.kidbreath.utils.strFormat1F

class WeightLiftMonthAdapter :
    BaseViewBindingQuickAdapter2<WeightLiftMonth, RecyclerItemMonthBinding>() {
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemMonthBinding>,
        binding: RecyclerItemMonthBinding,
        position: Int,
        item: WeightLiftMonth?
    ) {
        item ?: return
        binding.apply {
            // The label is taken from the position, not from the item, so list order must match
            // month order.
            tvMonth.text = getMonth(position)
            //7*6格子
            recycler.setItemViewCacheSize(42)
            recycler.setHasFixedSize(true)
            // A fresh day adapter on each bind keeps a recycled month row from showing another
            // month's days.
            val dayAdapter = WeightLiftDayAdapter()
            dayAdapter.items = item.days
            recycler.adapter = dayAdapter
            // Only "+" gives the up arrow; any other comparison value gives the down arrow.
            ivEfficiency.setImageResource(
                if (item.comparison == "+") R.mipmap.icon_history_up else R.mipmap.icon_history_down
            )
            // The arrow is set before this return, so it is always updated. Zero efficiency leaves
            // tvEfficiency empty, and other values show strFormat1F output with "%".
            if (item.efficiency == 0f) {
                tvEfficiency.text = ""
                return
            }
            tvEfficiency.text = strFormat1F(item.efficiency) + "%"
        }
    }

}

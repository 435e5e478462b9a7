package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.MonthBean
import com.allevia.kidbreath.databinding.RecyclerItemMonthBinding
import com.allevia.kidbreath.utils.getMonth
import com.allevia.kidbreath.utils.strFormat1F

class MonthAdapter : BaseViewBindingQuickAdapter2<MonthBean, RecyclerItemMonthBinding>() {

    /**
     * item显示的数据绑定
     */
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemMonthBinding>,
        binding: RecyclerItemMonthBinding,
        position: Int,
        item: MonthBean?
    ) {
        item?.apply {
            // The month title comes from the row position, not from the item.
            binding.tvMonth.text = getMonth(position)

            binding.recycler.run {
                // 42 cached views covers a grid of 6 rows × 7 days, so scrolling back does not
                // rebind the day cells.
                setItemViewCacheSize(42)
                setHasFixedSize(true)
                val dayAdapter = DayAdapter()
                dayAdapter.items = days
                adapter = dayAdapter
            }
        }
        // Efficiency is looked up by this row's position; a null list or entry leaves both the
        // arrow and the percentage cleared.
        binding.ivEfficiency.setImageDrawable(null)
        binding.tvEfficiency.text = ""
        item?.efficiency?.get(position)?.apply {
            progressComparison?.run {
                // Any comparison other than "+" shows the down arrow; a null comparison leaves the
                // image cleared.
                binding.ivEfficiency.setImageResource(if(progressComparison== "+"){
                    R.mipmap.icon_history_up
                }else{
                    R.mipmap.icon_history_down
                })
            }

            breathingEfficiency?.let {
                // Zero efficiency leaves the percentage text empty.
                if(it == 0.0){
                    return@apply
                }
                binding.tvEfficiency.text = "${strFormat1F(it)}%"
            }
        }
    }
}

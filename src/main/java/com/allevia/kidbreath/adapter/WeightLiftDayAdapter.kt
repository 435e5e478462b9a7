/*
 * Binds one cell per WeightLiftDay in the month grid that WeightLiftMonthAdapter builds. The cell
 * shows the day from date and a background tint chosen by count. It extends the second base
 * adapter, whose bind also receives the holder, but only the binding is used here.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.WeightLiftDay
import com.allevia.kidbreath.databinding.RecyclerItemDayBinding
import com.allevia.kidbreath.utils.getDayFromDate

class WeightLiftDayAdapter :
    BaseViewBindingQuickAdapter2<WeightLiftDay, RecyclerItemDayBinding>() {
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemDayBinding>,
        binding: RecyclerItemDayBinding,
        position: Int,
        item: WeightLiftDay?
    ) {
        item ?: return
        binding.apply {
            // A null date leaves the text empty, so getDayFromDate is called only with a non-null
            // date.
            val day = if (item.date == null) "" else getDayFromDate(item.date)
            tvMidiName.text = "$day"
            // The elvis branch runs only when count is null, because the let block returns Unit
            // rather than null. Its resource 0 removes any background left on a recycled cell.
            item.count?.let {
                // Count buckets: 1–5, 6–10, 11–15, 16–20, 21 and up. For example, 12 gives fcef7e.
                // Zero or negative gives white, and a null count clears the background.
                val res = when (it) {
                    in 1..5 -> R.drawable.bg_solid_fccb8c_radius2
                    in 6..10 -> R.drawable.bg_solid_fda886_radius2
                    in 11..15 -> R.drawable.bg_solid_fcef7e_radius2
                    in 16..20 -> R.drawable.bg_solid_fcbdbd_radius2
                    in 21..Int.MAX_VALUE -> R.drawable.bg_solid_f498e2_radius2
                    else -> R.drawable.bg_solid_white_radius2
                }
                tvMidiName.setBackgroundResource(res)
            } ?: tvMidiName.setBackgroundResource(0)
        }
    }
}

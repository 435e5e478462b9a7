/*
 * Binds one calendar day cell, showing the day taken from the date and a background chosen from
 * the day's count.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.CalendarDay
import com.allevia.kidbreath.databinding.RecyclerItemDayBinding
import com.allevia.kidbreath.utils.getDayFromDate

class KaraokeDayAdapter : BaseViewBindingQuickAdapter2<CalendarDay, RecyclerItemDayBinding>(){
    /**
     * item显示的数据绑定，按次数设置背景色
     */
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemDayBinding>,
        binding: RecyclerItemDayBinding,
        position: Int,
        item: CalendarDay?
    ) {
        item?.apply {
            // A null date gives an empty label, while the count still decides the background.
            binding.tvMidiName.text = "${if(date == null) "" else getDayFromDate(date)}"
            // Background steps by count: 1–5, 6–10, 11–15 and 16–20 each get a colour, above 20
            // another; zero or negative falls back to white. A null count clears the background.
            count?.run {
                binding.tvMidiName.setBackgroundResource(
                    when(count){
                        in 1.. 5 -> R.drawable.bg_solid_fccb8c_radius2
                        in 6..10 -> R.drawable.bg_solid_fda886_radius2
                        in 11..15 -> R.drawable.bg_solid_fcef7e_radius2
                        in 16..20 -> R.drawable.bg_solid_fcbdbd_radius2
                        else -> {
                            // Reached only for counts outside 1..20: for example, 25 gets this
                            // colour, while 0 or -3 get white.
                            if(count > 20) R.drawable.bg_solid_f498e2_radius2
                            else R.drawable.bg_solid_white_radius2
                        }
                    }
                )
            } ?: binding.tvMidiName.setBackgroundResource(0)
        }
    }
}

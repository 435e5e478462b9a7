/*
 * Binds calendar day cells: each shows its day number, and its background is chosen from the
 * practice count. Cells without a count are white or blank depending on whether they hold a day,
 * and counted cells take one of five colours by range.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.bean.DayBean
import com.allevia.kidbreath.databinding.RecyclerItemDayBinding

class DayAdapter : BaseViewBindingQuickAdapter2<DayBean, RecyclerItemDayBinding>() {

    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemDayBinding>,
        binding: RecyclerItemDayBinding,
        position: Int,
        item: DayBean?
    ) {
        // A null item binds nothing, so a recycled view keeps its previous content.
        item?.let { dayBean ->
            binding.tvMidiName.text = (dayBean.day ?: "").toString()
            // A real day with no practice count gets white; a cell with neither day nor count
            // has its background cleared.
            if (dayBean.practiceCount == null && dayBean.day != null) {
                binding.tvMidiName.setBackgroundResource(R.drawable.bg_solid_white_radius2)
            } else if (dayBean.practiceCount == null) {
                binding.tvMidiName.setBackgroundResource(0)
            } else {
                // Ranges are tested top to bottom: 12 falls in 11–15 and gets fcef7e, and 20.0
                // matches the 16–20 branch first. Values outside every range, such as 0 or 5.5,
                // get the white background.
                dayBean.practiceCount?.let { count: Double ->
                    binding.tvMidiName.setBackgroundResource(
                        when (count) {
                            in 1.0..5.0 -> R.drawable.bg_solid_fccb8c_radius2
                            in 6.0..10.0 -> R.drawable.bg_solid_fda886_radius2
                            in 11.0..15.0 -> R.drawable.bg_solid_fcef7e_radius2
                            in 16.0..20.0 -> R.drawable.bg_solid_fcbdbd_radius2
                            in 20.0..Double.POSITIVE_INFINITY -> R.drawable.bg_solid_f498e2_radius2
                            else -> R.drawable.bg_solid_white_radius2
                        }
                    )
                }
            }
        }
    }

}

/*
 * Binds a month label cell, showing the bound Int followed by "月" and logging every bind; a null
 * item is still logged but leaves the label unchanged.
 */
package com.allevia.kidbreath.adapter

import com.haibin.calendarview.Calendar
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingHolder
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter2
import com.allevia.kidbreath.databinding.RecyclerItemMonth2Binding
import com.allevia.kidbreath.utils.log

class MonthAdapter2 : BaseViewBindingQuickAdapter2<Int, RecyclerItemMonth2Binding>() {

    /**
     * item显示的数据绑定
     */
    override fun onViewAndData(
        holder: BaseViewBindingHolder<RecyclerItemMonth2Binding>,
        binding: RecyclerItemMonth2Binding,
        position: Int,
        item: Int?
    ) {
        log("position===============${item}")
        item?.apply {
            // The Int is shown as a plain number; for example, 3 shows "3 月".
            binding.tvMidiName.text = "$this 月"
        }
    }

    /**
     * Builds a calendarview Calendar for the given year, month and day, marked with the given
     * scheme text and colour.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        text: String = "",
        color: Int = -0x100
    ): Calendar =
        Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.schemeColor = color
            this.scheme = text
        }
}

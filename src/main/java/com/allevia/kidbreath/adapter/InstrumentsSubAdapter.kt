/*
 * Binds one instrument cell inside a group row, with its mandarin name as the title and its
 * resIdRes drawable as the icon; a null item leaves the reused cell's views unchanged.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.databinding.RecyclerSubitemInstrumentsBinding
import com.allevia.kidbreath.utils.UsedInstruments

class InstrumentsSubAdapter : BaseViewBindingQuickAdapter<UsedInstruments, RecyclerSubitemInstrumentsBinding>() {


    override fun onViewAndData(
        holder: RecyclerSubitemInstrumentsBinding,
        position: Int,
        item: UsedInstruments?
    ) {
        item?.apply {
            holder.tvTitle.text = mandarin
            holder.ivTitle.setImageResource(resIdRes)
        }
    }
}

/*
 * Binds each PianoEntity row by showing its midiName in tvMidiName; a null item leaves the row
 * unchanged.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.PianoEntity
import com.allevia.kidbreath.databinding.RecyclerItemPianoBinding

class PianoAdapter : BaseViewBindingQuickAdapter<PianoEntity, RecyclerItemPianoBinding>() {

    override fun onViewAndData(
        holder: RecyclerItemPianoBinding,
        position: Int,
        item: PianoEntity?
    ) {
        item ?: return
        holder.tvMidiName.text = item.midiName
    }
}

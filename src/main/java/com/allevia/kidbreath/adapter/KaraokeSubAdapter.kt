/*
 * Binds one karaoke song entry: its name, and a selection mark shown only while isSelect is true,
 * so a change to that flag appears once the entry is rebound.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.databinding.RecyclerSubItemKaraokeBinding

class KaraokeSubAdapter : BaseViewBindingQuickAdapter<KaraokeMusic.MusicItem, RecyclerSubItemKaraokeBinding>(){

    override fun onViewAndData(
        holder: RecyclerSubItemKaraokeBinding,
        position: Int,
        item: KaraokeMusic.MusicItem?
    ) {
        item?.apply {
            holder.tvMidiName.text = musicName
            holder.ivSelect.visibility = if(isSelect) View.VISIBLE else View.GONE
        }
    }
}

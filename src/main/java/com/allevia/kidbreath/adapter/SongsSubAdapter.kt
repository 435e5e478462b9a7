/*
 * Lists the songs inside one level block of MusicsAdapter, showing each songName after a "· "
 * prefix. MusicsAdapter creates this adapter and sets its click listener.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.SongEntity
import com.allevia.kidbreath.databinding.RecyclerSubitemSongsBinding

class SongsSubAdapter : BaseViewBindingQuickAdapter<SongEntity, RecyclerSubitemSongsBinding>() {
    override fun onViewAndData(
        holder: RecyclerSubitemSongsBinding,
        position: Int,
        item: SongEntity?
    ) {
        item?.apply {
            holder.tvTitle.text = "· $songName"
        }

    }
}

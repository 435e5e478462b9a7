/*
 * Shows one block per SongsEntity, with a level title above a nested list of its songs. A tap on a
 * nested song is posted on the "bus_PianoSongsClick" bus channel as Triple(outer position, inner
 * position, the entity), so listeners learn both the level and the song.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.SongsEntity
import com.allevia.kidbreath.databinding.RecyclerItemSongsBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MusicsAdapter : BaseViewBindingQuickAdapter<SongsEntity, RecyclerItemSongsBinding>() {

    override fun onViewAndData(
        holder: RecyclerItemSongsBinding,
        position: Int,
        item: SongsEntity?
    ) {
        item?.apply {
            holder.tvTitle.text = level
            // A new SongsSubAdapter is made on every bind, so a recycled block never shows the
            // previous item's songs.
            val songsSubAdapter = SongsSubAdapter()
            holder.recycler.adapter = songsSubAdapter
            holder.recycler.setHasFixedSize(true)
            songsSubAdapter.items = songs
            songsSubAdapter.setOnItemClickListener { _, _, pos ->
                GlobalScope.launch {
                    BusUtil.with("bus_PianoSongsClick")
                        .post(Triple(position, pos, item))
                }
            }
        }
    }
}

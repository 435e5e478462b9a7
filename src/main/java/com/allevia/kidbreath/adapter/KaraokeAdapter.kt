/*
 * Binds one level row of karaoke music: the level label plus a nested KaraokeSubAdapter listing
 * that level's songs. A song tap posts the row position, the song index and the whole level object
 * as a Triple on "bus_KaraokeSongsClick", so a listener can locate the song by row and index.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.BusUtil
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.KaraokeMusic
import com.allevia.kidbreath.databinding.RecyclerItemFlutesBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class KaraokeAdapter : BaseViewBindingQuickAdapter<KaraokeMusic, RecyclerItemFlutesBinding>() {


    override fun onViewAndData(
        holder: RecyclerItemFlutesBinding,
        position: Int,
        item: KaraokeMusic?
    ) {
        item?.apply {
            holder.tvLevel.text = level

            val songsAdapter = KaraokeSubAdapter()
            holder.recycler.run {
                adapter = songsAdapter
                setHasFixedSize(true)
            }

            songsAdapter.items = music
            // position is captured when the row is bound, so the posted value is the row's
            // position at its last bind.
            songsAdapter.setOnItemClickListener { _, _, i ->
                GlobalScope.launch {
                    BusUtil.with<Triple<Int, Int, KaraokeMusic>>("bus_KaraokeSongsClick")
                        .post(Triple(position, i, this@apply))
                }
            }

        }
    }
}

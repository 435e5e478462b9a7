/*
 * Binds TrainsEntity rows with an icon and value text, and staggers them: even positions get 200
 * px of bottom padding and odd ones 200 px of top padding. Position 2 gets a 500 x 500 px image.
 * Every other row restores the image size cached on the first bind, so a recycled row does not
 * keep the larger size.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.TrainsEntity
import com.allevia.kidbreath.databinding.RecyclerItemTrainsBinding

class TrainsAdapter : BaseViewBindingQuickAdapter<TrainsEntity, RecyclerItemTrainsBinding>() {
    private var defaultImageSize: Pair<Int, Int>? = null

    override fun onViewAndData(
        holder: RecyclerItemTrainsBinding,
        position: Int,
        item: TrainsEntity?
    ) {
        item ?: return
        holder.apply {
            ivTrain.setImageResource(item.icon)
            tvInfo.text = item.value
            // For example, position 3 is odd, so top padding pushes its content down.
            if (position % 2 == 0) {
                clTrains.setPadding(0, 0, 0, 200)
            } else {
                clTrains.setPadding(0, 200, 0, 0)
            }
            val defaultSize = defaultImageSize
                ?: ivTrain.layoutParams.let { it.width to it.height }.also { defaultImageSize = it }
            if (position == 2) {
                ivTrain.layoutParams.let {
                    it.width = 500
                    it.height = 500
                    ivTrain.layoutParams = it
                }
            } else {
                ivTrain.layoutParams.let {
                    it.width = defaultSize.first
                    it.height = defaultSize.second
                    ivTrain.layoutParams = it
                }
            }
        }
    }
}

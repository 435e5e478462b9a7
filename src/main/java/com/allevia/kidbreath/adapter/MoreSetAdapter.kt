/*
 * Binds each settings-menu row from a MoreSetEntity: the name goes into tvSet, and Glide loads
 * srcPath into ivSet. The row at position 1 also takes its text color from the music-on flag:
 * colorCA7D12 when music is on, colorECA139 when it is off.
 */
package com.allevia.kidbreath.adapter

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.MoreSetEntity
import com.allevia.kidbreath.databinding.RecyclerItemMoreSetBinding
import com.allevia.kidbreath.utils.getIsOpenMusic

class MoreSetAdapter : BaseViewBindingQuickAdapter<MoreSetEntity, RecyclerItemMoreSetBinding>() {
    override fun onViewAndData(
        holder: RecyclerItemMoreSetBinding,
        position: Int,
        item: MoreSetEntity?
    ) {
        if (item == null) return
        holder.apply {
            tvSet.text = item.name
            if (position == 1) {//纯音乐
                tvSet.setTextColor(ColorUtils.getColor(if (getIsOpenMusic()) R.color.colorCA7D12 else R.color.colorECA139))
            }
            // The logo placeholder is shown while srcPath is loading.
            Glide.with(context).load(item.srcPath).placeholder(R.mipmap.icon_hubanlogo).into(ivSet)
        }
    }

}

/*
 * Binds GuideEntity rows for the usage guide: a fixed card background, the title, an image, and a
 * video marker shown only when useType is 1.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import com.allevia.kidbreath.R
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.GuideEntity
import com.allevia.kidbreath.databinding.RecyclerItemUseGuideBinding

class UseGuideAdapter : BaseViewBindingQuickAdapter<GuideEntity, RecyclerItemUseGuideBinding>() {
    override fun onViewAndData(
        holder: RecyclerItemUseGuideBinding,
        position: Int,
        item: GuideEntity?
    ) {
        item ?: return
        holder.apply {
            clItem.setBackgroundResource(R.mipmap.icon_useguide_introduce)
            tvTitle.text = item.title
            item.bitmap?.let { ivImg.setImageBitmap(it) }
            // When both bitmap and res are set, res is applied second and replaces the bitmap.
            item.res?.let { ivImg.setImageResource(it) }
            ivVideo.visibility = if (item.useType == 1) View.VISIBLE else View.GONE
        }
    }
}

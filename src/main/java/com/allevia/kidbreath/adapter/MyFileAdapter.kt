/*
 * Binds MyFileEntity rows: imgRes sets the icon, text goes to the title through setText, and
 * colorRes is passed to setTextColor.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.MyFileEntity
import com.allevia.kidbreath.databinding.RecyclerItemMyFileBinding

class MyFileAdapter : BaseViewBindingQuickAdapter<MyFileEntity, RecyclerItemMyFileBinding>() {
    override fun onViewAndData(
        holder: RecyclerItemMyFileBinding,
        position: Int,
        item: MyFileEntity?
    ) {
        // A null item leaves the row as it was.
        item ?: return
        holder.apply {
            ivTitle.setImageResource(item.imgRes)
            tvTitle.setText(item.text)
            tvTitle.setTextColor(item.colorRes)
        }
    }

}

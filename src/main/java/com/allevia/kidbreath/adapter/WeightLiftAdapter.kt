/*
 * Binds WeightLiftEntity choices: colorRes sets the row's background drawable, kg is shown as
 * text, and a select mark appears on the selected item.
 */
package com.allevia.kidbreath.adapter

import android.view.View
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.WeightLiftEntity
import com.allevia.kidbreath.databinding.RecyclerItemWeightLiftBinding

class WeightLiftAdapter :
    BaseViewBindingQuickAdapter<WeightLiftEntity, RecyclerItemWeightLiftBinding>() {
    override fun onViewAndData(
        holder: RecyclerItemWeightLiftBinding,
        position: Int,
        item: WeightLiftEntity?
    ) {
        item ?: return
        holder.apply {
            llWeightLift.setBackgroundResource(item.colorRes)
            tvKg.text = item.kg
            // INVISIBLE, rather than GONE, keeps the mark's space, so the layout does not shift
            // when the selection changes.
            ivSelect.visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE
        }
    }

}

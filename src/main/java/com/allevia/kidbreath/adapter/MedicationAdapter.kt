/*
 * Binds one medication reminder row, filling the drug name and dosing frequency from the
 * MedicineEntity; a null item leaves the row's previous text in place.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.bean.MedicineEntity
import com.allevia.kidbreath.databinding.RecyclerItemHealthFileRemindBinding

class MedicationAdapter : BaseViewBindingQuickAdapter<MedicineEntity, RecyclerItemHealthFileRemindBinding>() {

    override fun onViewAndData(
        holder: RecyclerItemHealthFileRemindBinding,
        position: Int,
        item: MedicineEntity?
    ) {
        item?.apply {
            holder.tvDrugName.text = medicineName
            holder.tvDrugFrequency.text = frequency
        }
    }

}

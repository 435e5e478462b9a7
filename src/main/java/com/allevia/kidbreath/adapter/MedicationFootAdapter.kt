/*
 * Backs the footer form of the medication reminder list, copying what the user types in the drug
 * name field into drugName so other code can read it later.
 */
package com.allevia.kidbreath.adapter

import android.text.Editable
import android.text.TextWatcher
import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.databinding.RecyclerItemHealthFileRemindFootBinding

/**
 * 药品提醒的 footer
 */
class MedicationFootAdapter : BaseViewBindingQuickAdapter<Any, RecyclerItemHealthFileRemindFootBinding>() {

    /**
     * Holds the latest drug name text; it stays null until the field first changes.
     */
    var drugName:String? = null

    var drugFrequency:String? = null

    private var drugNameWatcher: TextWatcher? = null

    override fun onViewAndData(
        holder: RecyclerItemHealthFileRemindFootBinding,
        position: Int,
        item: Any?
    ) {
        // Removing the previous watcher first keeps a single listener on the field when the footer
        // is rebound.
        holder.etDrugName.removeTextChangedListener(drugNameWatcher)
        holder.etDrugName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                drugName = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
            }
        }.also { drugNameWatcher = it })
    }

}

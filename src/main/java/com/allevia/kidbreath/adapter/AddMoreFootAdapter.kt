/*
 * Footer adapter for the add-more row; it binds no data, so items of any type leave the inflated
 * view unchanged.
 */
package com.allevia.kidbreath.adapter

import com.allevia.kidbreath.base.viewbinding.BaseViewBindingQuickAdapter
import com.allevia.kidbreath.databinding.RecyclerItemHealthFileAddMoreBinding

class AddMoreFootAdapter : BaseViewBindingQuickAdapter<Any, RecyclerItemHealthFileAddMoreBinding>() {

    override fun onViewAndData(holder: RecyclerItemHealthFileAddMoreBinding, position: Int, item: Any?) {

    }
}

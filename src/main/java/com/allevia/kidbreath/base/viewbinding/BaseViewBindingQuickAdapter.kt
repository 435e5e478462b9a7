/*
 * Base BaseQuickAdapter whose holders wrap a ViewBinding of type T, inflated into parent from the
 * subclass's generic argument. Binding a row hands only the binding, the position and the item to
 * onViewAndData.
 */
package com.allevia.kidbreath.base.viewbinding

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseViewBindingQuickAdapter<E : Any, T : ViewBinding> :
    BaseQuickAdapter<E, BaseViewBindingHolder<T>>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewBindingHolder<T> = BaseViewBindingHolder(
        ViewBindingUtil.inflateWithGeneric(
            this,
            parent
        )
    )

    override fun onBindViewHolder(
        holder: BaseViewBindingHolder<T>,
        position: Int,
        item: E?
    ) {
        // item is typed E?, so implementations have to handle null.
        onViewAndData(holder.binding, position, item)
    }

    abstract fun onViewAndData(holder: T, position: Int, item: E?)

}

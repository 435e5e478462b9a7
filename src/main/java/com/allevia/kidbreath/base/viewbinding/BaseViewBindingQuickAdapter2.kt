/*
 * Works like BaseViewBindingQuickAdapter, except that onViewAndData also receives the holder
 * itself along with its binding, so subclasses can use holder members as well as the views.
 */
package com.allevia.kidbreath.base.viewbinding

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseViewBindingQuickAdapter2<E : Any, T : ViewBinding> :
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
        // Passes holder and holder.binding together, followed by the position and a possibly null
        // item.
        onViewAndData(holder,holder.binding, position, item)
    }

    abstract fun onViewAndData(holder:BaseViewBindingHolder<T>,binding: T, position: Int, item: E?)

}

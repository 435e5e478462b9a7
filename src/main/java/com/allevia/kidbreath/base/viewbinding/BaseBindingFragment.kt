/*
 * Base fragment for screens backed by a ViewBinding of type VB. initRootView logs the class name
 * and returns the root view created through the delegate, and binding is read back from that same
 * delegate. The three init hooks are empty defaults for subclasses to override.
 */
package com.allevia.kidbreath.base.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate
import com.allevia.kidbreath.base.BaseFragment
import com.allevia.kidbreath.utils.log

abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment(), FragmentBinding<VB> {
    private val delegate = FragmentBindingDelegate<VB>()

    override fun initRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        log("当前Fragment====",javaClass.simpleName)
        return createViewWithBinding(inflater,container)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
    }

    override val binding: VB
        get() = delegate.binding

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
       // The delegate creates the view and keeps the VB instance so binding can return it.
       return delegate.createViewWithBinding(this,inflater,container)
    }

}

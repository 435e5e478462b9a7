// Stand-in for ViewBindingKTX (com.dylanc.viewbinding): fragment binding through a delegate.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private var inflated: VB? = null

    override val binding: VB
        get() = checkNotNull(inflated) { "binding is read before createViewWithBinding" }

    @JvmName("createViewWithBindingOf")
    fun createViewWithBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View =
        fragment.createViewWithBinding(inflater, container)

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        val vb: VB = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        // Kept after the fragment's view is destroyed here; ViewBindingKTX drops it when the
        // view's lifecycle ends.
        inflated = vb
        return vb.root
    }
}

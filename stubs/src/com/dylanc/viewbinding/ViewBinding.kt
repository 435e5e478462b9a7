// Stand-in for ViewBindingKTX (com.dylanc.viewbinding): View.getBinding binds a view once and
// keeps the binding for later calls.
package com.dylanc.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap

private val bindings = WeakHashMap<View, ViewBinding>()

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> View.getBinding(clazz: Class<VB>): VB =
    bindings.getOrPut(this) { clazz.getMethod("bind", View::class.java).invoke(null, this) as VB } as VB

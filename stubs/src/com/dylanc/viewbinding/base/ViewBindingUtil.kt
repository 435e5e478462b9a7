// Stand-in for ViewBindingKTX (com.dylanc.viewbinding), which no registry serves: finds a class's
// ViewBinding type argument by reflection and calls the binding's static inflate.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, inflater: LayoutInflater): VB =
        bindingClass(genericOwner).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB

    /**
     * An exception thrown by the binding's inflate reaches the caller wrapped in
     * InvocationTargetException here; ViewBindingKTX unwraps it and throws the cause.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = bindingClass(genericOwner)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, attachToParent) as VB

    /** The first ViewBinding type argument met walking up the owner's superclasses. */
    private fun bindingClass(owner: Any): Class<*> {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${owner.javaClass.name}")
    }
}

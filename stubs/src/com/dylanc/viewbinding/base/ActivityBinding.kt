// Stand-in for ViewBindingKTX (com.dylanc.viewbinding): activity binding through a delegate.
package com.dylanc.viewbinding.base

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding()
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var inflated: VB? = null

    override val binding: VB
        get() = checkNotNull(inflated) { "binding is read before setContentViewWithBinding" }

    @JvmName("setContentViewWithBindingOf")
    fun setContentViewWithBinding(activity: Activity) = activity.setContentViewWithBinding()

    override fun Activity.setContentViewWithBinding() {
        val vb: VB = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        inflated = vb
        setContentView(vb.root)
    }
}

/*
 * Base activity for screens backed by a ViewBinding of type VB. initContentView runs its setup in
 * a fixed order: log the class name, go full-screen, adapt density with AutoSize, inflate and set
 * the content view through the delegate, then add the activity to MyApplication.allActivity.
 * activityVisible is true only between onResume and onPause.
 */
package com.allevia.kidbreath.base.viewbinding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.DeviceUtils
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.allevia.kidbreath.base.BaseActivity
import com.allevia.kidbreath.base.MyApplication
import com.allevia.kidbreath.utils.log
import com.allevia.kidbreath.utils.openFullScreenModel
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity(), ActivityBinding<VB> {
    private val delegate = ActivityBindingDelegate<VB>()
    //Activity 是否可见
    var activityVisible = false

    fun isActivityVisible() = activityVisible

    override fun initContentView() {
        log("当前界面====",javaClass.simpleName)
        openFullScreenModel(this)
        // Density is adapted before inflation so the inflated views use it; the size is 400 on
        // tablets and 300 otherwise, and false makes AutoSize scale by height rather than width.
        AutoSizeCompat.autoConvertDensity(
            resources,
            if (DeviceUtils.isTablet()) {
                400f
            } else {
                300f
            },
            false
        )
        setContentViewWithBinding()
        MyApplication.allActivity.add(this)
    }


    open override fun initData() {
    }

    open override fun initListener() {
    }

    open override fun initView() {
    }

    open override fun observeData() {
    }

    /**
     * Read from the delegate, which fills it when setContentViewWithBinding runs.
     */
    override val binding: VB
        get() = delegate.binding

    override fun Activity.setContentViewWithBinding() {
        delegate.setContentViewWithBinding(this)
    }

    /** setContentViewWithBinding(activity), as the screens with their own initContentView call it. */
    @JvmName("setContentViewWithBindingOf")
    fun setContentViewWithBinding(activity: Activity) = activity.setContentViewWithBinding()

    override fun onResume() {
        super.onResume()
        activityVisible = true
    }

    override fun onPause() {
        super.onPause()
        activityVisible = false
    }

}

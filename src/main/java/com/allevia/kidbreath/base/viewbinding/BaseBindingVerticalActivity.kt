/*
 * Portrait counterpart of BaseBindingActivity, with the same setup order in initContentView, but
 * with an immersive status bar instead of full-screen mode and AutoSize scaling by width. It
 * inflates through the delegate, adds itself to MyApplication.allActivity, and keeps
 * activityVisible true only between onResume and onPause.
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
import com.allevia.kidbreath.utils.setImmersiveStatusBar
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseBindingVerticalActivity<VB : ViewBinding> : BaseActivity(), ActivityBinding<VB> {
    private val delegate = ActivityBindingDelegate<VB>()
    //Activity 是否可见
    var activityVisible = false

    fun isActivityVisible() = activityVisible

    override fun initContentView() {
        log("当前界面====",javaClass.simpleName)
        setImmersiveStatusBar(this)
        // Density is set before inflation so the views pick it up; 400 on tablets and 300
        // otherwise, and true bases the scaling on screen width.
        AutoSizeCompat.autoConvertDensity(
            resources,
            if (DeviceUtils.isTablet()) {
                400f
            } else {
                300f
            },
           true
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
     * Served by the delegate once setContentViewWithBinding has run.
     */
    override val binding: VB
        get() = delegate.binding

    override fun Activity.setContentViewWithBinding() {
        delegate.setContentViewWithBinding(this)
    }

    override fun onResume() {
        super.onResume()
        activityVisible = true
    }

    override fun onPause() {
        super.onPause()
        activityVisible = false
    }

}

/*
 * Gets its root view from initRootView in onCreateView. Once the view exists, it runs initData,
 * initView, initListener and observeData in that order.
 */
package com.allevia.kidbreath.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment() {

    abstract fun initRootView(inflater: LayoutInflater,container: ViewGroup?): View
    abstract fun initData()
    abstract fun initView()
    abstract fun initListener()
    abstract fun observeData()

    /**
     * The container is passed to the subclass, but savedInstanceState is not.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?        = initRootView(inflater,container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
        observeData()
    }
}

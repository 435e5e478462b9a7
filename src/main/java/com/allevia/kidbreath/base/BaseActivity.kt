/*
 * Fixes the setup order in onCreate: content view, data, views, listeners, the global bus
 * subscription, then observers. Subclasses supply each step. registerGlobalBus is open, so a
 * subclass can replace the default handler, which shows a BLE disconnect dialog.
 */
package com.allevia.kidbreath.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.allevia.kidbreath.dialog.DisconnectBleDialog

abstract class BaseActivity: AppCompatActivity() {

    abstract fun initContentView()
    abstract fun initData()
    abstract fun initView()
    abstract fun initListener()
    abstract fun observeData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initData()
        initView()
        initListener()
        registerGlobalBus()
        observeData()
    }

    protected open fun registerGlobalBus(){
        // Events that arrive while the activity is not resumed are dropped, not queued.
        BusUtil.with<Boolean>("bleConnectDialog").register(this){
            // 保证activity处于resumed状态
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                val dialog = DisconnectBleDialog()
                dialog.showDialog(supportFragmentManager)
            }
        }
    }
}

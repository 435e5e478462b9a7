/*
 * Sets up app-wide services once at process start. onCreate first stores the application context
 * in the companion, then starts MMKV storage, WeChat, screen-size adaptation and the BLE manager,
 * in that order. initMidi stands apart and is not called from here.
 */
package com.allevia.kidbreath.base

import android.app.Activity
import android.app.Application
import android.content.Context
import com.clj.fastble.BleManager
import com.allevia.kidbreath.utils.WeChatHelper
import com.allevia.kidbreath.utils.log
import com.tencent.mmkv.MMKV
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import org.billthefarmer.mididriver.MidiDriver
import java.util.ArrayList

class MyApplication : Application() {

    companion object {
        /**
         * This is lateinit, so reading it before onCreate has run throws.
         */
        lateinit var appContext :Context
        val allActivity: MutableList<Activity> = ArrayList()

        /**
         * Without JvmName, this function would clash on the JVM with the generated getter of
         * appContext, which has the same name and signature.
         */
        @JvmName("appContextOf")
        fun getAppContext(): Context = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext=applicationContext
        // MMKV must be initialized before any instance is opened; the returned value is only
        // logged.
        var ret=MMKV.initialize(this)
        log("MMKV初始化========"+ret)
        WeChatHelper.init(this)
        autoLayoutSize()
        initBle()
    }

    private fun autoLayoutSize() {
        val instance = AutoSizeConfig.getInstance()
        instance.unitsManager.setSupportDP(true)
        instance.onAdaptListener = object : onAdaptListener {
            override fun onAdaptBefore(target: Any, activity: Activity) = Unit
            override fun onAdaptAfter(target: Any, activity: Activity) = Unit
        }

    }

    private fun initBle() {
        BleManager.getInstance().init(this)
        // BLE operations that do not finish within 5000 ms time out.
        BleManager.getInstance()
            .enableLog(false)
            .setOperateTimeout(5000)
    }

}

fun initMidi() {
    // Start midi driver
    MidiDriver.getInstance().start();
    MidiDriver.getInstance().setOnMidiStartListener { log("OnMidiStartListener==================") }
    log("initMidi==================")
}

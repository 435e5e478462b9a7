/*
 * Helpers for Android screen setup and diagnostics: logging AutoSize's density values, reading a
 * view's screen coordinates, and switching an Activity into fullscreen or a transparent status
 * bar. The Java-callable wrappers simply forward to the Activity extensions.
 */
package com.allevia.kidbreath.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import me.jessyan.autosize.AutoSizeConfig

/**
 * Builds all values into one string, so they come out in a single log call.
 */
fun AutoSizeConfig.print() {
    log(
        StringBuilder().apply {
            append("screenHeight =${this@print.initDensityDpi}\n")
            append("initScaledDensity =${this@print.initScaledDensity}\n")
            append("initXdpi =${this@print.initXdpi}\n")
            append("screenWidth =${this@print.screenWidth}\n")
            append("initScreenWidthDp =${this@print.initScreenWidthDp}\n")
            append("initDensity =${this@print.initDensity}\n")
            append("designHeightInDp =${this@print.designHeightInDp}\n")
            append("designWidthInDp =${this@print.designWidthInDp}\n")
            append("initScreenHeightDp =${this@print.initScreenHeightDp}\n")
            append("initDensityDpi =${this@print.initDensityDpi}\n")
            append("screenHeight===${this@print.screenHeight}\n")
        }.toString()
    )
}

/**
 * getLocationOnScreen fills index 0 with x and index 1 with y; each helper makes its own call.
 */
fun getXPos(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location) // 获取View在屏幕上的位置
    return location[0]
}

fun getYPos(view: View): Int {
    val location = IntArray(2)
    view.getLocationOnScreen(location) // 获取View在屏幕上的位置
    return location[1]
}

/**
 * requestWindowFeature must run before the Activity sets its content view, or Android throws.
 */
fun Activity.openFullScreenModel() {
    requestWindowFeature(Window.FEATURE_NO_TITLE) // 去掉标题
    val layoutParams = window.attributes
    // SHORT_EDGES lets the layout extend into the display cutout area.
    layoutParams.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    window.attributes = layoutParams
    //隐藏导航栏和状态栏
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // Hides the navigation bar a second time through BarUtils.
    BarUtils.setNavBarVisibility(this, false)
}

/**
 * The extension compiles to openFullScreenModel(Activity), so this wrapper needs another JVM name
 * to avoid a clash.
 */
@JvmName("openFullScreenModelOf")
fun openFullScreenModel(activity: Activity) = activity.openFullScreenModel()

@JvmName("setImmersiveStatusBarOf")
fun setImmersiveStatusBar(activity: Activity) = activity.setImmersiveStatusBar()

fun Activity.setImmersiveStatusBar() {
    try {
        // 设置状态栏颜色为透明
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        // 布局延伸到状态栏下，并设置浅色状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 设置沉浸式模式
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the statusBarColor assignment below to
        // take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.statusBarColor = Color.TRANSPARENT
    } catch (e: Exception) {
        // Any failure is only logged, and the window keeps whatever settings were already applied.
        log("设置沉浸式状态栏失败: ${e.message}")
    }
}

/*
 * Collects app-wide helpers: gated logging, toasts, dp/px/sp conversion, full-screen mode, list
 * chunking, Gson conversion, number formatting, locale-dependent page addresses, text spans and
 * cache file paths. Logging depends on the mutable isEnable flag, and each log call rewrites
 * LogUtils's shared global config. Conversions without a Context read density from
 * MyApplication.appContext at call time. Page addresses embed the language_country string from
 * getLocalLanguage and the app version code, and are rebuilt on every call.
 */
package com.allevia.kidbreath.utils

import com.allevia.kidbreath.base.serverUrl
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.allevia.kidbreath.base.MyApplication

import java.lang.reflect.Type

import kotlin.math.min

import me.jessyan.autosize.utils.ScreenUtils

/**
 * Starts true only in debug builds; as a var it can be changed at runtime to switch all three log
 * functions on or off.
 */
var isEnable = AppUtils.isAppDebug()

//  toast：context.toast("...")
fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/**
 * Context.toast is also a JVM static method taking the same parameters, so this wrapper needs a
 * separate JVM name.
 */
@JvmName("toastOf")
fun toast(context: Context, msg: String) = context.toast(msg)


//  根据 isEnable 决定是否打印
//  高级控制台 Log 打印 函数扩展：
fun log(msg: String, tag: String? = null, isConfig: Boolean = false) {
    // The config is global, so head and border display follow whichever log call ran last, even
    // when nothing is printed.
    LogUtils.getConfig().apply {
        setLogHeadSwitch(isConfig)//显示头部file 信息
        setBorderSwitch(isConfig)//显示边框
        setSingleTagSwitch(false)
    }
    if (isEnable) LogUtils.e(tag ?: "tag========", msg)
}

fun logD(msg: String, tag: String? = null, isConfig: Boolean = false) {
    LogUtils.getConfig().apply {
        setLogHeadSwitch(isConfig)//显示头部file 信息
        setBorderSwitch(isConfig)//显示边框
        setSingleTagSwitch(false)
    }
    if (isEnable) LogUtils.d(tag ?: "tag========", msg)
}

fun logI(msg: String, tag: String? = null, isConfig: Boolean = false) {
    LogUtils.getConfig().apply {
        setLogHeadSwitch(isConfig)//显示头部file 信息
        setBorderSwitch(isConfig)//显示边框
        setSingleTagSwitch(false)
    }
    if (isEnable) LogUtils.i(tag ?: "tag========", msg)
}

//  保留两位小数点
fun floatTwoPoints(dataToFloat: Float?): String = String.format("%.2f", dataToFloat)

/**
 * dp转px
 * @param context 上下文
 * @param dpValue dp数值
 * dimens 用于在布局文件或布局相关代码中使用
 * @return px数值
 */
fun dipToPx(context: Context?, dpValue: Float): Int {
    // A null anywhere in the chain returns 0. Adding 0.5 before truncating rounds: 10 dp at
    // density 2.75 gives 27.5 + 0.5, so 28 px.
    val scale: Float =
        context?.getResources()?.getDisplayMetrics()?.density ?: return 0
    return ((dpValue * scale + 0.5f).toInt())
}

/**
 * px转dp  dimens 用于在布局文件或布局相关代码中使用
 *
 * @param dpValue px数值
 * @param context 上下文
 * @return dp数值
 */
fun pxToDip(context: Context?, dpValue: Float): Int {
    val scale: Float =
        context?.getResources()?.getDisplayMetrics()?.density ?: return 0
    // dpValue holds pixels here; 28 px at density 2.75 gives about 10.18 + 0.5, truncated to 10
    // dp.
    return (dpValue / scale + 0.5f).toInt()
}

//  隐藏状态栏
fun Activity.fullScreen() {
    //  隐藏状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // From Android 11 on, both system bars are hidden through the insets controller, and a
        // swipe shows them briefly.
        window?.apply {
            insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    } else {
        // Older versions use the full-screen window flag plus visibility flags on the decor view.
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }?.decorView?.apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }
}

//  集合分割
fun <T> List<T>.splitIntoParts(partitionSize: Int): List<List<T>> {
    val result = mutableListOf<List<T>>()
    var startIndex = 0
    // Parts are subList views over this list, not copies; the last may be shorter: size 5 with
    // partitionSize 2 gives ranges 0–2, 2–4 and 4–5.
    while (startIndex < size) {
        val endIndex = startIndex + partitionSize
        val part = subList(startIndex, min(endIndex, size))
        result.add(part)
        startIndex = endIndex
    }
    return result
}


/* ---------------------- Gson序列化反 ---------------------- */
//  Gson序列化
fun Any.toJson(): String = Gson().toJson(this)

//  Gson反序列化 简单类型
inline fun <reified T> String.fromJson(type: Type? = null): T {
    // An explicit Type keeps generic arguments such as List<Item>; T::class.java alone carries
    // only the raw class.
    if (type != null) return Gson().fromJson(this, type)
    return Gson().fromJson(this, T::class.java)
}

//  Gson-反序列化 复杂问题的集合型
//  例：val targetType = gsonToType<Classify<List<ModeHabItem>>>()
inline fun <reified T> gsonToType(): Type {
    // The anonymous TypeToken subclass records T with its type arguments, which reified T makes
    // available here.
    val type = object : TypeToken<T>() {}.type
    return type
}

/**
 * Same rounding as dipToPx; the parameter in px2dp below, though named dp, holds pixels.
 */
fun dp2px(dp: Float): Int = (dp * MyApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = dp2px(this)

fun px2dp(dp: Float): Int = (dp / MyApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()

/**
 * scaledDensity includes the user's font-size setting, so text sizes follow it.
 */
fun sp2px(sp: Float): Int =
    (sp * MyApplication.appContext.resources.displayMetrics.scaledDensity + 0.5f).toInt()


//  状态栏：获取边距高度
fun statusBarHeight(): Int {
    // Tablets report zero, so no status bar padding is added there.
    if (DeviceUtils.isTablet()) return 0
    return ScreenUtils.getStatusBarHeight()
}

@JvmName("strFormat1FOf")
fun Number.strFormat1F(unit: String? = null, num: Int = 1): String = strFormat1F(this, unit, num)

/**
 * 数值保留1位小数
 * @param num 精确位
 * @param unit 拼接单位
 */
fun strFormat1F(o: Any?, unit: String? = null, num: Int = 1): String {
    // Null, the string "null" and NaN all give an empty string. Otherwise num sets the decimals
    // and unit is appended: 3.14159 with unit "kg" gives "3.1kg"; num 2 without unit gives "3.14".
    // Formatting uses the default locale.
    if (o == null || o == "null" || (o is Number && o.toDouble().isNaN())) return ""
    when (unit) {
        null -> return String.format("%.${num}f", o)
        else -> return "${String.format("%.${num}f", o)}$unit"
    }
}

//  系统默认语言: en_US / zh_CN
fun getLocalLanguage(): String {
    val systemLanguage = (LanguageUtils.getSystemLanguage())
    // Joins language and country codes, e.g. "en_US"; callers compare against "zh_CN" to pick
    // Chinese.
    return "${systemLanguage.language}_${systemLanguage.country}"
}

//  用户政策/隐私政策
fun getPolicyUrl(moduleNum: Int): String {
    //  模块：1- 用户协议; 否则默认隐私政策
    val module = if (moduleNum == 1) "useragreement" else "privacypolicy"
    // moduleNum 1 selects the user agreement; any other value selects the privacy policy.
    return serverUrl("https://www.kids-app.example:5000/policy?module=$module&language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}")
}

//  历史日历月份
fun getMonth(moduleNum: Int): String {
    // The index is zero-based: 0 is January, and any value outside 0–10, negatives included, falls
    // to December. Only "zh_CN" gets Chinese names; every other locale gets English abbreviations.
    when (getLocalLanguage()) {
        "zh_CN" -> { //  简体中文
            return when (moduleNum) {
                0 -> "一月"
                1 -> "二月"
                2 -> "三月"
                3 -> "四月"
                4 -> "五月"
                5 -> "六月"
                6 -> "七月"
                7 -> "八月"
                8 -> "九月"
                9 -> "十月"
                10 -> "十一月"
                else -> "十二月"
            }
        }

        else -> {   //  默认英文
            return when (moduleNum) {
                0 -> "Jan"
                1 -> "Feb"
                2 -> "Mar"
                3 -> "Apr"
                4 -> "May"
                5 -> "Jun"
                6 -> "Jul"
                7 -> "Aug"
                8 -> "Sep"
                9 -> "Oct"
                10 -> "Nov"
                else -> "Dec"
            }
        }
    }
}

fun getDiamondUrl(): String {
    return if (getLocalLanguage() == "zh_CN")
        serverUrl("http://203.0.113.10:8111/?uuid=")
    else
        serverUrl("http://203.0.113.10:8111/?uuid=")
}

//  小鱼的钓鱼游戏
fun getFishingUrl(): String {
    return if (getLocalLanguage() == "zh_CN")
        serverUrl("http://203.0.113.10:8112/?uuid=")
    else
        serverUrl("http://203.0.113.10:8112/?uuid=")
}

//  智能训练 - 小鸟飞天游戏
fun getBirdFlyUrl(): String {
    return if (getLocalLanguage() == "zh_CN")
        serverUrl("http://203.0.113.10:8109?uuid=")
    else
        serverUrl("http://203.0.113.10:8110?uuid=")
}

//  关于我们
fun getAboutUsUrl(): String {
    return serverUrl("https://www.kids-app.example:5000/about?module=about&language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}")
}

// Property forms of the page addresses, as the screens read them.
@get:JvmName("aboutUsUrl") val aboutUsUrl: String get() = getAboutUsUrl()
/**
 * Each read calls the function again, so locale and version are taken fresh every time.
 */
@get:JvmName("birdFlyUrl") val birdFlyUrl: String get() = getBirdFlyUrl()
@get:JvmName("diamondUrl") val diamondUrl: String get() = getDiamondUrl()

//  智能训练：肺功能训练指南
fun getLungsGuideUrl(): String {
    return serverUrl("https://www.kids-app.example:5000/introduce/lung_training?language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}")
}

//  智能训练：肺功能标准
fun getLungsStandardsUrl(): String {
    return serverUrl("https://www.kids-app.example:5000/info?module=LungCapacityStandards&language=${getLocalLanguage()}&versionNum=${AppUtils.getAppVersionCode()}")
}

@JvmName("addSpanOf")
fun addSpan(ss: SpannableString, getColor: Int, start: Int, end: Int) = ss.addSpan(getColor, start, end)

@JvmName("addClickOf")
fun addClick(ss: SpannableString, start: Int, end: Int, func: () -> Unit) = ss.addClick(start, end, func)

//  String扩展 - 字符串文字样式
fun SpannableString.addSpan(getColor: Int, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    // start is inclusive and end exclusive; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either
    // edge is not coloured.
    val foregroundColorSpan = ForegroundColorSpan(getColor)
    setSpan(foregroundColorSpan, start, end, flags)
}

/** ss.addClick(start, end) { }: the click as a trailing lambda. */
fun SpannableString.addClick(start: Int, end: Int, func: () -> Unit) = addClick(start, end, func, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

//  String扩展 - 字符串点击事件
fun SpannableString.addClick(start: Int, end: Int, func: () -> Unit, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    // The span reacts to taps only when the TextView showing it has a movement method such as
    // LinkMovementMethod.
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            func()
        }
    }
    setSpan(clickSpan, start, end, flags)
}

/**
 *  获取缓存文件目录文件
 * @param fileUrl 文件URL，按文件名后缀决定子目录
 */
fun getFilePath(fileUrl: String): String {
    val fileName = fileUrl.substringAfterLast("/")
    // The first match wins and uses contains, not a suffix test: "clip.mp4.apk" goes to video, and
    // a name with none of the four extensions to other. A URL ending in song.mp3 gives
    // filesDir/mp3/song.mp3.
    when {
        fileName.contains(".mp4") -> "video"
        fileName.contains(".apk") -> "app"
        fileName.contains(".mid") -> "mid"
        fileName.contains(".mp3") -> "mp3"
        else -> "other"
    }.let {
        return "${MyApplication.appContext.filesDir.path}/${it}/${fileName}"
    }
}

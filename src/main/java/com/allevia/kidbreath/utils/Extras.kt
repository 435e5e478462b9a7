package com.allevia.kidbreath.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Extras - 把 Activity 的 Intent extras 或 Fragment 的 arguments 包装成属性委托，
 * 避免手动 extras 取值和空指针分支。
 */
class Extras<T>(private val key: String, private val defaultValue: T) {

    /** 读取当前 owner 的 extras；类型由调用点推断，缺失时返回默认值 */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any, kProperty: KProperty<*>): T {
        val value = when (thisRef) {
            is Activity -> thisRef.intent?.extras?.get(key)
            is Fragment -> thisRef.arguments?.get(key)
            else -> null
        }
        // T is erased, so a wrong-typed extra is not caught here; only a missing or null value
        // yields defaultValue.
        return value as? T ?: defaultValue
    }
}

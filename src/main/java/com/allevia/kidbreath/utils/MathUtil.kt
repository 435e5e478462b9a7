package com.allevia.kidbreath.utils

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 计算数组的平均值和标准差，返回 (平均值, 标准差)
 */
fun standardDeviationAndMeanValue(data: FloatArray): Pair<Float, Float> {
    // An empty array yields (0, 0) rather than dividing by zero.
    if (data.isEmpty()) return 0f to 0f

    // 计算平均值
    val mean = data.sum() / data.size

    // 计算标准差
    val variance = data.fold(0f) { acc, it -> acc + (it - mean).pow(2) } / data.size
    val standardDeviation = sqrt(variance)

    return mean to standardDeviation
}

@JvmName("getSDOf")
fun List<Float>.getSD(): Float = getSD(this)

/**
 * 计算列表的标准差，出错时返回0
 */
fun getSD(data: List<Float>): Float {
    // An empty list, and any exception during the calculation, are reported as a deviation of 0.
    if (data.isEmpty()) return 0f
    return try {
        val avg = data.average()
        sqrt(data.map { (it - avg) * (it - avg) }.sum() / data.size).toFloat()
    } catch (e: Exception) {
        0f
    }
}

/**
 * Parses List.toString() output, e.g. "[1.0, 2.5]" gives [1.0, 2.5] and "[]" an empty list; items
 * must be separated by ", " and each must parse as a float, or toFloat throws.
 */
fun String.toFloatList(): MutableList<Float> =
    this.removeSurrounding("[", "]")
        .split(", ")
        .filter { it.isNotEmpty() }
        .map { it.toFloat() }
        .toMutableList()

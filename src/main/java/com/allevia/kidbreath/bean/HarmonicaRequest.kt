package com.allevia.kidbreath.bean

/**
 * Summary pressure fields are supplied by the caller, not computed from pressureData; dateTime and
 * breathingTime are unchecked strings.
 */
data class HarmonicaRequest(
    val userId: Int,
    val dateTime: String,
    //题目数据:模式
    val mode: String,
    //原始数据
    val pressureData: List<Float>,
    //孔位
    val hole: Int,
    //吹气时间
    val breathingTime: String,
    //吹气压力数据:最大压力
    val maximumPressure: Float,
    //吹气压力数据:平均压力
    val averagePressure: Float,
    //吹气压力数据:压力离散度
    val standardDeviation: Float,
    //吹气控制数据:曲目名称
    val songName: String,
    //吹气控制数据:音符准确度
    val notesAccuracy: Int,
    //吹气控制数据:气息控制情况
    val breathControl: String,
    //吹气控制数据:气息支持
    val breathSupport: Int,
    //吹气控制数据:最长压力持续
    val longestPressureSustain: Float,
    //吹气控制数据:平均音量
    val averageVolume: Float,
)

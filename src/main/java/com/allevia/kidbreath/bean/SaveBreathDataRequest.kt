package com.allevia.kidbreath.bean

/**
 * 保存用户呼吸训练数据的请求模型。
 */
data class SaveBreathDataRequest(
    //userId: String, 用户的唯一标识符
    val userId: String,
    //mode: String, 当前训练模式
    val mode: String,
    //pressureBar: String, 气压数据
    val pressureBar: String,
    //level: String, 训练级别
    val level: String,
    //breathingTime: String, 训练时长
    val breathingTime: String,
    //averagePressure: String, 训练期间的平均气压
    val averagePressure: String,
    //maxPressure: String, 最大压力值
    val maxPressure: String,
    //standardDeviation: String, 训练期间气压值的标准差
    val standardDeviation: String,
    //groupTag: String, 同组数据标记，默认使用当前时间戳
    val groupTag: String = System.currentTimeMillis().toString(),
    //exclusiveData: String, 默认为空字符串
    val exclusiveData: String = ""
)

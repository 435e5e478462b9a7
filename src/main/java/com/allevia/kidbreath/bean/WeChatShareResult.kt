package com.allevia.kidbreath.bean

/**
 * 微信分享结果
 */
data class WeChatShareResult(
    val success: Boolean,          // 是否成功
    val canceled: Boolean = false, // 用户是否取消分享
    val errorMsg: String? = null   // 错误信息（如果有）
)

package com.allevia.kidbreath.bean

/** The code WeChat's authorization hands the app, sent to the server to log in. */
data class WeChatLoginRequest(val code: String)

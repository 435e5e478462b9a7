package com.allevia.kidbreath.bean

/**
 * 用户问答消息条目角色
 */
enum class Role(val value:String) {
    //用户提问
    UserAsk("userAsk"),
    //AI回答
    AiAnswer("aiAnswer")
}

package com.allevia.kidbreath.nuisdk

import com.alibaba.fastjson.JSONObject

/**
 * The speech service's credentials: the app key and the token that the app's server hands out
 * (/chatBot/getAccessToken, fetched each time the assistant is opened).
 */
object Auth {
    enum class GetTicketMethod {
        GET_TOKEN_IN_CLIENT_FOR_ONLINE_FEATURES,
        GET_TOKEN_FROM_SERVER_FOR_ONLINE_FEATURES
    }

    private var appKey = ""
    private var token = ""

    fun setAppKey(key: String) {
        appKey = key
    }

    fun setToken(token: String) {
        this.token = token
    }

    /**
     * The ticket holds app_key and token where they are set. Either way the token is the one from the
     * app's server (setToken); the client makes none itself.
     */
    fun getTicket(method: GetTicketMethod): JSONObject = refreshTokenIfNeed(JSONObject(), 0)

    /**
     * Puts the current app_key and token into json and returns it. The server token comes fresh with
     * each opening, so there is none to renew here within distanceExpireTime seconds.
     */
    fun refreshTokenIfNeed(json: JSONObject, distanceExpireTime: Int): JSONObject {
        if (appKey.isNotEmpty()) json["app_key"] = appKey
        if (token.isNotEmpty()) json["token"] = token
        return json
    }
}

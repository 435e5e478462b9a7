/*
 * Holds a token string together with its integer expiry time.
 */
package com.allevia.kidbreath.bean

data class NuiTokenEntity(val token: String, val expireTime: Int)

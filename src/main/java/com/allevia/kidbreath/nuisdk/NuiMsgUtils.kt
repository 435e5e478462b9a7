package com.allevia.kidbreath.nuisdk

object NuiMsgUtils {
    /** The log text for a speech SDK call that returned code during status ("init", "start"). */
    fun getMsgWithErrorCode(code: Int, status: String) = "$status failed, error code: $code"
}

/*
 * Turns a caught throwable into an error code and a localized message, and wraps them as a
 * ResponseResult. build picks the case by the throwable's type, in the order the branches are
 * written. A missing throwable is reported as an invalid token with code 401. toResponse passes
 * the code and message to the generic result type.
 */
package com.allevia.kidbreath.base

import com.google.gson.JsonParseException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

class ApiException(private val code: Int, private val message: String) {

    /**
     * Only code and message are passed, so T can be any type because no data is attached.
     */
    fun <T> toResponse(): ResponseResult<T> {
        return ResponseResult(code, message)
    }

    companion object {

        /**
         * These client-side codes sit in the 40001–40006 range, apart from HTTP status 401, which
         * is used below for an invalid token.
         */
        const val HttpCode_HttpException = 40001
        const val HttpCode_UnknownHostException = 40002
        const val HttpCode_TimeOutException = 40003
        const val HttpCode_IOException = 40004
        const val HttpCode_ParseException = 40005
        const val HttpCode_OtherException = 40006

        const val HttpCode_TokenInvalid=401

        /**
         * UnknownHostException and both timeout types are IOException subclasses, so their
         * branches must come before the IOException branch. Otherwise they would be reported as
         * generic I/O errors.
         */
        fun build(e: Throwable?= null): ApiException {
            return when(e){
                is HttpException -> {
                    ApiException(
                        HttpCode_HttpException,
                        textByKey("toast_http_exception")
                    )
                }
                is UnknownHostException -> {
                    ApiException(
                        HttpCode_UnknownHostException,
                        textByKey("toast_http_unknown_host")
                    )
                }
                is ConnectTimeoutException,is SocketTimeoutException -> {
                    ApiException(
                        HttpCode_TimeOutException,
                        textByKey("toast_http_timeout")
                    )
                }
                is IOException -> {
                    ApiException(
                        HttpCode_IOException,
                        textByKey("toast_http_io")
                    )
                }
                is JsonParseException,is JSONException -> {
                    ApiException(
                        HttpCode_ParseException,
                        textByKey("toast_http_parse")
                    )
                }
                // Calling build() with no argument lands here, for example giving
                // ApiException(401, token-invalid text).
                null -> ApiException(
                    HttpCode_TokenInvalid,
                    textByKey("toast_http_token_invalid")
                )
                else -> ApiException(
                    HttpCode_OtherException,
                    textByKey("toast_http_other")
                )
            }
        }
    }
}

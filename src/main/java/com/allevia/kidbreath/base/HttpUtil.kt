package com.allevia.kidbreath.base

import com.allevia.kidbreath.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

//http
val BASEURL get() = serverUrl("https://www.api-server.example:8080/")
val BASEWEBURL get() = serverUrl("https://www.api-server.example:5000/")

/**
 * Every server address the app names goes through here: as named, unless the system property
 * "kidbreath.server" (scheme://host:port) points them all at another server, such as a stand-in.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("kidbreath.server") ?: return url
    return server.trimEnd('/') + url.replace(Regex("^[a-z]+://[^/?]+"), "")
}

/**
 * Runs the call on the IO dispatcher and never throws: any Throwable becomes a failure result
 * built by ApiException, and a 401 code is turned into a failure as well.
 */
suspend inline fun <reified T : Any> apiCall(crossinline call: suspend CoroutineScope.() -> ResponseResult<T>): ResponseResult<T> {
    return withContext(Dispatchers.IO) {
        try {
            var resultEntity: ResponseResult<T> = call()
            // Unauthorized: notify token listeners and return a failure result
            if(resultEntity.code==401){
                BusUtil.with<Boolean>("TokenKey").post(false)
                return@withContext ApiException.build().toResponse()
            }
            return@withContext resultEntity
        } catch (e: Throwable) {
            log("网络请求报错apiCall======="+e)
            return@withContext ApiException.build(e).toResponse()
        }
    }
}

/**
 * Content-Length comes back as sizeStr and is null when the server omits that header, for example
 * on chunked responses.
 */
suspend fun apiCall2(call: suspend CoroutineScope.() -> Response<ResponseBody>): ResponseResult<Response<ResponseBody>> {
    return withContext(Dispatchers.IO) {
        try {
            val rep = call()
            val size = rep.headers().get("Content-Length")
            return@withContext ResponseResult(msg = size, data = rep)
        } catch (e: Throwable) {
            return@withContext ApiException.build(e).toResponse()
        }
    }
}

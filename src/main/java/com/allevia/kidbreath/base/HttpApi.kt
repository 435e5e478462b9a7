/*
 * Builds the Retrofit IApi service on an OkHttp client with logging, header injection, 60-second
 * timeouts and an in-memory cookie store. retrofit uses the given base URL and client, or falls
 * back to a default URL run through serverUrl and to setHttpClient. Every request from the default
 * client goes through addHeads, which adds any fixed headers plus an Authorization value read when
 * the request is made. Cookies live only in the shared cookieJar object, so they are kept only in
 * memory.
 */
package com.allevia.kidbreath.base

import com.allevia.kidbreath.utils.getToken
import com.allevia.kidbreath.utils.isEnable
import com.allevia.kidbreath.utils.log
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpApi {

    /**
     * Each call builds a new Retrofit instance and, when no client is given, a new OkHttpClient,
     * while all of them share the single cookieJar.
     */
    fun retrofit(baseUrl: String? = null, client: OkHttpClient? = null): IApi {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverUrl(baseUrl ?: "https://www.breathapp.example:8080/"))
            .client(client ?: setHttpClient())
            .build()
            .create(IApi::class.java)
    }

    /**
     * Full request and response bodies are logged only when isEnable is true; otherwise nothing is
     * logged.
     */
    private fun setHttpClient(heads: Interceptor? = null): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(
                    if (isEnable) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                )
            )
            // 请求头

            .addInterceptor(heads ?: addHeads())
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .build()
    }

    // 设置cookie
    private val cookieJar = object : CookieJar {

        // Both callbacks are @Synchronized on the same jar object, so reads and writes of this
        // list do not interleave.
        val saveCookieArray = ArrayList<Cookie>()

        @Synchronized
        override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {

            val delList = ArrayList<Cookie>()
            val reqCookie = ArrayList<Cookie>()

            // Expired cookies are collected and removed after the loop rather than inside it. Each
            // unexpired cookie that matches the URL is sent, and the labeled return only skips to
            // the next cookie.
            saveCookieArray.forEachIndexed { index, cookie ->

                if (cookie != null) {
                    // 过期cookie
                    if (cookie.expiresAt < System.currentTimeMillis()) {
                        delList.add(cookie)
                    } else {
                        // 未过期cookie
                        if (cookie.matches(url)) {
                            reqCookie.add(cookie)
                            return@forEachIndexed
                        }
                    }
                }
            }

            //移除过期饼干
            saveCookieArray.removeAll(delList.toSet())

            return reqCookie
        }

        // Replaces earlier cookies with the same name, domain and path.
        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // For example, a response that sets "sid" for the same domain and path drops the
            // stored "sid" before the new one is appended.
            saveCookieArray.removeAll { old ->
                cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
            }
            saveCookieArray.addAll(cookies)
        }
    }

    fun addHeads(vararg headers: Pair<String, String>): Interceptor {
        try {
            return Interceptor { chain ->

                val builder = chain.request().newBuilder()

                // Headers are added rather than set, so repeated names are all sent.
                headers.forEach {
                    builder.addHeader(it.first, it.second)
                }
                // The token is read on every request, and when it is null the Authorization header
                // is still sent with an empty value.
                val token = getToken()
                builder.addHeader("Authorization", token ?: "")
                // The URL is rebuilt from the original request without changes.
                val request = builder.url(
                    chain.request().url.newBuilder().build()
                ).build()
                chain.proceed(request)
            }
        } catch (e: Exception) {
            log("addHeads=============" + e.message)
            return Interceptor { chain ->
                chain.proceed(chain.request())
            }
        }
    }
}

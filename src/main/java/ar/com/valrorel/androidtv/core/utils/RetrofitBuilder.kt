/*
 * Builds a Retrofit client for baseUrl on top of a fresh OkHttp client with read and connect
 * timeouts. The session-reporting interceptor is added first, then the x-request-id header
 * interceptor, then the caller's extra interceptors. Since OkHttp runs application interceptors in
 * the order they are added, the session sees each response after all the later interceptors have
 * run. Stetho is added as a network interceptor.
 */
package ar.com.valrorel.androidtv.core.utils

import ar.com.valrorel.androidtv.core.features.auth.models.SessionManagement
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.security.MessageDigest
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder(
    private val baseUrl: String,
    private val deviceId: String,
    private val versionApp: String,
    private val sessionState: SessionManagement,
    private val listInterceptor: List<Interceptor> = emptyList(),
    private val timeout: Long = DEFAULT_TIMEOUT
) {

    /**
     * A new client and Retrofit on every read, as the providers take it (`RetrofitBuilder(...).instance`).
     */
    val instance: Retrofit
        get() = build()

    private fun build(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(StethoInterceptor())
            .readTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    val response = chain.proceed(chain.request())
                    // sessionState receives every response that reaches this interceptor.
                    sessionState.setResponse(response)
                    return response
                }
            })
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    return buildDefaultInterceptor(chain, deviceId, versionApp)
                }
            })

            .apply {
                listInterceptor.forEach {
                    // The caller's interceptors run after the header is added, so they see
                    // requests that already carry x-request-id.
                    addInterceptor(it)
                }
            }
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun buildDefaultInterceptor(
        chain: Interceptor.Chain,
        deviceId: String,
        version: String
    ): Response {

        return chain.proceed(
            chain.request().newBuilder()
                .addHeader(
                    "x-request-id", buildXRequestID(
                        deviceId, version
                    )
                ).build()
        )
    }

    /**
     * For example, version "1.2" and deviceId "abc" give "andtv-1.2-abc-" followed by eight hex
     * characters.
     */
    private fun buildXRequestID(deviceId: String, version: String): String =
        "andtv-$version-$deviceId-${trimMd5Now()}"

    /**
     * Takes the first 8 of the 32 hex characters of the MD5 of the current epoch milliseconds.
     * Requests made in the same millisecond get the same suffix.
     */
    private fun trimMd5Now() = md5(Date().time.toString()).substring(0, 8)

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val md5Bytes = md.digest(input.toByteArray())
        // Each byte becomes two lowercase hex digits, because Java's formatter treats a negative
        // Byte as unsigned for %x.
        return md5Bytes.joinToString("") { "%02x".format(it) }
    }
}

/**
 * In seconds, since it is applied to both timeouts with TimeUnit.SECONDS.
 */
const val DEFAULT_TIMEOUT = 10L

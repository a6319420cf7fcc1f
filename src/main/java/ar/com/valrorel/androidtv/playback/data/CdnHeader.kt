/*
 * Adds an X-Flow-Origin header set to AndroidTV to every request sent through the client that
 * installs this interceptor, leaving the rest of the request unchanged.
 */
package ar.com.valrorel.androidtv.playback.data

import okhttp3.Interceptor
import okhttp3.Response

internal class CdnHeader: Interceptor {
    companion object {
        const val HEADER_ANDROID_TV = "AndroidTV"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader("X-Flow-Origin", HEADER_ANDROID_TV)
        return chain.proceed(requestBuilder.build())
    }
}

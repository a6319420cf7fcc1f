/*
 * Takes DrmMutex before sending any request whose URL contains Widevine, ignoring case;
 * WidevineResponseInterceptor releases it when the response returns.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.playback.player.data.local.DrmMutex
import okhttp3.Interceptor
import okhttp3.Response

internal class WidevineRequestInterceptor(
    private val drmMutex: DrmMutex
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val isWidevine = chain.request()
            .url.toString()
            .contains("Widevine", ignoreCase = true)
        if (isWidevine) {
            drmMutex.acquire()
        }
        try {
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            if (isWidevine) drmMutex.release()
            throw e
        }
    }
}

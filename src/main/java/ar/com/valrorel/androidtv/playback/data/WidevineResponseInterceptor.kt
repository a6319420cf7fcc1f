/*
 * Releases DrmMutex when the response is for a URL containing Widevine, ending the lock that
 * WidevineRequestInterceptor took before the call, and returns a rebuilt copy of the response.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.playback.player.data.local.DrmMutex
import okhttp3.Interceptor
import okhttp3.Response

internal class WidevineResponseInterceptor(
    val drmMutex: DrmMutex
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        if (response.request
                .url.toString()
                .contains("Widevine", ignoreCase = true)) {
            drmMutex.release()
        }

        return response.newBuilder().build()
    }

}

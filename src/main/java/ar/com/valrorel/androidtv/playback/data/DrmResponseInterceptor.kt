/*
 * Reports every non-200 response code to the caller and stores the set-cookie header in PrmCache
 * so DrmRequestInterceptor can send it on the next license request.
 */
package ar.com.valrorel.androidtv.playback.data

import ar.com.valrorel.androidtv.playback.data.local.PrmCache
import okhttp3.Interceptor
import okhttp3.Response

internal class DrmResponseInterceptor(
    private val prmCache: PrmCache,
    private val errorCode: (code: Int) -> Unit,
    private val useSdk: Boolean
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        if (response.code != 200) {
            errorCode(response.code)
        }

        //Save cookie
        with(response.headers["set-cookie"].isNullOrEmpty()) {
            val cookie = response.headers["set-cookie"].orEmpty()
            if (cookie.isNotEmpty()) {
                prmCache.drmTokenCookie = cookie
            }
            // When useSdk is false, this clears the cookie right after it was saved, so only SDK
            // playback reuses it.
            if (!useSdk) {
                prmCache.drmTokenCookie = ""
            }
        }
        return response.newBuilder().build()
    }

}

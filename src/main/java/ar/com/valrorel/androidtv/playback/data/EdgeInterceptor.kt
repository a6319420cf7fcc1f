/*
 * Passes the host of the request that produced each response to edgeHost, skipping empty hosts;
 * after a redirect this is the redirected host, not the original one.
 */
package ar.com.valrorel.androidtv.playback.data

import okhttp3.Interceptor
import okhttp3.Response

internal class EdgeInterceptor(
    private val edgeHost: (host: String) -> Unit
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())
        response.request.url.host.let {
            if (it.isNotEmpty()) {
                edgeHost(it)
            }
        }
        return response.newBuilder().build()
    }

}

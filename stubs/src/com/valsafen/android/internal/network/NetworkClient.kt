// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.network

import com.valsafen.android.api.network.Network
import com.valsafen.android.api.network.http.HTTPInterceptor
import com.valsafen.android.api.network.http.InterceptableHTTPRequest
import com.valsafen.android.api.network.http.RequestMediaType
import com.valsafen.android.api.network.http.RequestSubType
import com.valsafen.android.api.network.http.RequestType
import com.valsafen.android.api.network.http.ResponseType
import com.valsafen.android.internal.http.InterceptableRequest
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient

/** The player's HTTP client (OkHttp does the work), with the app's interceptors. */
class NetworkClient(private val client: OkHttpClient = OkHttpClient()) : Network {
    private val interceptors = CopyOnWriteArrayList<HTTPInterceptor>()

    override fun addHTTPInterceptor(interceptor: HTTPInterceptor) {
        interceptors.addIfAbsent(interceptor)
    }

    override fun removeHTTPInterceptor(interceptor: HTTPInterceptor) {
        interceptors.remove(interceptor)
    }

    @Suppress("UNUSED_PARAMETER")
    fun createInterceptableRequest(
        method: String,
        url: URL,
        requestHeaders: Map<String, String>,
        requestBody: ByteArray?,
        requestType: RequestType,
        requestSubType: RequestSubType,
        requestMediaType: RequestMediaType = RequestMediaType.UNKNOWN,
        responseType: ResponseType = ResponseType.UNKNOWN,
    ): InterceptableRequest = InterceptableRequest(
        client,
        interceptors,
        InterceptableHTTPRequest(url, method, requestHeaders.toMutableMap(), requestBody, requestType, requestSubType),
    )
}

// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.http

import com.valsafen.android.api.contentprotection.Request
import com.valsafen.android.api.contentprotection.RequestMethod
import com.valsafen.android.api.network.http.HTTPInterceptor
import com.valsafen.android.api.network.http.InterceptableHTTPRequest
import com.valsafen.android.api.network.http.InterceptableHTTPResponse
import java.io.Closeable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/** One request that the app's HTTP interceptors see before it is sent and after it is answered. */
class InterceptableRequest(
    private val client: OkHttpClient,
    private val interceptors: List<HTTPInterceptor>,
    val request: InterceptableHTTPRequest,
) : Closeable {
    private var response: okhttp3.Response? = null

    suspend fun open(): HttpResponse {
        interceptors.forEach { it.onRequest(request) }
        val builder = okhttp3.Request.Builder().url(request.url)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val body = request.body?.toRequestBody() ?: if (request.method == "POST") ByteArray(0).toRequestBody() else null
        builder.method(request.method, body)
        val answer = withContext(Dispatchers.IO) { client.newCall(builder.build()).execute() }
        response = answer
        val headers = answer.headers.names().associateWith { answer.header(it).orEmpty() }
        val intercepted = InterceptableHTTPResponse(request, answer.request.url.toUrl(), answer.code, answer.message, headers)
        interceptors.forEach { it.onResponse(intercepted) }
        val sent = Request(request.url.toString()).apply {
            method = RequestMethod.entries.firstOrNull { it.name == request.method } ?: RequestMethod.POST
            this.headers = request.headers
            this.body = request.body
        }
        return HttpResponse(sent, intercepted.url.toString(), answer.code, answer.message, headers, null, answer.body?.byteStream())
    }

    override fun close() {
        response?.close()
        response = null
    }
}

// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.network.http

/** Lets the app see and change every HTTP request the player sends, and every response it gets. */
interface HTTPInterceptor {
    suspend fun onRequest(request: InterceptableHTTPRequest) {}
    suspend fun onResponse(response: InterceptableHTTPResponse) {}
}

class InterceptableHTTPRequest(
    var url: java.net.URL,
    var method: String,
    val headers: MutableMap<String, String>,
    var body: ByteArray?,
    val type: RequestType,
    val subType: RequestSubType,
)

class InterceptableHTTPResponse(
    val request: InterceptableHTTPRequest,
    val url: java.net.URL,
    val status: Int,
    val statusText: String,
    val headers: Map<String, String>,
)

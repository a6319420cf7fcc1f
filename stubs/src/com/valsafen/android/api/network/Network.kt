// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.network

import com.valsafen.android.api.network.http.HTTPInterceptor

/** The player's HTTP side: the app's interceptors see every request it sends. */
interface Network {
    fun addHTTPInterceptor(interceptor: HTTPInterceptor)
    fun removeHTTPInterceptor(interceptor: HTTPInterceptor)
}

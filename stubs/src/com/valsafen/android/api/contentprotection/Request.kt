// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

/** A licence or certificate request that an integration may rewrite before it is sent. */
class Request(var url: String) {
    var method: RequestMethod = RequestMethod.GET
    var headers: Map<String, String> = emptyMap()
    var body: ByteArray? = null
}

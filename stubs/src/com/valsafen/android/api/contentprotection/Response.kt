// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

/** The answer to a licence request. */
interface Response {
    val request: Request
    val url: String
    val status: Int
    val statusText: String
    val headers: Map<String, String>
    val body: ByteArray?
}

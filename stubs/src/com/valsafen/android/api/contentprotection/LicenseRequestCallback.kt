// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

interface LicenseRequestCallback {
    fun request(request: Request)
    fun respond(license: ByteArray)
    fun error(exception: Throwable)
}

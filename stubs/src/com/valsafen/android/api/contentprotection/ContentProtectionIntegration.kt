// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.contentprotection

/** A DRM vendor's hook into licence requests: it may rewrite a request or answer it itself. */
interface ContentProtectionIntegration {
    fun onLicenseRequest(request: Request, callback: LicenseRequestCallback) = callback.request(request)
    fun onLicenseResponse(response: Response, callback: LicenseResponseCallback) = callback.respond(response.body ?: ByteArray(0))
}

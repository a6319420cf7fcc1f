/*
 * Adapts the integration's license response hook to the function that awaitLicense expects, with
 * the response fixed at construction.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.ContentProtectionIntegration
import com.valsafen.android.api.contentprotection.LicenseResponseCallback
import com.valsafen.android.api.contentprotection.Response

internal class LicenseResponseLambda internal constructor(
    private val integration: ContentProtectionIntegration,
    private val response: Response,
) : Function1<LicenseResponseCallback, Unit> {
    /**
     * When awaitLicense passes the callback, the integration's answer resumes its suspended
     * coroutine.
     */
    override fun invoke(callback: LicenseResponseCallback) {
        integration.onLicenseResponse(response, callback)
    }
}

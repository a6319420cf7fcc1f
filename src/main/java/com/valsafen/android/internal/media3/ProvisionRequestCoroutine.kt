/*
 * Runs a provisioning round trip as a suspending function of a coroutine scope and leaves the
 * transport to the owner.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.contentprotection.Request
import com.valsafen.android.api.contentprotection.RequestMethod
import kotlinx.coroutines.CoroutineScope

// Posts to the given url as a certificate request and returns the response body.
internal class ProvisionRequestCoroutine internal constructor(
    private val url: String,
    private val owner: DrmLicenseCallback,
    private val keySystem: KeySystemId,
) : suspend (CoroutineScope) -> ByteArray {
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        // Only the url and the method are set here.
        val request = Request(url).apply { method = RequestMethod.POST }
        // The sub type is WIDEVINE_CERTIFICATE for Widevine and UNKNOWN for any other key system.
        val response = owner.performRequest(request, DrmHelpers.certificateSubType(keySystem))
        // A null body throws NullPointerException.
        return response.body!!
    }
}

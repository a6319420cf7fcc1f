package com.valsafen.android.internal.media3

import android.annotation.SuppressLint
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import com.google.common.collect.ImmutableMap
import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.contentprotection.LicenseRequestCallback
import com.valsafen.android.api.contentprotection.LicenseResponseCallback
import com.valsafen.android.api.contentprotection.RequestMethod
import com.valsafen.android.api.network.http.RequestSubType
import com.valsafen.android.api.source.drm.DRMConfiguration
import com.valsafen.android.api.source.drm.KeySystemConfiguration
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

/**
 * Helpers for DRM license handling: key system mapping, request sub types
 * and bridges from license callbacks to coroutines.
 */
@SuppressLint("UnsafeOptInUsageError", "WrongConstant")
internal object DrmHelpers {

    // Suspends until the integration answers through a LicenseResponseCallback.
    suspend fun awaitLicense(block: (LicenseResponseCallback) -> Unit): ByteArray {
        // The block runs on the calling thread. The integration may answer during the block or
        // later.
        return suspendCoroutine { continuation ->
            block(LicenseResponseContinuationCallback(continuation))
        }
    }

    // Suspends until the integration answers through a LicenseRequestCallback,
    // either with a (modified) request or directly with a license.
    suspend fun awaitLicenseRequest(block: (LicenseRequestCallback) -> Unit): Any {
        // Resumes with a RequestResult or a ResponseResult, so callers must check which one they
        // received.
        return suspendCoroutine { continuation ->
            block(LicenseRequestContinuationCallback(continuation))
        }
    }

    // Wraps an exception in a MediaDrmCallbackException without a real data spec.
    fun toDrmException(cause: Throwable): MediaDrmCallbackException {
        // Uri.EMPTY serves as both the requested and the final URI, since no real request exists.
        val uri = Uri.EMPTY
        // No response headers and 0 bytes loaded are reported.
        return MediaDrmCallbackException(DataSpec.Builder().setUri(uri).build(), uri, ImmutableMap.of(), 0L, cause)
    }

    /**
     * Only Widevine and PlayReady have a configuration slot. Any other key system yields null.
     */
    fun DRMConfiguration.keySystemConfigFor(keySystem: KeySystemId): KeySystemConfiguration? =
        when (keySystem) {
            KeySystemId.WIDEVINE -> widevine
            KeySystemId.PLAYREADY -> playready
            else -> null
        }

    /**
     * Any other UUID, such as C.CLEARKEY_UUID, maps to null.
     */
    fun keySystemIdForUuid(uuid: UUID): KeySystemId? =
        when (uuid) {
            C.WIDEVINE_UUID -> KeySystemId.WIDEVINE
            C.PLAYREADY_UUID -> KeySystemId.PLAYREADY
            else -> null
        }

    /**
     * Key systems other than Widevine and PlayReady are tagged UNKNOWN.
     */
    fun licenseSubType(keySystem: KeySystemId): RequestSubType =
        when (keySystem) {
            KeySystemId.WIDEVINE -> RequestSubType.WIDEVINE_LICENSE
            KeySystemId.PLAYREADY -> RequestSubType.PLAYREADY_LICENSE
            else -> RequestSubType.UNKNOWN
        }

    /**
     * Only Widevine has a certificate sub type. PlayReady falls back to UNKNOWN.
     */
    fun certificateSubType(keySystem: KeySystemId): RequestSubType =
        when (keySystem) {
            KeySystemId.WIDEVINE -> RequestSubType.WIDEVINE_CERTIFICATE
            else -> RequestSubType.UNKNOWN
        }

    // Numeric codes 1/2/3 for GET/POST/HEAD; any other method counts as POST.
    fun httpMethodCode(method: RequestMethod): Int =
        when (method) {
            RequestMethod.GET -> 0x1
            RequestMethod.POST -> 0x2
            RequestMethod.HEAD -> 0x3
            else -> 0x2
        }
}

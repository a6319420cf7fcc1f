/*
 * Wraps the license fetch for one key system and key request as a suspending function of a
 * coroutine scope, so it can run as a coroutine.
 */
package com.valsafen.android.internal.media3

import android.annotation.SuppressLint
import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.valsafen.android.api.contentprotection.KeySystemId
import kotlinx.coroutines.CoroutineScope

// Fetches the license for a key request through the owning callback.
@SuppressLint("UnsafeOptInUsageError")
internal class LicenseKeyRequestCoroutine internal constructor(
    private val owner: DrmLicenseCallback,
    private val keySystem: KeySystemId,
    private val keyRequest: ExoMediaDrm.KeyRequest,
) : suspend (CoroutineScope) -> ByteArray {
    /**
     * Any exception thrown by fetchLicense propagates to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ByteArray {
        return owner.fetchLicense(keySystem, keyRequest)
    }
}

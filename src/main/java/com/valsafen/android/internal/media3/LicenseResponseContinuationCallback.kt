/*
 * Resumes the coroutine suspended in awaitLicense with the license bytes or an exception.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.LicenseResponseCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LicenseResponseContinuationCallback internal constructor(
    private val continuation: Continuation<ByteArray>,
) : LicenseResponseCallback {
    /**
     * The exception is rethrown at the suspension point, and only one of error or respond may be
     * called.
     */
    override fun error(exception: Throwable) {
        continuation.resumeWithException(exception)
    }

    override fun respond(license: ByteArray) {
        continuation.resume(license)
    }
}

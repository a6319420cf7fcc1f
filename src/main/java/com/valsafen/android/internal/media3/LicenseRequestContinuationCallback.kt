/*
 * Turns the three answers of a license request callback into the resumption of one suspended
 * coroutine.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.LicenseRequestCallback
import com.valsafen.android.api.contentprotection.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Only one answer may arrive, because with suspendCoroutine a second resume throws
 * IllegalStateException.
 */
internal class LicenseRequestContinuationCallback internal constructor(
    private val continuation: Continuation<Any>,
) : LicenseRequestCallback {
    override fun error(exception: Throwable) {
        continuation.resumeWithException(exception)
    }

    /**
     * The result is wrapped in RequestResult so the caller can tell it apart from a license by its
     * type.
     */
    override fun request(request: Request) {
        continuation.resume(RequestResult(request))
    }

    /**
     * ResponseResult means the integration supplied the license directly.
     */
    override fun respond(license: ByteArray) {
        continuation.resume(ResponseResult(license))
    }
}

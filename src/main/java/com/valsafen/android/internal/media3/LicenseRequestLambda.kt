/*
 * Adapts the integration's license request hook to the callback-taking function that
 * awaitLicenseRequest expects.
 */
package com.valsafen.android.internal.media3

import com.valsafen.android.api.contentprotection.ContentProtectionIntegration
import com.valsafen.android.api.contentprotection.LicenseRequestCallback
import com.valsafen.android.api.contentprotection.Request
import kotlin.jvm.internal.Ref

/**
 * requestRef is read only when this is invoked, so whatever request is stored in it at that moment
 * is passed on.
 */
internal class LicenseRequestLambda internal constructor(
    private val integration: ContentProtectionIntegration,
    private val requestRef: Ref.ObjectRef<*>,
) : Function1<LicenseRequestCallback, Unit> {
    /**
     * The cast fails unless the reference then holds a non-null Request.
     */
    override fun invoke(callback: LicenseRequestCallback) {
        integration.onLicenseRequest(requestRef.element as Request, callback)
    }
}

// Stand-in for the player SDK's missing internals (com.valsafen.android.internal, not served): only the members that
// the in-tree SDK files call.
package com.valsafen.android.internal.contentprotection

import com.valsafen.android.api.contentprotection.ContentProtectionIntegration
import com.valsafen.android.api.contentprotection.KeySystemId
import com.valsafen.android.api.source.drm.DRMConfiguration

/** Builds the registered integration for an integration id; with none registered, licences go out as they are. */
class ContentProtectionIntegrationProvider(
    private val factories: Map<String, (KeySystemId, DRMConfiguration) -> ContentProtectionIntegration?> = emptyMap(),
) {
    fun buildContentProtectionIntegration(
        integrationId: String,
        keySystemId: KeySystemId,
        drm: DRMConfiguration,
    ): ContentProtectionIntegration? = factories[integrationId]?.invoke(keySystemId, drm)
}

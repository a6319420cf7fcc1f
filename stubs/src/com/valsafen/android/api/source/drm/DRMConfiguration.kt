// Stand-in for the player SDK (com.valsafen.android.api, not served): only the members that the app and the SDK's in-tree internals call.
package com.valsafen.android.api.source.drm

/** Which integration handles licences; CUSTOM names its own in customIntegrationId. */
enum class DRMIntegrationId(val integrationId: String) { NONE("none"), CUSTOM("custom") }

class KeySystemConfiguration(
    val licenseAcquisitionURL: String,
    val headers: Map<String, String>? = null,
    val queryParameters: Map<String, String>? = null,
)

class DRMConfiguration(
    val integration: DRMIntegrationId = DRMIntegrationId.NONE,
    val customIntegrationId: String? = null,
    val widevine: KeySystemConfiguration? = null,
    val playready: KeySystemConfiguration? = null,
    val clearkey: KeySystemConfiguration? = null,
)

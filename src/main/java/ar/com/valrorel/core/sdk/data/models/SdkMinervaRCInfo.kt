package ar.com.valrorel.core.sdk.data.models

import kotlinx.serialization.Serializable

/**
 * Where the middleware is: one URL per platform, and the platform to use. When
 * cacheDefaultPlatform is set, the platform that last answered is kept for the next start.
 */
@Serializable
data class SdkMinervaRCInfo(
    val operator: String,
    val urlM10: String,
    val urlM11: String,
    val platform: SDKPlatform,
    val cacheDefaultPlatform: Boolean,
)

package ar.com.valrorel.core.sdk.data.models

import kotlinx.serialization.Serializable

/**
 * The device as the middleware knows it. clientCasId is the id that the conditional-access client
 * reports for this device; unless it is given, it is the device id.
 */
@Serializable
data class SdkDevice(
    val deviceId: String,
    val macAddress: String,
    val hashAmac: String,
    val networkType: String,
    val drm: String,
    val neuvToken: String,
    val deviceType: String,
    val androidVersion: String,
    val model: String,
    val make: String,
    val productNumber: String,
    val deviceName: String,
    val serialNumber: String,
    val clientVersion: String,
    val fourCharCode: String,
    val clientCasId: String = deviceId,
)

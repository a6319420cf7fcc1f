package ar.com.valrorel.core.login.domain.models

import kotlinx.serialization.Serializable

/**
 * A login with credentials: e-mail or account number with its password, or the idToken of a
 * validated OTP code (with the flow id chosen when the token holds several), plus the device.
 */
@Serializable
data class LoginRequest(
    val emailOrNumber: String,
    val password: String,
    val idToken: String,
    val androidId: String,
    val deviceModel: String,
    val devicePlatform: String,
    val deviceType: String,
    val deviceName: String,
    val serialNumber: String,
    val uuid: String,
    val macAddress: String,
    val brand: String,
    val deviceOsVersion: String,
    val appVersion: String,
    val casId: String,
    val firmwareVersion: String,
    val playerType: String,
    val flowId: String,
)

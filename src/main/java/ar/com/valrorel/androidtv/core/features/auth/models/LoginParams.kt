/*
 * Login request payload where only accountId is required; any omitted deviceType is computed by
 * getDeviceType() at each construction.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import ar.com.valrorel.androidtv.base.utils.getDeviceType
import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import com.google.gson.annotations.SerializedName

data class LoginParams(
    val accountId: Any,
    val password:String = "",
    val deviceModel: String = "",
    val deviceName: String = "",
    val deviceType: DeviceType = getDeviceType(),
    val devicePlatform: String = "",
    val version: String = "",
    val clientCasId: String = "",
    val macAddress: String = "",
    val uuid: String = "",
    @SerializedName("deviceOs") val deviceOs: String = "AndroidTV",
    @SerializedName("deviceOsVersion") val deviceOsVersion: String = "3.103.3",
    val serialNumber: String = "",
    val otpCredentials: String = ""
)

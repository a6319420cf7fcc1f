/*
 * Carries a device's app, hardware, operating system and network details as fourteen fields, and
 * each Gson serialized name matches its property name, so the JSON keys equal the Kotlin names.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import ar.com.valrorel.androidtv.core.features.prm.models.DeviceType
import com.google.gson.annotations.SerializedName

/**
 * Only deviceType has a default (DeviceType.STB), so Kotlin callers must pass every other field.
 * Gson can build this class without calling its constructor, so a missing key may leave a String
 * or deviceType field null.
 */
data class DeviceInfo(
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("casId") val casId: String,
    @SerializedName("deviceBrand") val deviceBrand: String,
    @SerializedName("deviceModel") val deviceModel: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("deviceOs") val deviceOs: String,
    @SerializedName("deviceOsVersion") val deviceOsVersion: String,
    @SerializedName("deviceType") val deviceType: DeviceType = DeviceType.STB,
    @SerializedName("firmwareVersion") val firmwareVersion: String,
    @SerializedName("ipAddress") val ipAddress: String,
    @SerializedName("mac") val mac: String,
    @SerializedName("networkType") val networkType: String,
    @SerializedName("playerType") val playerType: String,
    @SerializedName("serialNumber") val serialNumber: String
)

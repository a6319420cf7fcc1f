/*
 * Describes this device for registration: brand and model default to the running device's Build
 * values, type to getDeviceType(), network to BROADBAND, platform to null.
 */
package ar.com.valrorel.androidtv.core.features.prm.models

import android.os.Build
import ar.com.valrorel.androidtv.base.utils.getDeviceType

data class RegisterModel(
    val deviceBrand: String = Build.BRAND,
    val deviceModel: String = Build.MODEL,
    val deviceType: DeviceType = getDeviceType(),
    val networkType: NetworkType = NetworkType.BROADBAND,
    val playerType: String = "ENTONE",
    val deviceOs: String = "AndroidTV_FF",
    val platform: String? = null
)

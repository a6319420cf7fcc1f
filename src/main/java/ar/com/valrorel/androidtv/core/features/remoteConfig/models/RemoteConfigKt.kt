@file:JvmName("RemoteConfigKt")

package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import ar.com.valrorel.core.sdk.data.models.SDKPlatform
import ar.com.valrorel.core.sdk.data.models.SdkMinervaRCInfo

fun RemoteConfig.SdkMinerva.toSdkMinervaRCInfo(): SdkMinervaRCInfo {
    // SDKPlatform.valueOf throws IllegalArgumentException unless defaultPlatform exactly matches
    // an enum constant name.
    return SdkMinervaRCInfo(
        this.operator,
        this.urlM10,
        this.urlM11,
        SDKPlatform.valueOf(this.defaultPlatform),
        this.cacheDefaultPlatform
    )
}

/*
 * Request body sent as JSON under the keys deviceInfo and identifier, both required.
 */
package ar.com.valrorel.androidtv.core.features.auth.models

import com.google.gson.annotations.SerializedName

data class LoginParamSTB(
    @SerializedName("deviceInfo") val deviceInfo : DeviceInfo,
    @SerializedName("identifier") val identifier : String
)

package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields default to false or an empty list, so an absent key decodes as disabled; OtpLogin reads
 * its flag from "isEnable".
 */
@Serializable
class RemoteConfigEntity {

    // region OtpLogin
    @Serializable
    data class OtpLogin(
        @SerialName("isEnable")
        val enable: Boolean = false
    )
    // endregion

    @Serializable
    data class LoginSdk(
        val isEnable: Boolean = false,
    )

    // region LogDrmFailFull
    @Serializable
    data class LogDrmFailFull(
        val enable: Boolean = false,
    )
    // endregion

    // region PackFutbol
    @Serializable
    data class PackFutbol(
        val channels: ArrayList<Int>? = arrayListOf()
    )
    // endregion
}

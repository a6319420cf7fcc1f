package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let payloads without these keys still decode.
 */
@Serializable
data class RemoteConfigEntity(
    private var id: Int = 0,
    private var subscriptions: Subscriptions? = null

) {



    @Serializable
    data class StripeItemApp(
        val id: String = "",
        val deeplink: String = "",
        val packageName: String = "",
    )

    @Serializable
    data class Subscriptions(
        val isEnable: Boolean = false,
    )

    /**
     * Reads the JSON key "isEnable" into enable; a missing key leaves it false.
     */
    @Serializable
    data class UserPasswordLogin(
        @SerialName("isEnable")
        val enable: Boolean = false,
    )

}

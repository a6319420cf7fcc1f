package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when either key is missing.
 */
@Serializable
data class RemoteConfigEntity(
    @SerialName("subscriptions")
    var subscriptions: Subscriptions = Subscriptions(),

    @SerialName("accionesZapping")
    val accionesZapping: AccionesZapping = AccionesZapping(),
) {
    /**
     * A missing isEnable decodes as false.
     */
    @Serializable
    data class AccionesZapping(
        val isEnable: Boolean = false,
    )
}

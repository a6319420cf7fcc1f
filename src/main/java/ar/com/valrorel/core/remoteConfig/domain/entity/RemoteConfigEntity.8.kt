package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.Serializable

@Serializable
class RemoteConfigEntity {
    /**
     * Missing isEnable decodes as false, so the feature stays off.
     */
    @Serializable
    data class RefreshMyList(
        val isEnable: Boolean = false
    )

    @Serializable
    data class RefreshStripe(
        val isEnable: Boolean = false
    )

    /**
     * Missing keys decode as empty strings.
     */
    @Serializable
    data class SimultaneityError(
        val title: String = "",
        val subtitle: String = "",
        val cta: String = ""
    )
}

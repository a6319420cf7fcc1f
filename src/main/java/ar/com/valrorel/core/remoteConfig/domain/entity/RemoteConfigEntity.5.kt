package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RemoteConfigEntity {
    var id: Int = 0

    /**
     * An empty companion lets extensions be called on the class name.
     */
    companion object {}

    /**
     * Every field has a default, so missing keys decode as empty or disabled instead of failing.
     */
    @Serializable
    data class Banner(
        @SerialName("description")
        val description: String = "",
        @SerialName("id")
        val id: Int = 0,
        @SerialName("img")
        val img: String = "",
        @SerialName("isEnabled")
        val isEnabled: Boolean = false,
        @SerialName("navigationAction")
        val navigationAction: String = "",
        @SerialName("type")
        val type: String = ""
    ) {
        companion object {}
    }

    /**
     * Reads the JSON key "isEnable" into `enable`, so renaming either side breaks decoding.
     */
    @Serializable
    data class AccountActivate(@SerialName("isEnable") val enable: Boolean = false) {
        companion object {}
    }

    @Serializable
    data class AudioAndSubs(@SerialName("isEnable") val isEnable: Boolean = false) {
        companion object {}
    }
}

package ar.com.valrorel.core.remoteconfig.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RemoteConfigEntity {

    // Each nested entity wraps a single feature toggle read from the "isEnable" key.
    @Serializable
    data class EasyLogin(@SerialName("isEnable") val enable: Boolean = false)

    @Serializable
    data class EasyLoginDebugMode(@SerialName("isEnable") val enable: Boolean = false)

    /**
     * The property name itself is the JSON key, so renaming it breaks decoding; absent keys decode
     * as false.
     */
    @Serializable
    data class ContinueWatching(val isEnable: Boolean = false)

    @Serializable
    data class GroupBySeries(val isEnable: Boolean = false)
}

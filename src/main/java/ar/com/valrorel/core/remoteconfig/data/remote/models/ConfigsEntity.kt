/*
 * Serializable config entry with a name and visibility flag; both nullable, and fields missing
 * from input take their defaults.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfigsEntity(
    var name: String? = "",
    var visibility: Boolean? = false
)

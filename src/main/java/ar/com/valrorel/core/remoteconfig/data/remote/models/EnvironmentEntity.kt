/*
 * Describes an environment's base URLs and paths decoded by kotlinx.serialization, each property
 * bound to a snake_case JSON key.
 */
package ar.com.valrorel.core.remoteconfig.data.remote.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to an empty string, so a payload missing a key still decodes.
 */
@Serializable
data class EnvironmentEntity(
    @SerialName("api_path") val apiPath: String = "",
    @SerialName("base_url") val baseUrl: String = "",
    @SerialName("cast_host_url") val castHostUrl: String = "",
    @SerialName("cast_id") val castId: String = "",
    @SerialName("config_path") val configPath: String = "",
    @SerialName("devices_path") val devicesPath: String = "",
    @SerialName("events_path") val eventsPath: String = "",
    @SerialName("geo_path") val geoPath: String = "",
    @SerialName("prm_path") val prmPath: String = ""
)

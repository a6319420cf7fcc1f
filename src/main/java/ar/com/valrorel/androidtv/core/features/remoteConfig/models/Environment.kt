/*
 * Holds a base URL, cast host and id, and several API path strings. Gson's SerializedName maps
 * each field to a snake_case JSON key, and each field defaults to an empty string.
 */
package ar.com.valrorel.androidtv.core.features.remoteConfig.models

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin properties are camelCase while the JSON keys stay snake_case; for example the key
 * base_url fills baseUrl.
 */
data class Environment(
    @SerializedName("api_path")
    val apiPath: String = "",
    @SerializedName("base_url")
    val baseUrl: String = "",
    @SerializedName("cast_host_url")
    val castHostUrl: String = "",
    @SerializedName("cast_id")
    val castId: String = "",
    @SerializedName("config_path")
    val configPath: String = "",
    @SerializedName("devices_path")
    val devicesPath: String = "",
    @SerializedName("events_path")
    val eventsPath: String = "",
    @SerializedName("geo_path")
    val geoPath: String = "",
    @SerializedName("prm_path")
    val prmPath: String = "",
)

/*
 * Holds an environment's endpoint settings for Gson; each SerializedName maps a snake_case JSON
 * key to a camelCase property.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON stay empty strings.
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
    @SerializedName("events_path")
    val eventsPath: String = "",
    @SerializedName("geo_path")
    val geoPath: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("prm_path")
    val prmPath: String = ""
)

/*
 * Wraps Config under the top-level JSON key "config", defaulting to an empty Config.
 */
package ar.com.valrorel.androidtv.core.utils.models.config

import com.google.gson.annotations.SerializedName

data class ConfigModel(
    @SerializedName("config") val config: Config = Config()
)

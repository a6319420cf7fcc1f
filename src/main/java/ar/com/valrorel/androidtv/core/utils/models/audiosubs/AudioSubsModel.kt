/*
 * Describes one audio and subtitle option read from JSON by Gson. Its fields are mutable, and it
 * holds a list of Channel entries that carry the same stream keys.
 */
package ar.com.valrorel.androidtv.core.utils.models.audiosubs

import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only where a parameter has one. id and subtitle have none, so every construction
 * in Kotlin must pass both.
 */
data class AudioSubsModel(
    @SerializedName("bandWidth")
    var bandWidth: String = "",
    @SerializedName("channels")
    var channels: List<Channel> = listOf(),
    @SerializedName("defaultAudio")
    var defaultAudio: Boolean = true,
    @SerializedName("defaultVideo")
    var defaultVideo: Boolean = true,
    @SerializedName("id")
    var id: String,
    @SerializedName("primaryAudio")
    var primaryAudio: String = "es",
    @SerializedName("representationId")
    var representationId: String = "",
    @SerializedName("resolution")
    var resolution: String = "",
    @SerializedName("subtitle")
    var subtitle: Subtitle
)

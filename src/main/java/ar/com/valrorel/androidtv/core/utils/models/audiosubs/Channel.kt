/*
 * Describes one channel inside AudioSubsModel. Its Gson keys match that class, except that
 * idChannel takes the place of id.
 */
package ar.com.valrorel.androidtv.core.utils.models.audiosubs

import com.google.gson.annotations.SerializedName

/**
 * Fields are read-only and have no defaults, so each one must be given when a Channel is built in
 * Kotlin.
 */
data class Channel(
    @SerializedName("bandWidth")
    val bandWidth: String,
    @SerializedName("defaultAudio")
    val defaultAudio: Boolean,
    @SerializedName("defaultVideo")
    val defaultVideo: Boolean,
    @SerializedName("idChannel")
    val idChannel: String,
    @SerializedName("primaryAudio")
    val primaryAudio: String,
    @SerializedName("representationId")
    val representationId: String,
    @SerializedName("resolution")
    val resolution: String,
    @SerializedName("subtitle")
    val subtitle: Subtitle
)

package ar.com.valrorel.core.content.domain.models.contentSlot

import kotlinx.serialization.Serializable

/** A live channel; id is the channel id. */
@Serializable
data class Channel(
    val id: String = "",
    val uri: String = "",
    val title: String = "",
    val type: String = "",
    val contentType: String = "",
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val imageUrl: String = "",
    val number: Int = 0,
) : ISlot

package ar.com.valrorel.core.content.domain.models.contentSlot

import kotlinx.serialization.Serializable

/** A programme of a channel; its times are epoch ms. */
@Serializable
data class LiveTv(
    val id: String = "",
    val uri: String = "",
    val title: String = "",
    val type: String = "",
    val contentType: String = "",
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val imageUrl: String = "",
    val description: String = "",
    val reducedDescription: String = "",
    val genres: List<String> = emptyList(),
    val channelId: String = "",
    val startDateTime: Long = 0L,
    val endDateTime: Long = 0L,
    val duration: Int = 0,
    val runtime: Int = 0,
    val bookmarkPosition: Int = 0,
    val price: Float = 0f,
    val purchased: Boolean = false,
    val resourceId: String = "",
) : ISlot

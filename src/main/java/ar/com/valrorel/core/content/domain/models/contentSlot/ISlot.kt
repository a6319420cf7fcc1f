package ar.com.valrorel.core.content.domain.models.contentSlot

/** One poster of a stripe: a film, an episode, a programme, a channel, a radio or a stripe item. */
interface ISlot

/** Parental rating of a slot. */
@kotlinx.serialization.Serializable
data class ParentalLevel(
    val restricted: Boolean = false,
    val rating: String = "",
    val ratingId: Int = 0,
    val ratingType: String = "",
)

/** An image of a slot, as prefix and suffix of its url. */
@kotlinx.serialization.Serializable
data class SlotImage(
    val urlPrefix: String = "",
    val urlSuffix: String = "",
    val usage: String = "",
    val format: String = "",
    val imageSource: String = "",
)

package ar.com.valrorel.core.content.domain.models.contentSlot

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.serialization.Serializable

/** An episode of a series (on a continue-watching stripe, the series is seriesId/seriesUri). */
@Serializable
data class Series(
    val id: String = "",
    val uri: String = "",
    val title: String = "",
    val type: String = "",
    val contentType: String = "",
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val imageUrl: String = "",
    val images: List<SlotImage>? = null,
    val description: String = "",
    val reducedDescription: String = "",
    val runtime: Int = 0,
    val bookmarkPosition: Int = 0,
    val endCreditsDuration: Int = 0,
    val price: Float = 0f,
    val purchased: Boolean = false,
    val resourceId: String = "",
    val seriesId: String = "",
    val seriesUri: String = "",
    val seriesTitle: String = "",
    val seasonId: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val episodeTitle: String = "",
    val episodeJumpPoints: List<ContentModelLegacy.JumpPoints> = emptyList(),
) : ISlot

package ar.com.valrorel.core.content.domain.models.contentSlot

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import kotlinx.serialization.Serializable

/** A film. */
@Serializable
data class Movie(
    val id: String = "",
    val uri: String = "",
    val title: String = "",
    val type: String = "",
    val contentType: String = "",
    val parentalLevel: ParentalLevel = ParentalLevel(),
    val imageUrl: String = "",
    val images: List<SlotImage> = emptyList(),
    val description: String = "",
    val reducedDescription: String = "",
    val runtime: Int = 0,
    val bookmarkPosition: Int = 0,
    val endCreditsDuration: Int = 0,
    val price: Float = 0f,
    val purchased: Boolean = false,
    val resourceId: String = "",
    val pack: String = "",
    val movieJumpPoints: List<ContentModelLegacy.JumpPoints> = emptyList(),
) : ISlot

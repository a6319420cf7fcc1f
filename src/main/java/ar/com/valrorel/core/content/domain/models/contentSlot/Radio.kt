package ar.com.valrorel.core.content.domain.models.contentSlot

import kotlinx.serialization.Serializable

/** A radio station: uri is its audio stream. */
@Serializable
data class Radio(
    val contentId: String = "",
    val uri: String = "",
    val title: String = "",
    val contentType: String = "",
    val imageUrl: String = "",
) : ISlot

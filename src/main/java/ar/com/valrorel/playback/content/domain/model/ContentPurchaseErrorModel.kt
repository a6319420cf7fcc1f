package ar.com.valrorel.playback.content.domain.model

import kotlinx.serialization.Serializable

/** The error body of a refused purchase. */
@Serializable
data class ContentPurchaseErrorModel(
    val statusCode: Int = 0,
    val error: String = "",
    val message: String = "",
)

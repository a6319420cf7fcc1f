package ar.com.valrorel.playback.content.domain.entity

/** The body of content/purchase. */
data class PurchaseParams(
    val id: String,
    val type: String,
    val price: Float,
)

package ar.com.valrorel.core.content.domain.models.contentLegacy

/** The last content source asked for: its id and its type, kept by the StoreMediator. */
data class ContentSourceSentData(
    val id: String = "",
    val source: String = "",
)

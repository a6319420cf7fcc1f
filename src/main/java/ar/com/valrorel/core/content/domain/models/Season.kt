package ar.com.valrorel.core.content.domain.models

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/** One season and its episodes. */
data class Season(
    val id: String = "",
    val title: String = "",
    val seasonNumber: Int = 0,
    val episodes: List<ContentModelLegacy> = emptyList(),
)

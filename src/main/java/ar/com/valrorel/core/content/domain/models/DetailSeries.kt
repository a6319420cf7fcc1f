package ar.com.valrorel.core.content.domain.models

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy

/**
 * A series as content/series answers it: the season asked for with its episodes (episodes), and
 * every season of the series (seasons).
 */
data class DetailSeries(
    val episodes: Group = Group(),
    val seasons: Group = Group(),
) {
    data class Group(
        val parent: ContentModelLegacy = ContentModelLegacy(),
        val items: List<ContentModelLegacy> = emptyList(),
    )
}

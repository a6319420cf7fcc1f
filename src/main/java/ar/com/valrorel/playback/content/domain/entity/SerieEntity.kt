package ar.com.valrorel.playback.content.domain.entity

import ar.com.valrorel.playback.content.torefactor.ContentModel
import kotlinx.serialization.Serializable

/**
 * A series as content/series answers it: the seasons (their parent is the series) and the
 * episodes of the season to watch (their parent is that season).
 */
@Serializable
data class SerieEntity(
    val episode: ContentModel = ContentModel(),
    val seasons: Episodes = Episodes(),
    val episodes: Episodes = Episodes(),
) {
    @Serializable
    data class Episodes(
        val parent: ContentModel = ContentModel(),
        val items: List<ContentModel> = emptyList(),
    )
}

/** A season as content/season answers it: the season (parent) and its episodes. */
data class SeasonEntity(
    val episodes: SerieEntity.Episodes = SerieEntity.Episodes(),
)

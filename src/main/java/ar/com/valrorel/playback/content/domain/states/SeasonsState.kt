package ar.com.valrorel.playback.content.domain.states

import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season

/** The seasons of a series as first loaded, with the episodes of the selected one. */
data class SeasonsState(
    val seasonsItems: List<SeasonItem>,
    val episodes: List<Episode>,
) {
    data class SeasonItem(val season: Season, val isSelected: Boolean, val episodesLoaded: Boolean)
}

package ar.com.valrorel.playback.content.domain.states

import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season

/** The cast episodes screen: the season tabs and the episode rows of the selected season. */
data class EpisodesState(
    val seasonsItems: List<SeasonItem>,
    val episodesItems: List<EpisodeItem>,
) {
    /** Selects the clicked season (kept with the episodes it loaded) and lists its episodes. */
    fun onSeasonItemClicked(seasonItem: SeasonItem): EpisodesState = EpisodesState(
        seasonsItems.map {
            if (it.isSameAs(seasonItem)) seasonItem.copy(isSelected = true) else it.copy(isSelected = false)
        },
        seasonItem.season.episodes.map { EpisodeItem.create(it) },
    )

    /** Opens or closes the description of the clicked episode row. */
    fun onEpisodeExpandClicked(episodeItem: EpisodeItem): EpisodesState = copy(
        episodesItems = episodesItems.map {
            if (it.isTheSameAs(episodeItem)) it.copy(isExpanded = !it.isExpanded) else it
        }
    )

    /** Marks the episode purchased, so a later play does not purchase it again. */
    fun onEpisodePurchased(episodeItem: EpisodeItem) {
        episodesItems.filter { it.isTheSameAs(episodeItem) }.forEach { it.episode.purchased = true }
    }

    data class SeasonItem(val season: Season, val isSelected: Boolean, val episodesLoaded: Boolean) {
        fun isSameAs(other: SeasonItem) = season.id == other.season.id
        fun isContentTheSameAs(other: SeasonItem) = this == other
    }

    data class EpisodeItem(val episode: Episode, val isExpanded: Boolean) {
        fun isTheSameAs(other: EpisodeItem) = episode.isTheSameAs(other.episode)
        fun areContentsTheSameAs(other: EpisodeItem) = this == other

        companion object {
            fun create(episode: Episode) = EpisodeItem(episode, false)
        }
    }
}

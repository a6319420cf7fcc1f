/*
 * Finds the episodes before and after a given one. It looks inside the episode's own season first
 * and, at a season edge, in the neighbouring season. The series' season list from getEpisodes
 * supplies the neighbouring season's id, and getSeasonEpisodes loads its episodes. Failed lookups
 * become empty lists, so a missing neighbour comes back as null.
 */
package ar.com.valrorel.playback.content.domain.usecase

import ar.com.valrorel.playback.content.domain.ContentRepository
import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season
import ar.com.valrorel.playback.content.domain.utils.NetResult

class GetAdjacentEpisodeUseCase(
    private val contentRepository: ContentRepository
) {
    suspend operator fun invoke(
        seriesId: String,
        seasonId: String,
        episodeNumber: Int,
        seasonNumber: Int
    ): Pair<Episode?, Episode?> {
        val currentSeason = getSeasonEpisodes(seasonId)
        // This is -1 when the episode number is absent, including when the season failed to load.
        val index = currentSeason.indexOfFirst { it.episodeNumber == episodeNumber}
        val previous = getPreviousEpisode(currentSeason, index, seriesId, seasonNumber)
        val next = getNextEpisode(currentSeason, index, seriesId, seasonNumber)
        return Pair(previous, next)
    }

    private suspend fun getPreviousEpisode(currentSeason: List<Episode>, currentIndex: Int, seriesId: String, seasonNumber: Int): Episode? {
        // Index 0 and index -1 both give null here, so an unknown episode also falls back to the
        // previous season.
        return currentSeason.getOrNull(currentIndex - 1) ?: run {
            val allEpisodes = getEpisodes(seriesId)
            // For example, from season 3's first episode this returns the last episode of the
            // season numbered 2.
            return allEpisodes.firstOrNull { it.seasonNumber == seasonNumber - 1 }?.id?.let { getSeasonEpisodes(it) }?.lastOrNull()
        }
    }

    private suspend fun getNextEpisode(currentSeason: List<Episode>, currentIndex: Int, seriesId: String, seasonNumber: Int): Episode? {
        // An episode not found in the current season must not fall back to its first episode
        return (if (currentIndex != -1) currentSeason.getOrNull(currentIndex + 1) else null) ?: run {
            val allEpisodes = getEpisodes(seriesId)
            // For example, after season 2's last episode this returns the first episode of the
            // season numbered 3.
            return allEpisodes.firstOrNull { it.seasonNumber == seasonNumber + 1 }?.id?.let { getSeasonEpisodes(it) }?.firstOrNull()
        }
    }

    private suspend fun getEpisodes(id: String): List<Season> {
        return when (val result = contentRepository.getEpisodes(id)){
            is NetResult.Error, is NetResult.ErrorException ->  emptyList()
            is NetResult.Success -> {
                // Only the season matching the response's episodes parent gets its episodes; the
                // others get an empty list and mainly supply their id and number.
                result.data.seasons.items.map { season ->
                    if ( season.id == result.data.episodes.parent.id ){
                        Season.create(result.data.episodes.parent, result.data.episodes.items.map { episode ->
                            episode.let { Episode.create(it) }
                        })
                    } else
                        Season.create(season, emptyList())
                }
            }
        }
    }

    private suspend fun getSeasonEpisodes(seasonId: String): List<Episode> {
        return contentRepository.getSeasonEpisodes(seasonId).fold(
            { season ->
                season.episodes.items.map {
                    // Each episode takes the parent season's images in place of its own.
                    Episode.create(it.copy( images = season.episodes.parent.images)) }
            },
            {
                // Any failure folds into an empty list, which callers treat as no neighbour.
                emptyList()
            }
        )
    }
}

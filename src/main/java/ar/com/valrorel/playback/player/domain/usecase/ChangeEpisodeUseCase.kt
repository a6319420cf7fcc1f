/*
 * Works out the episodes before and after the one being played and plays either on request.
 * loadContent fetches the series' seasons on a background job, caching them by series id, then
 * fills the two state flows with the neighbours. invoke and hasNextEpisode only read those flows
 * and never wait for the job. So the neighbours are empty until a load finishes for the current
 * content.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.content.domain.models.CurrentContent
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.entity.Episode
import ar.com.valrorel.playback.content.domain.entity.Season
import ar.com.valrorel.playback.episodes.episodes.domain.IEpisodeAndSeasonRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChangeEpisodeUseCase(
    private val iEpisodeAndSeasonRepository: IEpisodeAndSeasonRepository
) {

    /**
     * Series id paired with its seasons, starting with an empty id. The seasons are fetched again
     * only when the id changes.
     */
    private var seasons: Pair<String, List<Season>> = Pair("", emptyList())

    /**
     * This placeholder means "no neighbour". An episode counts as present only when both
     * resourceId and contentType are non-empty.
     */
    private val prevEpisode: MutableStateFlow<Episode> = MutableStateFlow(
        Episode.create(
            ContentModelLegacy()
        )
    )

    private val nextEpisode: MutableStateFlow<Episode> = MutableStateFlow(
        Episode.create(
            ContentModelLegacy()
        )
    )

    fun  loadContent(currentContent: CurrentContent) {
        // The caller returns at once, before any neighbour is found.
        CoroutineScope(Dispatchers.IO).launch {
            // The repositories turn a failed request into an empty list, so a failure aborts or
            // finds no neighbour below; the previous content's neighbours must not survive that.
            nextEpisode.value = Episode.create(ContentModelLegacy())
            prevEpisode.value = Episode.create(ContentModelLegacy())
            try {
                val serieId = currentContent.content.seriesId
                // Episodes of the same series reuse the cached season list, so getEpisodes is
                // called only on the first load or after a series change.
                if (seasons.first != serieId) {
                    seasons = Pair(
                        serieId,
                        iEpisodeAndSeasonRepository.getEpisodes(
                            currentContent.content.seriesId,
                            currentContent.content.seriesUri
                        ).first().ifEmpty {
                            // An empty result aborts the whole load, so the cache keeps its
                            // earlier value and both neighbours stay empty.
                            return@launch
                        }
                    )
                }

                // Obtenemos la temporada actual en base al id
                val currentSeason = iEpisodeAndSeasonRepository.getSeasonEpisodes(
                    currentContent.content.seasonId,
                    ""
                ).first()

                // indexOfFirst gives -1 when no episode number matches, which makes changeEpisode
                // skip the current season and look straight in the adjacent one.
                val currentIndex =
                    currentSeason.indexOfFirst { it.episodeNumber == currentContent.content.episodeNumber }
                    // A null result leaves that neighbour empty.
                    changeEpisode(currentSeason,currentIndex, currentContent.content.seasonNumber, ChangeEpisode.NEXT.index)
                        ?.let { nextEpisode.value = it }
                    changeEpisode(currentSeason,currentIndex, currentContent.content.seasonNumber, ChangeEpisode.PREVIOUS.index)
                        ?.let { prevEpisode.value = it }
                } catch (e: Exception) {
                    // Any exception is only printed, so both neighbours keep the empty values set
                    // at the start.
                    println("Error in request season $e")
                }
        }
    }

    /**
     * Reads whichever neighbour is stored now. If the load has not finished, the placeholder makes
     * this return without calling setNewContent.
     */
    suspend operator fun invoke(change: ChangeEpisode, setNewContent: (ContentModelLegacy) -> Unit) {
        when (change) {
                ChangeEpisode.NEXT -> loadContent(nextEpisode.value, setNewContent)
                ChangeEpisode.PREVIOUS -> loadContent(prevEpisode.value, setNewContent)
            }
    }

    private fun loadContent(episode: Episode, setNewContent: (ContentModelLegacy) -> Unit) {
        // Same emptiness test as hasNextEpisode, so the callback fires only when that check would
        // be true.
        if (episode.resourceId.isEmpty() || episode.contentType.isEmpty()) return
        setNewContent(Episode.toContentModelLegacy(episode))
    }

    fun hasNextEpisode(change: ChangeEpisode) : Boolean {
        return when (change) {
            ChangeEpisode.NEXT -> {
                val next = nextEpisode.value
                next.resourceId.isNotEmpty() && next.contentType.isNotEmpty()
            }
            ChangeEpisode.PREVIOUS -> {
                val previous = prevEpisode.value
                previous.resourceId.isNotEmpty() && previous.contentType.isNotEmpty()
            }
        }
    }


    /**
     * First tries the episode at currentIndex + index in the current season. If that position is
     * out of range, it takes the first or last episode of the season numbered seasonNumber +
     * index. For example, if NEXT.index is 1 and the episode is last in season 2, the first
     * episode of season 3 is returned.
     */
    private suspend fun changeEpisode(
        currentSeason: List<Episode>,
        currentIndex: Int,
        seasonNumber: Int,
        index: Int
    ): Episode? {
        if (currentIndex != -1) {
            currentSeason
                .getOrNull(currentIndex + index)
                ?.let {
                    return it
                }
        }
        // Searches only the cached season list. No season with that number, as past either end of
        // the series, gives null.
        return when (val adjacentSeason = seasons.second.firstOrNull { it.seasonNumber == seasonNumber + index }) {
            null -> null
            else -> {
                // A next move starts the adjacent season at its first episode, any other at its
                // last. An empty season gives null.
                iEpisodeAndSeasonRepository.getSeasonEpisodes(
                    adjacentSeason.id,
                    ""
                ).first().let { if (index == ChangeEpisode.NEXT.index) it.firstOrNull() else it.lastOrNull() }
            }
        }
    }
}

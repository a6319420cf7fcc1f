/*
 * Loads a series' episodes as legacy content models and sets every image URL of each episode to
 * the single URL the image use case returns for that episode.
 */
package ar.com.valrorel.playback.episodes.episodes.domain.usecase

import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentModelLegacy
import ar.com.valrorel.playback.content.domain.usecase.GetImagesUseCase
import ar.com.valrorel.playback.episodes.episodes.domain.IEpisodeAndSeasonRepository
import kotlinx.coroutines.flow.first

class GetEpisodesUseCase(
    private val iEpisodeAndSeasonRepository: IEpisodeAndSeasonRepository,
    private val getImagesUseCase: GetImagesUseCase
) {

    suspend operator fun invoke(id: String, uri: String): List<ContentModelLegacy> {
        // first() takes only the first emitted list; if the flow completes without emitting, it
        // throws NoSuchElementException outside the try below.
        val res = iEpisodeAndSeasonRepository.getEpisodesContentModel(id, uri).first()

        return res.map { episode ->
            try {
                val url = getImagesUseCase.invoke(episode)

                // All images share one url, so an episode with three images ends with three copies
                // of the same url.
                val newListImages = episode.images.map {
                    it.copy(url = url)
                }

                episode.copy(images = newListImages.toMutableList())
            } catch (ex: Exception) {
                // A failing episode becomes a default model, so the result keeps its size but that
                // entry loses its data.
                ContentModelLegacy()
            }
        }
    }
}

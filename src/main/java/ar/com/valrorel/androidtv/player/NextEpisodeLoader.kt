/*
 * Loads the next episode for the content given at construction; the result string passed in is
 * ignored.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal class NextEpisodeLoader(
    private val viewModel: PlayerViewModel,
    private val content: ContentModel
) {
    suspend fun invoke(result: String) {
        viewModel.loadNextEpisode(content)
    }
}

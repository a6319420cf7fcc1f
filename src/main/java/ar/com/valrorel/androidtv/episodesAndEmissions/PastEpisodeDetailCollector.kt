/*
 * Resolves a past episode by loading the content for the detail's first source and first content
 * entry, then handing the result to NavigateToPastEpisodeCollector.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import kotlinx.coroutines.flow.FlowCollector

class PastEpisodeDetailCollector(
    private val viewModel: EpisodesAndEmissionsViewModel
) : FlowCollector<DetailModel> {
    override suspend fun emit(value: DetailModel) {
        // Needs at least one source with at least one sourceContent entry, because first() throws
        // on an empty list; the type is sent as "tv_schedule".
        viewModel.contentRepository.getContent(
            value.item.sources.first()
                .sourceContent.first().contentId,
            "TV_SCHEDULE".lowercase()
        ).catchError(viewModel.connectivityManager)
            .collect(NavigateToPastEpisodeCollector(viewModel))
    }

}

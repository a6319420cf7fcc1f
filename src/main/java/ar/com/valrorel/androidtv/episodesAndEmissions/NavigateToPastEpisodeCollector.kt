/*
 * Takes fetched content details, tags the item as a TV schedule source, makes it the current
 * content and asks the screen to open the player.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import kotlinx.coroutines.flow.FlowCollector

class NavigateToPastEpisodeCollector(
    private val viewModel: EpisodesAndEmissionsViewModel
) : FlowCollector<DetailModel> {

    override suspend fun emit(value: DetailModel) {
        val item = value.item
        // The item is changed in place, so the detail model's own item carries this tag too.
        item.typeContentSource = "TV_SCHEDULE"
        viewModel.setCurrentContentUseCase(item)
        viewModel.eventsChannel.send(EpisodesEvents.NavigateToPlayer(item))
    }

}

/*
 * Marks the content as favourite when the add flow emits, then sends three events in order through
 * the view model's events channel: a toast, a My List button update and a stripe refresh.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector

class AddFavCollector(
    private val content: ContentModel,
    private val viewModel: DetailViewModel,
    private val detailMetadataModel: DetailUtils.DetailMetadataModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Set first so both events below carry true; the emitted string is unused.
        content.isFavorite = true
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.OpenMessageToast(content.isFavorite)
        )
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.UpdateMyListButton(
                content.isFavorite, detailMetadataModel.showDeepLinkButton
            )
        )
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.RefreshMyListStripe)
    }
}

/*
 * Clears the favourite flag when the removal flow emits, then sends a toast, a My List button
 * update and a stripe refresh, in that order, through the view model's events channel.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector

class DelFavCollector(
    private val content: ContentModel,
    private val viewModel: DetailViewModel,
    private val detailModel: DetailUtils.DetailMetadataModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Cleared before sending so both events below carry false.
        content.isFavorite = false
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.OpenMessageToast(content.isFavorite)
        )
        viewModel.eventsChannel.send(
            DetailUtils.DetailEvents.UpdateMyListButton(
                content.isFavorite, detailModel.showDeepLinkButton
            )
        )
        viewModel.eventsChannel.send(DetailUtils.DetailEvents.RefreshMyListStripe)
    }
}

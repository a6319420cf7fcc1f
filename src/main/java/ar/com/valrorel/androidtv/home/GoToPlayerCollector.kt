/*
 * For each DetailModel it tags the item with the content source and live flag, sets it as current
 * content, and only then sends NavigateToPlayer.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.DetailModel
import kotlinx.coroutines.flow.FlowCollector

internal class GoToPlayerCollector constructor(
    private val contentType: String,
    private val isLiveTV: Boolean,
    private val viewModel: HomeViewModel
) :
    FlowCollector<DetailModel> {
    override suspend fun emit(value: DetailModel) {
        value.item.apply {
            typeContentSource = contentType
            // The qualified this reads the collector's flag, because the unqualified name would
            // refer to the item's own property.
            this.isLiveTV = this@GoToPlayerCollector.isLiveTV

            viewModel.setCurrentContentUseCase(this)
            viewModel.eventsChannel.send(HomeEvents.NavigateToPlayer(this))
        }
    }
}

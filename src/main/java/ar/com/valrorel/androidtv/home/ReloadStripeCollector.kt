package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the reloaded data of the stripe at `bulkList[uriIndex]`: updates its contents,
 * view-more card and progress, then asks the view to reload it.
 */
class ReloadStripeCollector(
    private val viewModel: HomeViewModel,
    private val data: BulkData,
    private val uriIndex: Ref.IntRef,
) : FlowCollector<List<StripeBulkAPI>> {
    override suspend fun emit(stripes: List<StripeBulkAPI>) {
        stripes.forEach { api ->
            api.refreshAt?.let(viewModel::evaluateUpdateOfSuperheroLiveTv)
        }

        // Re-apply the view-more card on reload
        data.bulkList[uriIndex.element].contents =
            viewModel.evaluateAndAddViewMoreStripe(data.bulkList[uriIndex.element], stripes.first().contents)

        // set progress of content
        viewModel.configProgressContent(data.bulkList[uriIndex.element], stripes.first().contents)

        // reload the whole home if the stripe has no content, otherwise only the stripe
        if (data.bulkList[uriIndex.element].contents.isEmpty()) {
            viewModel.eventsChannel.send(HomeEvents.ReloadHome)
        } else {
            viewModel.eventsChannel.send(HomeEvents.ReloadStripe(uriIndex.element))
        }
    }
}

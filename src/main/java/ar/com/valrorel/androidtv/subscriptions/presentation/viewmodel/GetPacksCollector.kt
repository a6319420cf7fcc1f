/*
 * Takes each emitted PacksResponse, tags its packs with the response type and cancelling flag, and
 * appends them to the view model's unsortedPacks, which builds up across both flows.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetPacksCollector(private val viewModel: SubscriptionsViewModel) : FlowCollector<PacksResponse> {

    override suspend fun emit(response: PacksResponse) {
        viewModel.unsortedPacks.addAll(
            viewModel.addExtraInfoToPacksUseCase(response.packs, response.type, response.cancelling)
        )
    }
}

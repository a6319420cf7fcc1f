/*
 * Publishes the gathered packs once the flows end. It sorts them, filtering first for flex
 * clients. It then updates the response status and clears the in-progress flag, in that order.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetPacksCompletionBlock(private val viewModel: SubscriptionsViewModel) {

    suspend fun invoke(collector: FlowCollector<PacksResponse>, e: Throwable?) {
        // Flex clients in flex-abono mode only see packs allowed by their TV package status
        if (viewModel.isModeFlexAbonoEnabledUseCase() && viewModel.sharedPreferencesRepository.getClientType() == "Flow Flex") {
            viewModel._packs.value =
                viewModel.sortPacksUseCase(
                    viewModel.filterBasedOnTVPackageStatusUseCase(viewModel.unsortedPacks)
                )
        } else {
            viewModel._packs.value = viewModel.sortPacksUseCase(viewModel.unsortedPacks)
        }
        viewModel.setResponsesStatus()
        // This is reset last so the in-progress flag turns false only after the packs and statuses
        // have been set.
        viewModel._requestInProgress.value = false
    }
}

/*
 * Turns one packages response into one detail event: an error, an install prompt for packageName,
 * or the bundle subscription landing. The bundle contract is taken from the response through the
 * view model, checked for an existing link and then enriched. Its first inventory is refreshed by
 * thirdPartyID, and the refresh result travels with the contract in the landing event. The spinner
 * is hidden right before each event is sent.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.packs.models.PackagesResponse
import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector para Packs Bundle
 */
internal class PacksBundleCollector(
    private val viewModel: DetailViewModel,
    private val packageName: String,
) : FlowCollector<PackagesResponse> {
    override suspend fun emit(value: PackagesResponse) {
        val packsContract = viewModel.getBundleDisney(value)
        if (packsContract == null) {
            viewModel.hideSpinner()
            viewModel.eventsChannel.send(DetailUtils.DetailEvents.ErrorGetPacksBundle)
            return
        }
        if (viewModel.isLinkedAndCreated(packsContract)) {
            viewModel.hideSpinner()
            viewModel.eventsChannel.send(DetailUtils.DetailEvents.OpenExternalAppInstall(packageName))
            return
        }
        // Runs before the empty check, so that check sees the contract as it stands after this
        // call.
        viewModel.addExtraInfoToPacksBundleUseCase(packsContract)
        if (packsContract.inventories.isEmpty()) {
            viewModel.hideSpinner()
            viewModel.eventsChannel.send(DetailUtils.DetailEvents.ErrorGetPacksBundle)
        } else {
            val packSelected = packsContract.inventories[0]
            // Only the first inventory is refreshed; any others stay in the contract untouched.
            viewModel.packsUseCase.getRefresh(packSelected.thirdPartyID)
                .catchError(viewModel.connectivityManager, {
                    viewModel.hideSpinner()
                    viewModel.eventsChannel.send(DetailUtils.DetailEvents.ErrorGetPacksBundle)
                })
                .collect {
                    viewModel.hideSpinner()
                    viewModel.eventsChannel.send(
                        DetailUtils.DetailEvents.ShowLandingSubscriptionsBundle(packsContract, it)
                    )
                }
        }
    }
}

/*
 * Sets the in-progress flag and empties unsortedPacks, so packs from an earlier load are not mixed
 * into the new results.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.viewmodel

import ar.com.valrorel.androidtv.subscriptions.domain.model.PacksResponse
import kotlinx.coroutines.flow.FlowCollector

internal class GetPacksStartBlock(private val viewModel: SubscriptionsViewModel) {

    suspend fun invoke(collector: FlowCollector<PacksResponse>) {
        viewModel._requestInProgress.value = true
        viewModel.unsortedPacks.clear()
    }
}

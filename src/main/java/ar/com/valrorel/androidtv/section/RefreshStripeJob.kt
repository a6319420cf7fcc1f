/*
 * Pushes each stripe refresh from the section view model into the stripe adapter.
 */
package ar.com.valrorel.androidtv.section

import kotlinx.coroutines.flow.collectLatest

internal class RefreshStripeJob(
    private val fragment: SectionFragment,
    private val adapter: SectionStripeAdapter,
) {
    suspend fun collectRefreshStripe() {
        fragment.viewModel.refreshStripe
            .collectLatest { (stripeId, items) ->
                adapter.updateStripeSlots(stripeId, items.isEmpty())
            }
    }
}

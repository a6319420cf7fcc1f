/*
 * Submits a paging stream of stripes to the fragment's stripe list adapter.
 */
package ar.com.valrorel.androidtv.section

import androidx.paging.PagingData

import ar.com.valrorel.core.pages.domain.models.IStripe

internal class StripePagingSubmitter(
    private val fragment: SectionFragment,
) {
    suspend fun submit(data: PagingData<IStripe>) {
        // If the binding, the list or a SectionStripeAdapter is absent, the data is dropped.
        val adapter = fragment.binding?.stripeHomeRecyclerView?.adapter as? SectionStripeAdapter ?: return
        adapter.submitData(data)
    }
}

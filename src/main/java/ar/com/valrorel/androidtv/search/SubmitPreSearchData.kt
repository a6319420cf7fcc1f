/*
 * Shows the pre-search view, then submits the paged stripes only when the list's adapter is a
 * PreSearchStripeAdapter; otherwise it drops them.
 */
package ar.com.valrorel.androidtv.search

import androidx.paging.PagingData
import ar.com.valrorel.core.pages.domain.models.IStripe

internal suspend fun NewSearchFragment.submitPreSearchData(data: PagingData<IStripe>) {
    showPreSearch()
    (binding.newSearchVerticalRecyclerView.adapter as? PreSearchStripeAdapter)?.apply {
        submitData(data)
    }
}

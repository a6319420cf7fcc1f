/*
 * Adds a SectionViewModel extension that, inside viewModelScope, asks the refresh-stripe use case
 * for fresh slots for one stripe and publishes them. Adult stripe ids are read first and sent with
 * the request. Each successful emission stores the slots in refreshableStripesSlots and emits an
 * (id, slots) pair through _refreshStripe. Failures are dropped.
 */
package ar.com.valrorel.androidtv.section

import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.slots.SlotAdapter
import ar.com.valrorel.core.pages.domain.models.RefreshStripeRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fetches refreshed slots for a stripe via the refresh-stripe use case and updates
 * refreshable stripes and refresh state.
 */
fun SectionViewModel.fetchStripeRefresh(id: String, contextId: String) {
    viewModelScope.launch {
        val adultStripes = getAdultStripesUseCase().map { it.toString() }

        refreshStripeUseCase(
            RefreshStripeRequest(
                id = id,
                contextId = contextId,
                adultStripes = adultStripes,
                implementations = SlotAdapter.implementations,
            ),
        )
            .subscribeAndroid()
            .collectLatest {
                // For an id listed in liveTvStripeIdsForRefresh, an empty slot list is ignored, so
                // neither the map nor _refreshStripe changes. Other stripes accept empty results.
                it.fold({ stripe ->
                    if (!liveTvStripeIdsForRefresh.contains(id) || !stripe.slots.isEmpty()) {
                        refreshableStripesSlots[id] = stripe.slots
                        _refreshStripe.value = Pair(id, stripe.slots)
                    }
                }, {})
            }
    }
}

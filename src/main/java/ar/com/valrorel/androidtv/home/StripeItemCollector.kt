/*
 * Attaches stripe-item data to row rowNext of a shared BulkData.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeItemBulkApi

import kotlinx.coroutines.flow.FlowCollector

class StripeItemCollector(
    private val bulkData: BulkData,
    private val rowNext: Int,
) : FlowCollector<List<StripeItemBulkApi>> {
    override suspend fun emit(value: List<StripeItemBulkApi>) {
        // Every item overwrites the same row, so only the last item in a list remains. An
        // out-of-range rowNext leaves bulkData unchanged.
        value.forEach { stripeItemBulkApi ->
            if (bulkData.bulkList.size > rowNext) {
                bulkData.bulkList[rowNext]
                    .stripeItemBulkApi = stripeItemBulkApi
            }
        }
    }
}

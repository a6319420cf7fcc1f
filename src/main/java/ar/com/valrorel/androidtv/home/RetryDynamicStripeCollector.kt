/*
 * Handles the result of a dynamic stripe retry. Only the first response is used, and only if it
 * has contents. Those contents get a view more card if needed, have progress configured, and
 * replace the row's contents. An empty result leaves the row unchanged.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI

import kotlinx.coroutines.flow.FlowCollector

class RetryDynamicStripeCollector(private val viewModel: HomeViewModel, private val bulkData: BulkData, private val rowNext: Int) : FlowCollector<List<StripeBulkAPI>> {
    override suspend fun emit(value: List<StripeBulkAPI>) {
        if (value.isNotEmpty() && value.first().contents.isNotEmpty()) {
            val contentsSetup = viewModel.evaluateAndAddViewMoreStripe(bulkData.bulkList[rowNext], value.first().contents)
            // Here progress is configured on the contents after the view more evaluation.
            viewModel.configProgressContent(bulkData.bulkList[rowNext],contentsSetup
            )
            bulkData.bulkList[rowNext].contents = contentsSetup
        }
    }
}

/*
 * Fetches item data for the stripe URI at pos and sends failures to a logger. Each result is
 * stored into row rowNext of bulkData through StripeItemCollector.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulk

class DynamicStripeItemLoader(
    private val viewModel: HomeViewModel,
    private val stripeBulk: StripeBulk,
    private val pos: Int,
    private val bulkData: BulkData,
    private val rowNext: Int,
) {
    /**
     * Suspends until the item flow completes.
     */
    suspend fun execute() {
        viewModel.dynamicRepository.bulkDynamicStripeItem(
            stripeBulk.getUriStripeItem(pos),
        )
            .catchError(
                viewModel.connectivityManager,
                DynamicStripeItemErrorLogger(),
            )
            .collect(StripeItemCollector(bulkData, rowNext))
    }
}

/*
 * Writes fetched stripe responses back into one row, rowNext, of bulkData. For each response, a
 * refresh time is forwarded to the view model first. Non-error content with items then takes one
 * of two paths. If it holds a dynamic root, the row is replaced by the stripes built from it.
 * Otherwise the contents are stored in the row and the stripe is scheduled for reload. Error or
 * empty responses trigger a retry fetch of uri, handled by RetryDynamicStripeCollector.
 * bulkData.bulkList and bulkData.uris are mutated in place and must stay index-aligned.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BaseBulk
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.BulkData
import ar.com.valrorel.androidtv.core.features.dynamicStripes.models.StripeBulkAPI

import java.util.Collections

import kotlinx.coroutines.flow.FlowCollector

class DynamicStripesCollector(
    private val viewModel: HomeViewModel,
    private val uri: String,
    private val bulkData: BulkData,
    private val rowNext: Int,
) : FlowCollector<List<StripeBulkAPI>> {
    override suspend fun emit(value: List<StripeBulkAPI>) {
        value.forEach { stripeBulkApi ->
            stripeBulkApi.refreshAt?.let {
                viewModel.evaluateUpdateOfSuperheroLiveTv(it)
            }
            // Both conditions must hold; a type of "bulkError" or an empty contents list sends the
            // element to the retry branch below.
            if (stripeBulkApi.type != "bulkError" && stripeBulkApi.contents.isNotEmpty()) {
                viewModel.configProgressContent(
                    bulkData.bulkList[rowNext],
                    stripeBulkApi.contents,
                )

                val hasDynamicRoot = stripeBulkApi.contents.any {
                    it.contentType == "DYNAMIC_ROOT_VOD"
                }

                if (hasDynamicRoot) {
                    // Dynamic root: replace the requested stripe with the
                    // stripes built from the fetched content.
                    val bulkDataSetup = viewModel.setContentWiseStripes(
                        stripeBulkAPI = stripeBulkApi,
                        stripeBulk = bulkData.bulkList[rowNext],
                    )
                    // Both lists are changed at the same index so uris keep matching bulkList. For
                    // example, a root that expands into 3 stripes grows both lists by 2, and each
                    // new stripe gets an empty uri. Any later element in value still uses rowNext,
                    // which now points at the first inserted stripe.
                    bulkData.bulkList.removeAt(rowNext)
                    bulkData.uris.removeAt(rowNext)
                    bulkData.bulkList.addAll(rowNext, bulkDataSetup)
                    bulkData.uris.addAll(rowNext, Collections.nCopies(bulkDataSetup.size, ""))
                } else {
                    // Append view more card if needed.
                    val contentsWithViewMore = viewModel.evaluateAndAddViewMoreStripe(
                        bulkData.bulkList[rowNext],
                        stripeBulkApi.contents,
                    )
                    bulkData.bulkList[rowNext].contents = contentsWithViewMore

                    // The stripe is left out of scheduling only when its id appears in
                    // reloadStripe and refreshStripe.isEnable is true. A null config or null lists
                    // make reloadContains null, so the stripe is scheduled.
                    val remoteConfig = viewModel.remoteConfigRepositoryDb.getRemoteConfig()
                    val reloadStripes = remoteConfig?.dynamicStripes?.reloadStripe
                    val hasToReloadOnEachVisit = remoteConfig?.refreshStripe?.isEnable
                    val reloadContains = reloadStripes?.any {
                        it.stripeId == bulkData.bulkList[rowNext].stripe.id &&
                            hasToReloadOnEachVisit == true
                    }
                    // Skips only the rest of this element; later elements in value are still
                    // processed.
                    if (reloadContains == true) return@forEach

                    // Schedule the stripe for reload according to its expiration.
                    viewModel.baseActivityViewModel.loadBaseBulk(
                        BaseBulk(
                            id = stripeBulkApi.id,
                            stripeBulk = bulkData.bulkList[rowNext],
                            expiration = viewModel.minutesAfterOf(
                                viewModel.timeOfExpirationForStripe(
                                    bulkData.bulkList[rowNext].stripe.id,
                                    reloadStripes,
                                ),
                            ),
                        ),
                    )
                }
            } else {
                // On error or empty contents, we retry the fetch of the stripe.
                viewModel.dynamicRepository.retryDynamicStripe(uri)
                    .catchError(
                        viewModel.connectivityManager,
                        RetryDynamicStripeErrorHandler(),
                    )
                    .collect(RetryDynamicStripeCollector(viewModel, bulkData, rowNext))
            }
        }
    }
}

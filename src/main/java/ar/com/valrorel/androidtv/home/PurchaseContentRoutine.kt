/*
 * Starts playback of a content item, buying it first if it is not yet purchased. Purchase results
 * go to PurchaseResultCollector, which opens the player. Failures go to the error handler or to
 * the no-internet handler, which offers a retry.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.filterNotNull

class PurchaseContentRoutine(
    private val viewModel: HomeViewModel,
    private val contentModel: ContentModel,
) {
    suspend fun execute() {
        // Content that is already purchased skips the purchase use case entirely.
        if (contentModel.purchased) {
            viewModel.goToPlayer(contentModel)
            return
        }
        val pcuc = viewModel.setContentPurchaseUseCase
        // Null results are dropped, so only non-null purchase results reach the collector.
        pcuc.invoke(
            contentModel.id,
            contentModel.resourceId,
            contentModel.type,
            contentModel.price,
            contentModel.uri,
        )
            .filterNotNull()
            .catchError(
                viewModel.connectivityManager,
                PurchaseErrorHandler(viewModel),
                PurchaseNoInternetHandler(viewModel, contentModel),
            )
            .collect(PurchaseResultCollector(viewModel, contentModel))
    }
}

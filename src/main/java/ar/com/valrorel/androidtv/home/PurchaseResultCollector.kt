/*
 * Opens the player for the content as soon as the purchase flow emits a result, whichever side of
 * the Either that result holds.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork

import kotlinx.coroutines.flow.FlowCollector

class PurchaseResultCollector(
    private val viewModel: HomeViewModel,
    private val contentModel: ContentModel,
) : FlowCollector<Either<String, ErrorNetwork>> {
    override suspend fun emit(either: Either<String, ErrorNetwork>) {
        viewModel.goToPlayer(contentModel)
    }
}

/*
 * On a purchase failure, sends a NoInternet event whose action retries the same purchase through
 * the view model. The error itself is ignored.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

class PurchaseNoInternetHandler(
    private val viewModel: HomeViewModel,
    private val contentModel: ContentModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.eventsChannel.send(HomeEvents.NoInternet { viewModel.purchase(contentModel) })
    }
}

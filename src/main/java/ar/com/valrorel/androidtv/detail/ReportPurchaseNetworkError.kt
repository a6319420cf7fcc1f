/*
 * Signals a generic purchase error to the detail screen; the event carries no detail from the
 * network error.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal suspend fun reportPurchaseNetworkError(viewModel: DetailViewModel, network: ErrorNetwork) {
    viewModel.eventsChannel.send(DetailUtils.DetailEvents.PurchaseError)
}

/*
 * Emits the generic PurchaseError event after a failed VOD purchase; no network error data is
 * sent.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal suspend fun reportPurchaseVodNetworkError(
    viewModel: DetailViewModel,
    network: ErrorNetwork,
) {
    viewModel.eventsChannel.send(DetailUtils.DetailEvents.PurchaseError)
}

/*
 * Shows the no-internet prompt, whose retry action calls purchase on the view model again.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

internal suspend fun sendNoInternetPurchaseRetry(viewModel: DetailViewModel) {
    viewModel.eventsChannel.send(
        DetailUtils.DetailEvents.NoInternet {
            viewModel.purchase()
        }
    )
}

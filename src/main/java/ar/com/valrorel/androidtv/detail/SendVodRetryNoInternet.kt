/*
 * Shows the no-internet prompt; retry reruns the view model's VOD purchase-if-needed-then-play
 * flow.
 */
package ar.com.valrorel.androidtv.detail

import ar.com.valrorel.androidtv.detail.utils.DetailUtils

internal suspend fun sendVodRetryNoInternet(viewModel: DetailViewModel, e: Throwable) {
    viewModel.eventsChannel.send(
        DetailUtils.DetailEvents.NoInternet {
            viewModel.purchaseVodIfNecessaryAndGoToPlayer()
        }
    )
}

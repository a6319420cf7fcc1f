/*
 * Decides what happens when an episode is chosen for playback and reports the outcome as
 * EpisodesEvents on the view model's eventsChannel. Unpurchased content is bought first. Purchased
 * content goes straight to the player unless both SDK checks hold, in which case its detail model
 * is fetched first. Every path that navigates calls setCurrentContentUseCase before sending
 * NavigateToPlayer.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class PurchaseAndNavigateToWithBookmarkPlayerCoroutine(
    private val content: ContentModel,
    private val viewModel: EpisodesAndEmissionsViewModel
) {

    suspend fun execute() {
        when {
            !content.purchased -> {
                // Only the first emission of the purchase flow is used. A success leads to
                // navigation and a failure to PurchaseError.
                val purchaseResult = viewModel.setContentPurchaseUseCase(
                    content.id, content.resourceId, content.type, content.price, content.uri
                ).catchError(viewModel.connectivityManager, { }, {
                    // Without connectivity, the screen gets a retry action that restarts this
                    // whole flow through the view model.
                    viewModel.eventsChannel.send(EpisodesEvents.NoInternet {
                        viewModel.purchaseAndNavigateToWithBookmarkPlayer(content)
                    })
                }).firstOrNull()
                // No result from the purchase flow is treated as a failed purchase
                if (purchaseResult != null) {
                    purchaseResult.suspendFold({
                        viewModel.setCurrentContentUseCase(content)
                        viewModel.eventsChannel.send(EpisodesEvents.NavigateToPlayer(content))
                    }, {
                        viewModel.eventsChannel.send(EpisodesEvents.PurchaseError)
                    })
                } else {
                    viewModel.eventsChannel.send(EpisodesEvents.PurchaseError)
                }
            }

            viewModel.isPlaybackSdkUseCase() && viewModel.isDipSdkUseCase() -> {
                // collectLatest keeps execute suspended until the detail flow completes. It sends
                // one event per emission: NavigateToPlayer on success, ShowGenericError on
                // failure.
                viewModel.getDetailModelUseCase(
                    content.uri, content.id, content.type
                ).subscribeAndroid().collectLatest { epResultWrapper ->
                    epResultWrapper.suspendFold({
                        viewModel.setCurrentContentUseCase(content)
                        viewModel.eventsChannel.send(EpisodesEvents.NavigateToPlayer(content))
                    }, {
                        viewModel.eventsChannel.send(EpisodesEvents.ShowGenericError)
                    })
                }
            }
            else -> {
                // Reached only for purchased content when either SDK check is false.
                viewModel.setCurrentContentUseCase(content)
                viewModel.eventsChannel.send(EpisodesEvents.NavigateToPlayer(content))
            }
        }
    }
}

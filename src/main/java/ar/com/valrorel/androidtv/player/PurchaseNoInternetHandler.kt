/*
 * Sends a no-internet event whose retry action reruns the view model's purchase and next-episode
 * load.
 */
package ar.com.valrorel.androidtv.player

internal class PurchaseNoInternetHandler(private val viewModel: PlayerViewModel) {
    suspend fun invoke(throwable: Throwable) {
        viewModel.eventsChannel.send(
            PlayerEvents.NoInternet(
                retryAction = { viewModel.purchaseAndLoadNextEpisode() }
            )
        )
    }
}

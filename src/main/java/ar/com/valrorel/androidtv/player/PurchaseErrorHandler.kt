/*
 * Sends a generic PRM error event through the view model's channel, with a fixed title, a fixed
 * subtitle and the GENERIC code, whatever the network error was.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.core.common.utils.ErrorNetwork

internal class PurchaseErrorHandler(private val viewModel: PlayerViewModel) {
    suspend fun invoke(network: ErrorNetwork) {
        viewModel.eventsChannel.send(
            PlayerEvents.PRMError(
                R.string.generic_error_subtitle,
                "GENERIC",
                errorTitle = R.string.generic_error_title
            )
        )
    }
}

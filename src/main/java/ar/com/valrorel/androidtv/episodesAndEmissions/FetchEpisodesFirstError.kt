/*
 * Reports a failed episodes fetch to the screen as a FetchContentError event, with the throwable's
 * error code from errorCodeOrNull and a retry action.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class FetchEpisodesFirstError(private val viewModel: EpisodesAndEmissionsViewModel) {

    suspend operator fun invoke(throwable: Throwable) {
        viewModel.eventsChannel.send(
            EpisodesEvents.FetchContentError((throwable.errorCodeOrNull())) {
                // Retrying reruns the whole episodes-and-emissions fetch.
                viewModel.fetchEpisodesAndEmissions()
            }
        )
    }

}

/*
 * Sends a FetchContentError event for a failed fetch, with the error code from errorCodeOrNull and
 * a retry callback.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.exceptions.errorCodeOrNull

class FetchEpisodesThirdError(private val viewModel: EpisodesAndEmissionsViewModel) {

    suspend operator fun invoke(throwable: Throwable) {
        viewModel.eventsChannel.send(
            EpisodesEvents.FetchContentError(
                throwable.errorCodeOrNull()
            ) {
                // Retrying repeats the whole episodes-and-emissions fetch.
                viewModel.fetchEpisodesAndEmissions()
            }
        )
    }

}

/*
 * Reports a generic failure by sending ShowGenericError through the events channel.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

internal suspend fun EpisodesAndEmissionsViewModel.sendGenericError() {
    eventsChannel.send(EpisodesEvents.ShowGenericError)
}

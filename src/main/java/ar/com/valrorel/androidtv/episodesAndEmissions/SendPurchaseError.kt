/*
 * Reports a failed purchase by sending PurchaseError through the events channel.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

internal suspend fun EpisodesAndEmissionsViewModel.sendPurchaseError() {
    eventsChannel.send(EpisodesEvents.PurchaseError)
}

/*
 * Plays purchased content by first setting it as the current content, then sending a player
 * navigation event.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal suspend fun EpisodesAndEmissionsViewModel.playPurchasedContent(content: ContentModel) {
    setCurrentContentUseCase(content)
    eventsChannel.send(EpisodesEvents.NavigateToPlayer(content))
}

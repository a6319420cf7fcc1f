/*
 * Sets the content as current, then sends a player navigation event, the same steps as
 * playPurchasedContent.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal suspend fun EpisodesAndEmissionsViewModel.playPurchasedContentFallback(content: ContentModel) {
    setCurrentContentUseCase(content)
    eventsChannel.send(EpisodesEvents.NavigateToPlayer(content))
}

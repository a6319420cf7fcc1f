/*
 * Reports a missing connection during a purchase as a NoInternet event whose lambda retries the
 * purchase with bookmark playback.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

internal suspend fun EpisodesAndEmissionsViewModel.onPurchaseNoInternet(content: ContentModel) {
    eventsChannel.send(
        EpisodesEvents.NoInternet {
            purchaseAndNavigateToWithBookmarkPlayer(content)
        }
    )
}

/*
 * Events the episodes screen receives from its view model, ranging from network and fetch errors
 * to navigation to the player.
 */
package ar.com.valrorel.androidtv.episodesAndEmissions

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

sealed class EpisodesEvents {
    /**
     * The retry lambda lets the screen rerun the failed action, as the purchase flow does when
     * connectivity is lost.
     */
    data class NoInternet(val retryAction: () -> Unit) : EpisodesEvents()
    data class QuerySeason(val seasonNumber: Int) : EpisodesEvents()
    data class FetchEpisodesError(val seasonNumber: Int) : EpisodesEvents()
    data class FetchContentError(
        val errorCode: String?,
        val retryAction: () -> Unit,
    ) : EpisodesEvents()

    data class NavigateToPlayer(val content: ContentModel) : EpisodesEvents()
    object ShowGenericError : EpisodesEvents()
    object PurchaseError : EpisodesEvents()
}

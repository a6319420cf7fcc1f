/*
 * Closed set of one-off home screen actions: objects with no fields signal reloads, retries,
 * errors, the menu and a message, while the data classes carry a stripe position, a retry
 * callback, ids with a type, or a content model for the player.
 */
package ar.com.valrorel.androidtv.home

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

sealed class HomeEvents {
    data object RetryRenderHome : HomeEvents()
    data object ShowMessageErrorLoad : HomeEvents()
    data object ReloadHome : HomeEvents()
    data object RefreshHome : HomeEvents()
    data object ReloadContinueWatchingStripe : HomeEvents()
    data object ErrorConnectionHome : HomeEvents()
    data class ReloadStripe(val position: Int) : HomeEvents()
    /**
     * Equality here compares the lambda by reference, so two NoInternet events built with separate
     * lambdas are never equal.
     */
    data class NoInternet(val retryAction: () -> Unit) : HomeEvents()
    data class NavigateToDetail(val id: String, val type: String) : HomeEvents()
    data class NavigateToChannelContent(val id:String): HomeEvents()
    data class NavigateToPlayer(val contentModel: ContentModel) : HomeEvents()
    data object ShowMoraInHome : HomeEvents()
    data object LoadMenu: HomeEvents()
}

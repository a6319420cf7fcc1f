/*
 * A sealed set of EPG screen events, so a when over it can be exhaustive; the NoInternet and
 * player-error cases carry a retry action to invoke.
 */
package ar.com.valrorel.androidtv.epg

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

sealed class EpgEvents {
    data class NavigateToPlayer(val contentModel: ContentModel) : EpgEvents()
    data class ErrorEpgDialog(val errorCode: String? = null) : EpgEvents()
    data class NoInternet(val retryAction: () -> Unit) : EpgEvents()
    object ReloadEpg : EpgEvents()
    data class ErrorEpgNavigateToPlayerDialog(val retryAction: () -> Unit) : EpgEvents()
    object ShowMoraEpgDialog : EpgEvents()
}

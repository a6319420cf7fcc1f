/*
 * Models the landing screen's states: loading, idle, a success carrying contracted and
 * uncontracted pack lists, a success carrying only a URL, and an error with a code text and kind.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackUnContracted

sealed class SalesOnTvSubscriptionsLandingUIState {

    data object Loading : SalesOnTvSubscriptionsLandingUIState()

    data object Idle : SalesOnTvSubscriptionsLandingUIState()

    data class Success(
        val packsContractedNoBundles: List<PackContracted>,
        val packsUnContractedNoBundles: List<PackUnContracted>,
    ) : SalesOnTvSubscriptionsLandingUIState()

    data class SuccessUrlUnlinked(
        val url: String,
    ) : SalesOnTvSubscriptionsLandingUIState()

    /**
     * Both fields have defaults, so Error() alone means a packages error with an empty code text.
     */
    data class Error(
        val codeFormatter: String = "",
        val typeError: TypeError = TypeError.ERROR_PACKAGES
    ) : SalesOnTvSubscriptionsLandingUIState()
}

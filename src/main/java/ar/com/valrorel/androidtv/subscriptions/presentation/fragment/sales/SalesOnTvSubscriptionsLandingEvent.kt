/*
 * Events for the subscriptions sales landing: initialization, and completing a subscription by
 * third-party id.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

sealed class SalesOnTvSubscriptionsLandingEvent {
    data object OnInit: SalesOnTvSubscriptionsLandingEvent()
    data class OnCompleteSubscription(val thirdPartyId: String): SalesOnTvSubscriptionsLandingEvent()
}

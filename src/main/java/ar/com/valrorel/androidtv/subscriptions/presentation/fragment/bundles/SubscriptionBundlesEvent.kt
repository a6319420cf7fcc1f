/*
 * Lists the user actions the subscription bundles screen can raise, two of which carry the brand
 * string they concern.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

sealed class SubscriptionBundlesEvent {
    data object OnInit : SubscriptionBundlesEvent()
    data class OnExploreContent(val brand: String) : SubscriptionBundlesEvent()
    data class OnPackToAddBundles(val brand: String) : SubscriptionBundlesEvent()
    data object OnAdditionalSubscriptions : SubscriptionBundlesEvent()
}

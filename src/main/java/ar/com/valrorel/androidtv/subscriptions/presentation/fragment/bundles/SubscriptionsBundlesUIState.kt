/*
 * Holds the immutable snapshot that the bundles screen renders: error and loading flags plus five
 * lists of pack brand strings, each empty by default.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

data class SubscriptionsBundlesUIState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val packsAvailableToBundles: List<String> = emptyList(),
    val packsActiveBundles: List<String> = emptyList(),
    val packsActiveFree: List<String> = emptyList(),
    val packsActivePaid: List<String> = emptyList(),
    val packsAvailableToBuy: List<String> = emptyList()
)

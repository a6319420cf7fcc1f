/*
 * Route entry point that only renders SubscriptionsScreen, passing it no arguments.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import androidx.compose.runtime.Composable

@Composable
fun SubscriptionsBundlesRoute() {
    SubscriptionsScreen()
}

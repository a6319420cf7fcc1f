/*
 * Holds the landing view model so that a lazy list item can show the QR card built from it.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class QrCardItem(private val viewModel: SalesOnTvSubscriptionsLandingViewModel) {
    @Composable
    operator fun LazyItemScope.invoke(){
        ShowQrCard(viewModel = viewModel)
    }
}

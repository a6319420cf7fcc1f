/*
 * Renders the uncontracted-packs section as one lazy-list item, passing only the packs and a
 * padded, wrap-content modifier to SectionSubscriptionUnContractedView, with no callbacks or
 * scrolling.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackUnContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.SectionSubscriptionUnContractedView

class SalesOnTvSubscriptionsLandingItemUnContracted(
    private val packsUnContracted: List<PackUnContracted>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Bottom is always 32dp here; the contracted item drops its own bottom padding to 0 when
        // this section follows, so the gap between them comes from this item's 40dp top.
        val modifier = Modifier
            .padding(
                start = 80.dp,
                top = 40.dp,
                end = 80.dp,
                bottom = 32.dp
            )
            .wrapContentSize()

        SectionSubscriptionUnContractedView(
            packs = packsUnContracted,
            modifier = modifier
        )
    }
}

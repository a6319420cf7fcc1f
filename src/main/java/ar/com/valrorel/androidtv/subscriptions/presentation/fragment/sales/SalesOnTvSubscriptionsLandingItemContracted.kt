/*
 * Renders the contracted-packs section as one lazy-list item and connects the section view's
 * focus, subscription and scroll callbacks to list scrolling and view-model events. The
 * constructor captures the pack lists, coroutine scope, list state, navigation lambdas and view
 * model, and invoke builds the padding and callbacks before handing them all to
 * SectionSubscriptionContractedView. Every scroll request is launched on coroutineScope, so
 * callbacks return at once and the scroll runs asynchronously.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackUnContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.SectionSubscriptionContractedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SalesOnTvSubscriptionsLandingItemContracted(
    private val packsContracted: List<PackContracted>,
    private val packsUnContracted: List<PackUnContracted>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val redirectToPageId: (Int) -> Unit,
    private val redirectToEpg: () -> Unit,
    private val viewModel: SalesOnTvSubscriptionsLandingViewModel,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Bottom spacing only when no uncontracted section follows
        val modifier = Modifier.padding(
            start = 80.dp,
            top = 40.dp,
            end = 80.dp,
            bottom = if (packsUnContracted.isNotEmpty()) 0.dp else 32.dp
        )
        // Keyed on scope and list state, so the view gets the same lambda across recompositions
        // until either changes; a focused page id scrolls the list to that item.
        val onPageSelected = remember(coroutineScope, listState) {
            { pageId: Int ->
                coroutineScope.launch {
                    scrollToFocusedItem(pageId, listState)
                }
                // Returning Unit discards the launched Job so the lambda's type is (Int) -> Unit,
                // as onFocused expects.
                Unit
            }
        }
        // Keyed on viewModel; forwards the third-party id as an OnCompleteSubscription event, with
        // no scrolling involved.
        val onCompleteSubscription = remember(viewModel) {
            { thirdPartyId: String ->
                viewModel.onEvent(SalesOnTvSubscriptionsLandingEvent.OnCompleteSubscription(thirdPartyId))
            }
        }
        // Used as pageStartScroll; passes the subscribing flag to scrollStartIfNeeded, which
        // decides whether the list moves.
        val onContractedScroll = remember(coroutineScope, listState) {
            { isSubscribing: Boolean ->
                coroutineScope.launch {
                    scrollStartIfNeeded(isSubscribing, listState)
                }
                Unit
            }
        }
        // Used as pageEndScroll; same shape as the start callback but goes through
        // scrollEndIfNeeded.
        val onUnContractedScroll = remember(coroutineScope, listState) {
            { isSubscribing: Boolean ->
                coroutineScope.launch {
                    scrollEndIfNeeded(isSubscribing, listState)
                }
                Unit
            }
        }

        SectionSubscriptionContractedView(
            packs = packsContracted,
            modifier = modifier,
            onFocused = onPageSelected,
            redirectToPageId = redirectToPageId,
            redirectToEpg = redirectToEpg,
            redirectToCompleteSubscription = onCompleteSubscription,
            pageStartScroll = onContractedScroll,
            pageEndScroll = onUnContractedScroll
        )
    }
}

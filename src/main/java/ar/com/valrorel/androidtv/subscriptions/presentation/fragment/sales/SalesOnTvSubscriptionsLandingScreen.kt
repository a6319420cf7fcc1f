/*
 * Shows the subscriptions landing screen. It asks a Koin-provided view model to initialise, then
 * reads its UI state: a spinner while loading, errors and unlinked-URL results passed to
 * callbacks, and on success a scrolling column of cards. The column stacks, in order, a
 * pending-activation card, one warning card per unlinked pack, a QR card built by the view model,
 * and the contracted and uncontracted pack sections. A focus helper placed over the list scrolls
 * it by key, using the same LazyListState and coroutine scope that the contracted section
 * receives. Brand codes are mapped to display names for the unlinked-pack warnings.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.FalseFocusComponent
import ar.com.valrorel.androidtv.base.composable.common.SpinnerScreen
import ar.com.valrorel.androidtv.base.composable.common.cardMessageGray
import ar.com.valrorel.androidtv.core.extensions.getDpToPx
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackContracted
import ar.com.valrorel.androidtv.subscriptions.presentation.view.PackUnContracted

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

/**
 * Every callback defaults to a no-op, so callers pass only the outcomes they handle.
 */
@Composable
fun SalesOnTvSubscriptionsLandingScreen(
    onIndexSelected: (Int) -> Unit = { },
    onAction: () -> Unit = { },
    onUrlUnlinked: (String) -> Unit = { },
    onError: (String, TypeError) -> Unit = { _, _ -> }
) {
    // koinViewModel resolves the view model through the current ViewModelStoreOwner, so
    // recompositions reuse the same instance.
    val viewModel = koinViewModel<SalesOnTvSubscriptionsLandingViewModel>()
    // The key is the constant true, so OnInit is sent once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.onEvent(SalesOnTvSubscriptionsLandingEvent.OnInit)
    }

    // Error and SuccessUrlUnlinked call their callbacks directly during composition, so each
    // recomposition that still sees one of those states calls the callback again. Any other state
    // falls through and draws nothing.
    when (val state = viewModel.uiState.value) {
        is SalesOnTvSubscriptionsLandingUIState.Loading -> SpinnerScreen()
        is SalesOnTvSubscriptionsLandingUIState.Error -> onError(state.codeFormatter, state.typeError)
        is SalesOnTvSubscriptionsLandingUIState.Success -> {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A fixed 70dp column keeps the list clear of the left edge of the screen.
                Spacer(
                    modifier = Modifier
                        .width(70.dp)
                        .fillMaxHeight()
                )
                // Only the NoBundles variants of the contracted and uncontracted lists reach the
                // list.
                ShowSubscriptions(
                    viewModel = viewModel,
                    packsContracted = state.packsContractedNoBundles,
                    packsUnContracted = state.packsUnContractedNoBundles,
                    onIndexSelected = onIndexSelected,
                    onAction = onAction
                )
            }
        }
        is SalesOnTvSubscriptionsLandingUIState.SuccessUrlUnlinked -> onUrlUnlinked(state.url)
        else -> {}
    }
}

@Composable
fun ShowSubscriptions(
    viewModel: SalesOnTvSubscriptionsLandingViewModel,
    packsContracted: List<PackContracted>,
    packsUnContracted: List<PackUnContracted>,
    onIndexSelected: (Int) -> Unit = { },
    onAction: () -> Unit = { }
) {
    val scrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // all() returns true on an empty list, so a user with no contracted packs also gets
    // isActiveAll = true. With [PENDING_ACTIVATION, ACTIVE_UNLINKED] it is false.
    val isActiveAll = packsContracted.all { it.status == StatusPack.PENDING_ACTIVATION }
    Box(modifier = Modifier.fillMaxSize()) {
        // The key from the focus helper is turned into a scroll inside a coroutine.
        // rememberCoroutineScope cancels that coroutine if the screen leaves composition.
        FalseFocusComponent(isActiveAll) { key ->
            coroutineScope.launch {
                scrollListByKey(key, scrollState)
            }
        }
        // The gradient runs from 0 to 200dp, converted to pixels. Past endY, the default clamp
        // tile mode paints the end colour for the rest of the list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorResource(R.color.subscription_gradient_start),
                            colorResource(R.color.subscription_gradient_end)
                        ), startY = 0f, endY = getDpToPx(dp = 200f)
                    )
                ), state = scrollState
        ) {
            // The order of these items sets the order on screen. The contracted section and the
            // focus helper both scroll this list through scrollState.
            item { Spacer(modifier = Modifier.height(20.dp)) }

            item { ShowPendingMessage(packs = packsContracted) }

            item { ShowUnLinkedPacks(packs = packsContracted) }

            item { ShowQrCard(viewModel = viewModel) }

            item {
                // The call returns a function that is invoked with this LazyItemScope. It gets the
                // shared list state and scope so it can scroll the list itself, plus the page-id
                // and EPG callbacks.
                SalesOnTvSubscriptionsLandingItemContracted(
                    packsContracted = packsContracted,
                    packsUnContracted = packsUnContracted,
                    coroutineScope = coroutineScope,
                    listState = scrollState,
                    redirectToPageId = onIndexSelected,
                    redirectToEpg = onAction,
                    viewModel = viewModel
                )(this)
            }

            item {
                // Same returned-function pattern, but this section gets only the uncontracted
                // packs and no callbacks.
                SalesOnTvSubscriptionsLandingItemUnContracted(packsUnContracted)(this)
            }
        }
    }
}

@Composable
fun ShowQrCard(viewModel: SalesOnTvSubscriptionsLandingViewModel) {
    Card(
        modifier = Modifier
            .padding(start = 80.dp, end = 80.dp, top = 20.dp, bottom = 0.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = cardMessageGray
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 10.dp
        )
    ) {
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the row width left after the fixed 80dp QR image, so
            // long text wraps instead of pushing the image off the card.
            Text(
                text = stringResource(R.string.txt_scan_qr_to_susbscriptions),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp),
                color = Color.White,
                fontSize = 15.sp
            )
            // generateQrToPackActivation runs again on every recomposition of this card, because
            // its result is not remembered.
            Image(
                bitmap = viewModel.generateQrToPackActivation().asImageBitmap(),
                contentDescription = "logo",
                modifier = Modifier
                    .size(80.dp)
                    .aspectRatio(1f)
            )
        }
    }
}

@Composable
fun ShowPendingMessage(packs: List<PackContracted>) {
    // The card is composed only when at least one contracted pack is pending activation. With no
    // contracted packs this item emits nothing.
    val pendingPacks = packs.filter { it.status == StatusPack.PENDING_ACTIVATION }
    if (pendingPacks.isNotEmpty()){
        Card(
            modifier = Modifier
                .padding(start = 80.dp, end = 80.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = cardMessageGray
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
            }
        }
    }
}

@Composable
fun ShowUnLinkedPacks(packs: List<PackContracted>) {
    // One card is emitted per ACTIVE_UNLINKED pack, in list order. All of them sit inside a single
    // lazy item, so they scroll as one block.
    val unLinkedPacks = packs.filter { it.status == StatusPack.ACTIVE_UNLINKED }
    for (pack in unLinkedPacks) {
        Card(
            modifier = Modifier
                .padding(start = 80.dp, end = 80.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = cardMessageGray
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            )
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // size comes before padding, so the 40dp box loses 16dp on the left and the icon
                // draws in a 24dp by 40dp area.
                Image(
                    painter = painterResource(id = R.drawable.ic_packs_alert_expiration),
                    contentDescription = "warning message",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(start = 16.dp)
                )
                // The brand display name fills the placeholder of the format string.
                Text(
                    text = stringResource(
                        R.string.txt_message_unlinked,
                        brandPackToUiName(pack.brand)
                    ),
                    modifier = Modifier.padding(start = 16.dp),
                    color = Color.White,
                    fontSize = 15.sp
                )
            }
        }
    }
}

/**
 * Matching is exact and case-sensitive: "HBO" gives "HBO Pack", but "hbo" or any unlisted code
 * gives "Unknown".
 */
fun brandPackToUiName(brand: String) = when (brand) {
    "UNIVERSAL" -> "Universal+"
    "HBO" -> "HBO Pack"
    "PARAMOUNT" -> "Paramount+"
    "DISNEY" -> "Disney+"
    "FUTBOL" -> "Pack Fútbol"
    else -> "Unknown"
}

/*
 * Builds a TV screen in Jetpack Compose that shows the user's subscription bundles, free benefits
 * and packs that can be added. SubscriptionsScreen gets a view model from Koin, sends it OnInit
 * once and then picks a spinner, an error log or the content from the view model's state.
 * ShowSubscriptions stacks four sections in one LazyColumn, and each section reports focus so that
 * the list can scroll that section into view. The sections turn user clicks into
 * SubscriptionBundlesEvent values and pass them up through a shared onEvent callback. Brand
 * strings such as "HBO" or "FUTBOL" are the shared key that selects logos, display names and event
 * payloads.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.fragment.bundles

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton
import ar.com.valrorel.androidtv.base.composable.common.SpinnerScreen
import ar.com.valrorel.androidtv.core.extensions.dpToPx
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Entry composable: it owns the view model and chooses between loading, error and content from one
 * observed state.
 */
@Composable
fun SubscriptionsScreen() {


    // The view model is resolved through Koin's koinViewModel. Reading uiState.value below during
    // composition makes this composable recompose each time the view model publishes a new state.
    val viewModel = koinViewModel<SubscriptionsBundlesViewModel>()
    val uiState = viewModel.uiState


    // The key true never changes, so the effect runs only on the first composition. Init is
    // therefore sent once per time the screen enters composition, not on every recomposition.
    LaunchedEffect(true) {
        viewModel.onEvent(SubscriptionBundlesEvent.OnInit)
    }

    // Loading is checked before isError, so a state that has both flags set shows the spinner.
    if (uiState.value.isLoading) {

        SpinnerScreen()

    } else {

        if (uiState.value.isError) {
            // Shows nothing in the UI: the error branch only writes a log line, so an error leaves
            // the screen blank apart from that log.
            ShowSubscriptionsErrors()
        } else {
            Row(
                modifier = Modifier
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The fixed 70dp empty column keeps the content clear of the left edge of the
                // screen.
                Spacer(
                    modifier = Modifier
                        .width(70.dp)
                        .fillMaxHeight()
                )

                // The current state is passed as a plain value. Each new state recomposes
                // ShowSubscriptions from this call.
                ShowSubscriptions(
                    uiState = uiState.value,
                    onEvent = viewModel::onEvent
                )
            }
        }
    }
}


/**
 * Emits no UI and only logs. It runs again on every recomposition while the error state lasts.
 */
@Composable
fun ShowSubscriptionsErrors() {
    Log.e("TAG", "Show error in SubscriptionsBundlesScreen")
}


/**
 * Lays out the four sections as LazyColumn items at indexes 0 to 3. Each section's focus callback
 * scrolls the list to its own index, so the list follows focus as the D-pad moves between
 * sections.
 */
@Composable
fun ShowSubscriptions(
    uiState: SubscriptionsBundlesUIState,
    onEvent: (SubscriptionBundlesEvent) -> Unit
) {

    // The list state is shared by all focus callbacks, so they all drive the same scroll position.
    val listState = rememberLazyListState()
    // Focus callbacks are not suspend functions, so they need this composition-bound scope to
    // launch animateScrollToItem. Coroutines started here are cancelled when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // Brush.verticalGradient takes its end in pixels, so 200dp is converted with dpToPx. Below
    // that point the gradient keeps its end color.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        colorResource(id = R.color.subscription_gradient_start),
                        colorResource(id = R.color.subscription_gradient_end),
                    ),
                    startY = 0f,
                    endY = 200f.dpToPx
                )
            ),
        state = listState
    ) {
        // Item 0 is only a logo with selected = false, so it shows the gray ring and never takes
        // focus.
        item {
            ShowSubscriptionsLogo(
                brand = "PARAMOUNT",
                selected = false,
                logoSize = 60.dp
            )
        }
        // The lambda ignores the pack index it is given and always scrolls to item 1, the whole
        // packs section, whichever pack gained focus.
        item {
            ShowBundlesPacks(
                uiState = uiState,
                onPackFocus = {
                    coroutineScope.launch { listState.animateScrollToItem(1) }
                },
                onEvent = onEvent
            )
        }
        // Item 2: focus inside the benefits card scrolls to index 2.
        item {
            ShowBenefits(
                state = uiState,
                onEvent = onEvent,
                onFocus = {
                    coroutineScope.launch { listState.animateScrollToItem(2) }
                }
            )
        }
        // Item 3 is the last item. Scrolling to it brings the additional subscriptions card into
        // view.
        item {
            ShowAdditionalSubscriptions(
                onEvent = onEvent,
                onFocus = {
                    coroutineScope.launch { listState.animateScrollToItem(3) }
                }
            )
        }
    }
}


/**
 * Dark rounded card with a title and a "know more" button. Both parameters have defaults, so the
 * card can be built with no arguments.
 */
@Composable
fun ShowAdditionalSubscriptions(
    onEvent: (SubscriptionBundlesEvent) -> Unit = {},
    onFocus: () -> Unit = {}
) {
    // The modifier order matters: padding comes before clip and background, so the 90dp side
    // margins stay outside the rounded dark area.
    Box(
        modifier = Modifier
            .padding(
                start = 90.dp,
                end = 90.dp,
                top = 8.dp,
                bottom = 8.dp
            )
            .clip(
                RoundedCornerShape(16.dp)
            )
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                Color(0xFF1C1C1C)
            )
            .onFocusChanged {
                // The card has no focus target of its own. It reacts when the focus state it
                // observes, coming from the button, reports focused.
                if (it.isFocused) {
                    // onFocus lets the parent scroll this card into view. The card does not scroll
                    // by itself.
                    onFocus()
                }
            }
    ) {

        Row(
            modifier = Modifier
                .padding(14.dp)
                .height(60.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The title uses the bold Roboto font resource, the same one used by the other section
            // titles in this screen.
            Text(
                modifier = Modifier,
                text = stringResource(id = R.string.aditionals_subscriptions),
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_bold)
                )
            )

            //boton
            CustomButton(
                modifier = Modifier.width(240.dp),
                text = stringResource(id = R.string.know_more),
                onClick = {
                    onEvent.invoke(SubscriptionBundlesEvent.OnAdditionalSubscriptions)
                }
            )

        }
    }
}


/**
 * The default state holds one free pack, so calling this without arguments shows one sample row.
 */
@Composable
fun ShowBenefits(
    state: SubscriptionsBundlesUIState = SubscriptionsBundlesUIState(packsActiveFree = listOf("PARAMOUNT")),
    onEvent: (SubscriptionBundlesEvent) -> Unit = {},
    onFocus: () -> Unit = {},

    ) {
    // onFocusChanged is placed before background here but after background in the additional
    // subscriptions card. Neither adds a focus target, so in both cases focus comes from the
    // buttons inside.
    Box(
        modifier = Modifier
            .padding(
                start = 90.dp,
                end = 90.dp,
                top = 16.dp,
                bottom = 16.dp
            )
            .clip(
                RoundedCornerShape(16.dp)
            )
            .wrapContentHeight()
            .fillMaxWidth()
            .onFocusChanged {
                // This is called when the observed focus becomes focused. The parent uses it to
                // scroll to item 2.
                if (it.isFocused) {
                    onFocus()
                }
            }
            .background(
                Color(0xFF1C1C1C)
            )

    ) {
        // The 14dp inner padding plus the Column's 14dp top and bottom padding give 28dp of
        // vertical space inside the rounded edge.
        Box(modifier = Modifier.padding(14.dp)) {
            Column(
                modifier = Modifier
                    .padding(
                        top = 14.dp,
                        bottom = 14.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // The section heading is followed by a 12dp gap, a 1dp divider and a 16dp gap
                // before the rows.
                Text(
                    text = stringResource(id = R.string.benefits),
                    color = Color.White,
                    fontSize = 24.sp,
                    fontFamily = FontFamily(
                        Font(R.font.roboto_bold)
                    )
                )

                Spacer(modifier = Modifier.height(12.dp))

                // This is a 1dp divider line. Because padding comes before background, the gray
                // stops 32dp short of the right edge.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(end = 32.dp)
                        .background(Color(0xFF8C8C8C))
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each entry of packsActiveFree adds one row in list order. An empty list leaves
                // only the heading and the divider, and duplicate entries give duplicate rows.
                state.packsActiveFree.forEach { brand ->


                    ShowBenefitsContent(
                        brand,
                        onEvent
                    )

                }
            }
        }
    }
}

/**
 * One benefit row: a square logo, then name and description, then an explore button pushed to the
 * right edge.
 */
@Composable
fun ShowBenefitsContent(
    brand: String = "PARAMOUNT",
    onEvent: (SubscriptionBundlesEvent) -> Unit = {}
) {
    // The row is fixed at 60dp, so the 48dp logo and the 40dp text column are centered vertically
    // inside it.
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // Square logos are chosen by exact, case-sensitive brand strings. For example "hbo" does
        // not match "HBO" and falls to the else branch.
        val logo = when (brand) {
            "PARAMOUNT" -> R.drawable.logo_paramount_square
            "DISNEY" -> R.drawable.logo_disney_square
            "HBO" -> R.drawable.logo_hbo_square
            "UNIVERSAL" -> R.drawable.logo_universal_square
            "FUTBOL" -> R.drawable.logo_futbol_square
            else -> {
                // Any unknown brand logs an error and uses background_code as a placeholder, so
                // the row still renders.
                Log.e("GENERIC_ERROR", "Nos falta el logo cuadrado de $brand")
                R.drawable.background_code
            }

        }

        // The logo is explicitly made non-focusable, so D-pad focus in the row goes only to the
        // button.
        Image(
            painter = painterResource(logo),
            contentDescription = "$brand logo",
            modifier = Modifier
                .focusable(enabled = false)
                .height(48.dp)

        )


        // SpaceBetween in a fixed 40dp column pins the name to the top and the description line to
        // the bottom.
        Column(
            modifier = Modifier
                .height(40.dp)
                .padding(
                    start = 16.dp
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {


            // The name comes from brandToUiName. For "PARAMOUNT", the default brand here, that
            // function has no entry and returns the raw string after logging.
            Text(
                modifier = Modifier,
                text = brandToUiName(brand),
                color = Color.White,

                )


            // The description text and the star icon share one line, with the star 12dp to the
            // right of the text.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.benefits_description),
                    color = Color(0xFFC4C4C4),
                    fontSize = 13.sp
                )

                Image(
                    painter = painterResource(R.drawable.included_star),
                    contentDescription = brand,
                    modifier = Modifier
                        .height(16.dp)
                        .padding(
                            start = 12.dp,
                        )
                )
            }

        }


        // The weighted spacer takes up all space that is left, so the 240dp button always sits at
        // the row's right end.
        Spacer(modifier = Modifier.weight(1f))

        //boton
        CustomButton(
            modifier = Modifier.width(240.dp),
            text = stringResource(id = R.string.bundles_explore_content),
            onClick = {
                onEvent.invoke(SubscriptionBundlesEvent.OnExploreContent(brand = brand))
            }
        )
    }

}


/**
 * Packs card: heading texts, one row per active bundled pack, then the available packs in two
 * columns. onPackFocus gets an index that shows which entry took focus.
 */
@Composable
fun ShowBundlesPacks(
    uiState: SubscriptionsBundlesUIState,
    onPackFocus: (Int) -> Unit = { _ -> },
    onEvent: (SubscriptionBundlesEvent) -> Unit
) {

    // fillMaxSize inside a LazyColumn item has no bounded height, so in practice the card takes
    // the height of its content.
    Box(
        modifier = Modifier
            .padding(
                start = 90.dp, end = 90.dp, bottom = 27.dp
            )
            .clip(
                RoundedCornerShape(16.dp)
            )
            .fillMaxSize()
            .background(
                Color(0xFF1C1C1C)
            )
    )
    {


        // The 16dp padding is applied after background and clip, so it insets the content inside
        // the dark rounded area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Text(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    ),
                text = stringResource(id = R.string.bunbles_description1),
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = FontFamily(
                    Font(R.font.roboto_bold)
                )
            )

            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    ),
                text = stringResource(id = R.string.bunbles_description2),
                color = Color.White,
                fontSize = 16.sp
            )

            // packs activos en el bundle
            uiState.packsActiveBundles.forEachIndexed { index, brand ->

                ShowPacksInBundles(
                    brand = brand,
                    onFocusChanged = { isFocused ->
                        // si es este cual ingresa al foco
                        if (isFocused) {
                            // The index passed up is the position in packsActiveBundles. With
                            // three active packs, focusing the second one reports 1.
                            onPackFocus.invoke(index)
                        }
                    },
                    requestInitialFocus = (index == 0),
                    onEvent = onEvent
                )

            }

            // This 16dp gap separates the active packs from the available packs heading.
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    ),
                text = stringResource(id = R.string.bunbles_availables_packs),
                color = Color.White,
                fontSize = 16.sp
            )



            // Focus anywhere in the available packs grid is reported as index
            // packsActiveBundles.size, one past the last active pack. For example, with 2 active
            // packs it reports 2.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onFocusChanged {
                        if (it.isFocused) {
                            // Because this index is one past the last active pack, the grid as a
                            // whole counts as the next entry after the active packs.
                            onPackFocus.invoke(uiState.packsActiveBundles.size) // el ultimo foco
                        }
                    }
            ) {
                // Stacks the two-column rows built below from top to bottom, aligned to the start.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // chunked(2) groups the packs into pairs. For example, five packs give rows of
                    // 2, 2 and 1, and SpaceBetween puts a lone card at the start of its row. An
                    // empty list adds no rows.
                    uiState.packsAvailableToBundles.chunked(2).forEach { packs ->


                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {

                            // Each row has one or two cards, in list order.
                            packs.forEach { pack ->
                                ShowPackToAddInBundles(
                                    brand = pack,
                                    onEvent = onEvent
                                )
                            }

                        }

                    }
                }
            }
        }
    }
}

/**
 * Selectable card for a pack that can be added. Its colors swap between the focused and unfocused
 * states, and a click sends OnPackToAddBundles with this brand.
 */
@Composable
fun ShowPackToAddInBundles(
    brand: String = "Pack HBO",
    onEvent: (SubscriptionBundlesEvent) -> Unit
) {


    // The requester is attached to the card but no call here asks it for focus.
    val requester = remember { FocusRequester() }
    // Holds the focus state that drives the logo ring, text color and check box color. It is
    // remembered per card, so each card keeps its own value.
    var isSelected by remember { mutableStateOf(false) }
    // One size is used for both the card height and the round logo, so the logo fills the card's
    // height.
    val logoSize = 74.dp

    // The 8dp vertical padding separates the stacked rows of cards.
    Box(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp
            )
    ) {
        // clickable makes the card focusable. Its onFocusChanged sits before the clickable in the
        // chain, so it tracks the card's focus, and Enter or a click sends the add event.
        Card(
            shape = RoundedCornerShape(60.dp),
            modifier = Modifier
                .height(logoSize)
                .width(320.dp)
                .fillMaxWidth()
                .onFocusChanged { isSelected = it.isFocused }
                .focusRequester(requester)
                .clickable(
                    onClick = {
                        onEvent.invoke(SubscriptionBundlesEvent.OnPackToAddBundles(brand = brand))
                    }
                ),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF202020)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            )
        ) {
            // The 4dp horizontal inset keeps the logo and the check box away from the card's
            // rounded edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 4.dp),
            ) {


                // The inner row is focusable on its own too, so it is a second focus stop inside
                // the card.
                Row(
                    modifier = Modifier
                        .focusable()
                        .fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    // Groups the logo with its name so the outer SpaceBetween keeps them together
                    // on the left.
                    Row(

                    ) {


                        // The logo ring turns green only while this card is focused.
                        ShowSubscriptionsLogo(brand, isSelected, logoSize)

                        // The name's text color flips between white when focused and black when
                        // not.
                        Text(
                            modifier = Modifier
                                .padding(
                                    start = 30.dp

                                ),
                            text = brandToUiName(brand),
                            color = if (isSelected) Color.White else Color.Black,
                            fontSize = 16.sp
                        )

                    }

                    // This 24dp gap is the smallest space left between the name and the check box.
                    Spacer(
                        modifier = Modifier
                            .width(24.dp)
                    )

                    // A 24dp rounded square whose background is green when focused and white
                    // otherwise. It holds a slightly larger 25dp check icon.
                    Row(
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .background(if (isSelected) Color(0xFF1dbf73) else Color.White),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The icon tint is the opposite of the square's background, so the check
                        // stays visible in both states.
                        Icon(
                            painter = painterResource(id = R.drawable.check_icon),
                            contentDescription = "Icono check",
                            modifier = Modifier
                                .size(height = 25.dp, width = 25.dp),
                            tint = if (isSelected) Color.White else Color.Black,

                            )
                    }
                }
            }
        }
    }
}

/**
 * Maps a brand key to display text. Any brand that is not listed, including "PARAMOUNT", logs an
 * error and is returned unchanged, so the caller always gets a non-empty label when brand is
 * non-empty.
 */
fun brandToUiName(brand: String): String {
    // Matching is exact and case-sensitive, the same as the logo lookups.
    return when (brand) {
        "HBO" -> "HBO Pack"
        "DISNEY" -> "Disney + Premium"
        "UNIVERSAL" -> "Universal"
        "FUTBOL" -> "Pack Fútbol"
        else -> {
            // This logs every time it is called, and it is called from composition, so an unmapped
            // brand logs again on each recomposition.
            Log.e("GENERIC_ERROR","Missing ui name for $brand")
            // Falling back to the raw key means an unmapped brand is still shown on screen.
            brand
        }
    }
}


/**
 * Card for a pack that is already in the bundle. It always shows the green ring, reports focus
 * changes to its caller and offers an explore button.
 */
@Composable
fun ShowPacksInBundles(
    brand: String,
    onFocusChanged: (isFocused: Boolean) -> Unit = { _ -> },
    requestInitialFocus: Boolean = false,
    onEvent: (SubscriptionBundlesEvent) -> Unit = {}
) {

    // Updated from focus changes. The rendering below does not read it, because the logo is always
    // drawn as selected.
    var isSelected by remember { mutableStateOf(false) }
    // The active pack cards are larger than the 74dp cards for packs that can be added.
    val logoSize = 85.dp

    // The 16dp top padding separates the stacked active pack cards.
    Box(
        modifier = Modifier
            .padding(
                top = 16.dp
            )

    ) {
        // fillMaxWidth makes each active pack card span the whole packs card.
        Card(
            shape = RoundedCornerShape(60.dp),
            modifier = Modifier
                .height(logoSize)
                .fillMaxWidth(),

            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF202020)

            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 10.dp
            )
        ) {



            // The 70dp end padding moves the explore button in from the card's right edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        end = 70.dp
                    )
                    .onFocusChanged {
                        // The row has no focus target of its own, so this reacts to the focus
                        // state it observes from the button inside.
                        isSelected = it.isFocused
                        // The caller turns a true value into a scroll to the packs section. A
                        // false value is forwarded too, but the caller ignores it.
                        onFocusChanged.invoke(it.isFocused)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {


                // selected is always true here, so active packs keep the green ring whatever the
                // focus is.
                ShowSubscriptionsLogo(brand, true, logoSize)


                // The name is shown in white on the dark card.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 30.dp

                        ),
                    text = brandToUiName(brand),
                    color = Color.White,
                    fontSize = 16.sp
                )

                // The weighted spacer pushes the explore button to the right end of the row.
                Spacer(modifier = Modifier.weight(1f))

                //boton
                CustomButton(
                    modifier = Modifier.width(240.dp),
                    text = stringResource(id = R.string.bundles_explore_content),
                    onClick = {
                        onEvent.invoke(SubscriptionBundlesEvent.OnExploreContent(brand = brand))
                    },
                    autoFocus = requestInitialFocus
                )

            }


        }
    }

}

/**
 * Draws a round brand logo with a colored ring. None of its layers is focusable, so it never takes
 * D-pad focus.
 */
@Composable
fun ShowSubscriptionsLogo(
    brand: String,
    selected: Boolean,
    logoSize: Dp
) {
    // The outer circle is the ring color: green when selected, gray otherwise.
    Box(
        modifier = Modifier
            .size(logoSize)
            .clip(CircleShape)
            .focusable(false)
            .background(if (selected) Color(0xFF1CBA90) else Color(0xFF8C8C8C))

    ) {

        // The dark inner circle is 3dp smaller and centered, which leaves a 1.5dp ring. For
        // example, 74dp gives a 71dp inner circle.
        Box(
            modifier = Modifier
                .size(logoSize - 3.dp)
                .clip(CircleShape)
                .background(Color(0xFF1C1C1C))
                .align(Alignment.Center)
                .focusable(false)

        ) {

            // Round logos use the same brand keys as the square ones. An unknown key logs an error
            // and falls back to background_code.
            val logo = when (brand) {
                "PARAMOUNT" -> R.drawable.logo_paramount_round
                "DISNEY" -> R.drawable.logo_disney_round
                "HBO" -> R.drawable.logo_hbo_round
                "UNIVERSAL" -> R.drawable.logo_universal_round
                "FUTBOL" -> R.drawable.logo_futbol_round

                else -> {
                    Log.e("GENERIC_ERROR", "Nos falta el logo $brand")
                    R.drawable.background_code
                }
            }




            // The image is 18dp smaller than the ring and centered. For example, 85dp gives a 67dp
            // logo, which leaves dark space around it inside the ring.
            Image(
                painter = painterResource(logo),
                contentDescription = "logo $brand",
                modifier = Modifier
                    .size(logoSize - 18.dp)
                    .align(Alignment.Center)
                    .focusable(false)


            )

        }
    }

}

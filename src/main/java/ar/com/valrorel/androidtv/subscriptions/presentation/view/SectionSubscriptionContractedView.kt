/*
 * Renders the contracted subscription packs as a titled card for a TV screen, with one row per
 * pack showing a logo, a name, a status line and an action button.
 * SectionSubscriptionContractedView works out the first and last focusable row indexes once and
 * hands them, with every callback, to ShowPackContracted for each row, which in turn uses
 * ShowPackTextDescription for the status line. D-pad Up or Down on an edge row's button is
 * consumed and reported through pageStartScroll or pageEndScroll, so the enclosing page can scroll
 * instead of focus leaving the list. A click turns the pack's status and brand into a page id, the
 * EPG, or the complete-subscription flow.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.CustomButton
import ar.com.valrorel.androidtv.base.composable.common.brightOrange
import ar.com.valrorel.androidtv.base.composable.common.darkGray
import ar.com.valrorel.androidtv.base.composable.common.electricBlue
import ar.com.valrorel.androidtv.base.composable.common.emeraldGreen
import ar.com.valrorel.androidtv.base.composable.common.goldenYellow
import ar.com.valrorel.androidtv.base.composable.common.lightGray
import ar.com.valrorel.androidtv.base.composable.common.mainNero700
import ar.com.valrorel.androidtv.base.composable.common.mediumGray
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.brandPackToUiName
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.StatusPack

/**
 * Page ids passed to redirectToPageId when the button of the matching brand is clicked and the
 * pack is not ACTIVE_UNLINKED.
 */
const val PAGE_ID_PARAMOUNT_CONTENT = 620
const val PAGE_ID_UNIVERSAL_CONTENT = 1480
const val PAGE_ID_HBO_CONTENT = 440
const val PAGE_ID_DISNEY_CONTENT = 640

/**
 * Five brands, each with a different status, so every button label and status line variant can be
 * seen at once; secondName is only read for DISNEY.
 */
@Preview
@Composable
fun SectionSubscriptionContractedViewPreview() {
    SectionSubscriptionContractedView(listOf(
        PackContracted(
            brand = "PARAMOUNT",
            secondName = "",
            status = StatusPack.ACTIVE_WITH_BENEFICE
        ),
        PackContracted(
            brand = "UNIVERSAL",
            secondName = "",
            status = StatusPack.CANCELED
        ),
        PackContracted(
            brand = "FUTBOL",
            secondName = "",
            status = StatusPack.PENDING_ACTIVATION
        ),
        PackContracted(
            brand = "DISNEY",
            secondName = "Disney Estándar",
            status = StatusPack.ACTIVE_UNLINKED
        ),
        PackContracted(
            brand = "HBO",
            secondName = "",
            status = StatusPack.ACTIVE
        )
    ))
}

/**
 * The callbacks are only forwarded to each row: onFocused gets the row index of a newly focused
 * button, the redirect callbacks run on click, and the scroll callbacks receive true when Up or
 * Down is pressed on an edge row.
 */
@Composable
fun SectionSubscriptionContractedView(
    packs: List<PackContracted>,
    modifier: Modifier = Modifier,
    onFocused: (Int) -> Unit = {},
    redirectToPageId: (Int) -> Unit = {},
    redirectToEpg: () -> Unit = {},
    redirectToCompleteSubscription: (String) -> Unit = {},
    pageStartScroll: (Boolean) -> Unit = {},
    pageEndScroll: (Boolean) -> Unit = {}
) {
    // An empty list renders nothing at all, which also keeps packs[0] and packs[size - 1] below
    // from being read on an empty list.
    if (packs.isNotEmpty()) {
        // Pending packs have a disabled button, so the focus bounds skip them
        val indexFirstItemFocusable = packs.indexOf(packs.firstOrNull { it.status != StatusPack.PENDING_ACTIVATION } ?: packs[0])
        // If every pack is pending, both lookups fall back to the ends of the list. For example,
        // with statuses [PENDING, ACTIVE, PENDING] both indexes are 1, while with three pending
        // packs they are 0 and 2.
        val indexLastItemFocusable = packs.indexOf(packs.lastOrNull { it.status != StatusPack.PENDING_ACTIVATION } ?: packs[packs.size-1])

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(R.string.txt_subscriptions_contracted),
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.Start),
                color = Color.White,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )

            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = mainNero700
                ),
                modifier = Modifier.fillMaxWidth(),
                elevation = CardDefaults.cardElevation(defaultElevation = 10.dp),
            ) {
                // Rows beyond the 800 dp cap scroll inside this list rather than growing the card.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 800.dp),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Rows are built by index so each one can compare its own position with the
                    // focus bounds.
                    items(packs.size) { index ->
                        ShowPackContracted(
                            packs[index],
                            index,
                            indexFirstItemFocusable,
                            indexLastItemFocusable,
                            onFocused,
                            redirectToPageId,
                            redirectToEpg,
                            redirectToCompleteSubscription,
                            pageStartScroll,
                            pageEndScroll
                        )
                        // Dividers go only between rows, so three packs get two dividers and a
                        // single pack gets none.
                        if (index < packs.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(top = 16.dp),
                                thickness = 1.dp,
                                color = darkGray
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one fixed-height row. Its button's enabled state, label, width, key handling and click
 * target all depend on the pack's status, brand and position.
 */
@Composable
fun ShowPackContracted(
    pack: PackContracted,
    index: Int,
    indexFirstItemFocusable: Int,
    indexLastItemFocusable: Int,
    onFocused: (Int) -> Unit = {},
    redirectToPageId: (Int) -> Unit = {},
    redirectToEpg: () -> Unit = {},
    redirectToCompleteSubscription: (String) -> Unit = {},
    pageStartScroll: (Boolean) -> Unit = {},
    pageEndScroll: (Boolean) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .height(60.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // A brand outside the five known ones still renders, using the background_code drawable as
        // its logo.
        val image = when (pack.brand) {
            "UNIVERSAL" -> R.drawable.logo_universal_square
            "HBO" -> R.drawable.logo_hbo_square
            "PARAMOUNT" -> R.drawable.logo_paramount_square
            "DISNEY" -> R.drawable.logo_disney_square
            "FUTBOL" -> R.drawable.logo_futbol_square
            else -> R.drawable.background_code
        }
        Image(
            painter = painterResource(image),
            contentDescription = pack.brand + " logo",
            modifier = Modifier.focusable(false).width(90.dp).height(50.dp)
        )
        // For DISNEY the title is the plan name from secondName, for example "Disney Estándar" in
        // the preview; every other brand goes through brandPackToUiName.
        val brandName = if (pack.brand == "DISNEY") { pack.secondName } else { brandPackToUiName(pack.brand) }
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = brandName, fontSize = 16.sp, color = Color.White)
            // Pushes the status line to the bottom of the text column, leaving the title at the
            // top.
            Spacer(Modifier.weight(1f))
            ShowPackTextDescription(pack)
        }
        // Takes the free width so the button sits at the right end of the row.
        Spacer(Modifier.weight(1f))
        // Only ACTIVE_UNLINKED packs get the complete-subscription label; all other statuses,
        // including pending, show the explore label.
        val text = when (pack.status) {
            StatusPack.ACTIVE_UNLINKED -> stringResource(R.string.txt_btn_subscription_completed)
            else -> stringResource(R.string.txt_btn_explore_content)
        }
        // Pending packs get a disabled button, which matches the focus bounds computed by the
        // caller.
        val enabled = pack.status != StatusPack.PENDING_ACTIVATION
        // The wider button makes room for the longer complete-subscription label.
        val width = when (pack.status) {
            StatusPack.ACTIVE_UNLINKED -> 166.dp
            else -> 142.dp
        }
        // Only the first focusable row asks for autoFocus, and each button reports its row index
        // through onFocused when it gains focus.
        CustomButton(
            modifier = Modifier
                .width(width)
                .onKeyEvent { event ->
                    // At the list edges the key is consumed and the page scroll is requested instead
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Any key other than Up or Down returns false and is left to other handlers.
                    when (event.key) {
                        Key.DirectionUp -> {
                            // Only the press of the key reaches this point. Returning true
                            // consumes the event; false lets focus move to the neighbouring row.
                            if (index == indexFirstItemFocusable) pageStartScroll(true)
                            // For example, with first focusable index 1, Up on row 1 calls
                            // pageStartScroll(true) and returns true, while Up on row 2 returns
                            // false and focus moves to row 1.
                            index == indexFirstItemFocusable
                        }
                        // Mirrors the Up case at the other end: only the last focusable row
                        // requests pageEndScroll and keeps the event.
                        Key.DirectionDown -> {
                            if (index == indexLastItemFocusable) pageEndScroll(true)
                            index == indexLastItemFocusable
                        }
                        else -> { false }
                    }
                },
            text = text,
            onClick = {
                when (pack.status) {
                    // An ACTIVE_UNLINKED pack always goes to the complete-subscription flow with
                    // its thirdPartyId, whatever its brand.
                    StatusPack.ACTIVE_UNLINKED -> redirectToCompleteSubscription(pack.thirdPartyId)
                    else -> {
                        // A brand not listed here matches no branch, so the click does nothing.
                        when (pack.brand) {
                            "UNIVERSAL" -> {
                                redirectToPageId(PAGE_ID_UNIVERSAL_CONTENT)
                            }

                            "HBO" -> {
                                redirectToPageId(PAGE_ID_HBO_CONTENT)
                            }

                            "PARAMOUNT" -> {
                                redirectToPageId(PAGE_ID_PARAMOUNT_CONTENT)
                            }

                            "DISNEY" -> redirectToPageId(PAGE_ID_DISNEY_CONTENT)
                            "FUTBOL" -> redirectToEpg()
                        }
                    }
                }
            },
            enabled = enabled,
            autoFocus = index == indexFirstItemFocusable,
            onFocusChange = { focused ->
                if(focused) onFocused(index)
            }
        )
    }
}

/**
 * Draws a pack's status line: a tinted leading icon, a status text that includes the brand's UI
 * name, and a trailing star only for ACTIVE_WITH_BENEFICE.
 */
@Composable
fun ShowPackTextDescription(pack: PackContracted) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // ACTIVE_WITH_BENEFICE has no leading icon; it is marked by the star after the text
        // instead.
        if (pack.status != StatusPack.ACTIVE_WITH_BENEFICE) {
            Image(
                painter = painterResource(
                    when (pack.status) {
                        // CANCELED and ACTIVE_UNLINKED share the info icon and differ only by
                        // tint; ACTIVE and any other status fall to the success icon.
                        StatusPack.CANCELED -> R.drawable.ic_info_status_pack
                        StatusPack.PENDING_ACTIVATION -> R.drawable.ic_icon_clock
                        StatusPack.ACTIVE_UNLINKED -> R.drawable.ic_info_status_pack
                        else -> R.drawable.ic_packs_alert_success
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .width(16.dp),
                colorFilter = ColorFilter.tint(
                    when (pack.status) {
                        // The tint is chosen separately from the icon, so the shared info icon
                        // shows blue when canceled and orange when unlinked.
                        StatusPack.ACTIVE -> emeraldGreen
                        StatusPack.PENDING_ACTIVATION -> goldenYellow
                        StatusPack.ACTIVE_UNLINKED -> brightOrange
                        StatusPack.CANCELED -> electricBlue
                        else -> Color.White
                    }
                )
            )
        }

        // Every status string is formatted with the brand's UI name as its argument, and a status
        // not listed here uses R.string.unknown with the same argument.
        val resId = when (pack.status) {
            StatusPack.ACTIVE -> R.string.text_pack_active
            StatusPack.PENDING_ACTIVATION -> R.string.text_pack_pending_activation
            StatusPack.ACTIVE_UNLINKED -> R.string.text_pack_active_unlinked
            StatusPack.CANCELED -> R.string.text_pack_canceled
            StatusPack.ACTIVE_WITH_BENEFICE -> R.string.text_pack_active_with_benefice
            else -> R.string.unknown
        }
        Text(
            stringResource(resId, brandPackToUiName(pack.brand)),
            color = when(pack.status) {
                // Both active statuses use the lighter gray, while pending, unlinked and canceled
                // packs are dimmed to medium gray.
                StatusPack.ACTIVE, StatusPack.ACTIVE_WITH_BENEFICE -> lightGray
                else -> mediumGray
            },
            fontSize = 13.sp
        )

        // The star is drawn after the text, with padding on its start side, so it trails the
        // status line.
        if (pack.status == StatusPack.ACTIVE_WITH_BENEFICE) {
            Image(
                painter = painterResource(R.drawable.included_star),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .width(16.dp)
            )
        }
    }
}

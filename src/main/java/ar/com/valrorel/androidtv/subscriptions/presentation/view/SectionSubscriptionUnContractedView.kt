/*
 * Shows the packs the user has not contracted as a titled grid of cards, and renders nothing when
 * the list is empty. SectionSubscriptionUnContractedView sizes the grid from the pack count and
 * hands each pack to ShowPackUnContracted. ShowPackUnContracted draws the card's brand image and
 * name, then calls ShowPackTextDescription for the promotion line and the brand description. Both
 * the card and the description choose their images and strings from the pack's status and from
 * exact brand strings. A brand outside the known set falls back to a generic image and text.
 */
package ar.com.valrorel.androidtv.subscriptions.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.mainNero700
import ar.com.valrorel.androidtv.base.view.extensions.capitalize
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.StatusPack
import ar.com.valrorel.androidtv.subscriptions.presentation.fragment.sales.brandPackToUiName

@Composable
fun SectionSubscriptionUnContractedView(
    packs: List<PackUnContracted>,
    modifier: Modifier
) {
    // An empty list draws neither the header nor the grid. The guard also keeps the sizing below
    // from making zero columns or a negative width: with 0 packs it would be 0*175 - 16.
    if (packs.isNotEmpty()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.Start),
                text = stringResource(R.string.txt_subscriptions_un_contracted)
                    .capitalize(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )

            // Grid size: 250dp per row of cards, 175dp per card column, 16dp gaps, at most 4 columns
            val height = if (packs.size <= 4)
                // With 6 packs, 6/4 = 1, so there are 2 rows: 2*250 + 1*16 = 516dp. With 8 packs,
                // 8/4 = 2 rows exactly: 2*250 + (2-1)*16 = 516dp. The grid is fixed to this height
                // so that every row shows without scrolling.
                250.dp
            else if (packs.size % 4 == 0)
                ((packs.size / 4) * 250).dp + ((((packs.size / 4)) - 1) * 16).dp
            else
                (((packs.size / 4) + 1) * 250).dp + ((packs.size / 4) * 16).dp
            // Up to 4 packs, the width fits exactly that many columns; for example 3 packs give
            // 3*175 + 2*16 = 557dp. Beyond 4 packs, 748dp equals 4*175 + 3*16, the full
            // four-column width.
            val width = if (packs.size <= 4)
                (packs.size * 175).dp + ((packs.size - 1) * 16).dp
            else
                748.dp
            // The column count matches the width rule: min(size, 4). If one of the two changes
            // without the other, the cards stretch or squeeze away from 175dp.
            LazyVerticalGrid(
                modifier = Modifier
                    .height(height)
                    .width(width),
                columns = GridCells.Fixed(if (packs.size >= 4) 4 else packs.size),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Items are keyed only by position, so each cell takes its pack by index from the
                // same list.
                items(packs.size) { index ->
                    ShowPackUnContracted(packs[index])
                }
            }
        }
    }
}

@Composable
internal fun ShowPackUnContracted(pack: PackUnContracted) {
    // The card height of 250dp equals the row height used in the grid sizing above. Changing one
    // without the other clips or gaps the rows.
    Card(
        modifier = Modifier
            .height(250.dp)
            .padding(end = 3.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(9.dp),
        colors = CardDefaults.cardColors(
            containerColor = mainNero700
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp
        )
    ) {
        // The brand is matched as an exact, case-sensitive string. Any other value, including a
        // lowercase variant, shows the background_code drawable instead of a logo.
        Image(
            painter = painterResource(
                id = when (pack.brand) {
                    "UNIVERSAL" -> R.drawable.logo_universal_rectangle
                    "HBO" -> R.drawable.logo_hbo_rectangle
                    "PARAMOUNT" -> R.drawable.logo_paramount_rectangle
                    "DISNEY" -> R.drawable.logo_disney_rectangle
                    "FUTBOL" -> R.drawable.logo_futbol_rectangle
                    else -> R.drawable.background_code
                },
            ),
            contentDescription = pack.brand + " logo",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )

        // This spacer separates the full-width logo from the brand name.
        Spacer(Modifier.height(15.dp))
        Text(
            modifier = Modifier.padding(start = 12.dp),
            text = brandPackToUiName(pack.brand),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            color = Color.White
        )
        ShowPackTextDescription(pack)
    }
    // The badge is emitted after the Card, outside it, and only for packs whose status is not
    // INACTIVE.
    if (pack.status != StatusPack.INACTIVE) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The two promo statuses get the promo badge. Every other non-INACTIVE status, such as
            // INACTIVE_WITH_BENEFICE, gets the benefit badge.
            Image(
                modifier = Modifier
                    .height(30.dp)
                    .width(90.dp),
                painter = painterResource(
                    id =
                    if (pack.status == StatusPack.INACTIVE_WITH_NORMAL_PROMO ||
                        pack.status == StatusPack.INACTIVE_WITH_FULL_PROMO
                    )
                        R.drawable.ic_no_bundle_promo
                    else
                        R.drawable.ic_no_bundle_benefice
                ),
                contentDescription = pack.brand + " logo",
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@Composable
fun ShowPackTextDescription(pack: PackUnContracted) {
    // The lines stack in order: an optional blank line and promotion text, then a blank line and
    // the brand description.
    LazyColumn(
        modifier = Modifier.wrapContentSize(),
    ) {
        if (pack.status != StatusPack.INACTIVE) {
            // This empty 12sp Text is a blank line that spaces the promotion text from the name
            // above it.
            item {
                Text(
                    text = "",
                    color = Color.LightGray,
                    fontSize = 12.sp
                )
            }
            item {
                // The string is formatted with two arguments chosen by status. NORMAL_PROMO passes
                // (percentage, promoMonth). FULL_PROMO passes (promoMonth, ""). BENEFICE passes
                // ("", ""). Any other non-INACTIVE status shows R.string.unknown with ("", "").
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = stringResource(
                        when (pack.status) {
                            StatusPack.INACTIVE_WITH_NORMAL_PROMO ->
                                R.string.text_pack_partial_promo
                            StatusPack.INACTIVE_WITH_FULL_PROMO ->
                                R.string.text_pack_full_promo
                            StatusPack.INACTIVE_WITH_BENEFICE ->
                                R.string.text_pack_benefice
                            else -> R.string.unknown

                        },
                        if (pack.status == StatusPack.INACTIVE_WITH_BENEFICE) ""
                        else when (pack.status) {
                            StatusPack.INACTIVE_WITH_NORMAL_PROMO ->
                                pack.percentage
                            StatusPack.INACTIVE_WITH_FULL_PROMO ->
                                pack.promoMonth
                            else -> ""
                        },
                        if (pack.status == StatusPack.INACTIVE_WITH_NORMAL_PROMO) pack.promoMonth
                        else ""
                    ),
                    color = Color.LightGray,
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // This blank line always appears, so the description sits one line lower even when no
        // promotion text is shown.
        item {
            Text(
                text = "",
                color = Color.LightGray,
                fontSize = 12.sp
            )
        }
        item {
            // The brand strings match the set in ShowPackUnContracted. An unmatched brand shows
            // R.string.unknown here.
            Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(
                    when (pack.brand) {
                        "UNIVERSAL" -> R.string.text_description_universal
                        "HBO" -> R.string.text_description_hbo
                        "FUTBOL" -> R.string.text_description_futbol
                        "PARAMOUNT" -> R.string.text_description_paramount
                        "DISNEY" -> R.string.text_description_disney
                        else -> R.string.unknown
                    }
                ),
                color = Color.LightGray,
                fontSize = 13.sp,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

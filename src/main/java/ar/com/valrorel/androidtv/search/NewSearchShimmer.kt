/*
 * Draws the loading placeholder for the search screen: three shimmer blocks stacked from the
 * top-left, 20 dp in from the start edge. Each block is a title bar above a stripe, built by
 * SetShimmerStripeWithTitle, and 32 dp gaps separate the blocks.
 */
package ar.com.valrorel.androidtv.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ar.com.valrorel.androidtv.shimmer.ShimmerStripe
import ar.com.valrorel.androidtv.shimmer.ShimmerTitle

@Composable
fun NewSearchShimmer() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Title widths go 181, then 96, then 267, taken from the constants at the end of the
            // file.
            SetShimmerStripeWithTitle(modifier = Modifier, medium_title_width)
            Spacer(modifier = Modifier.height(32.dp))
            SetShimmerStripeWithTitle(modifier = Modifier, small_title_width)
            Spacer(modifier = Modifier.height(32.dp))
            SetShimmerStripeWithTitle(modifier = Modifier, large_title_width)
        }

}

@Composable
fun SetShimmerStripeWithTitle(modifier: Modifier, titleWidth: Int) {
    // Each block is 16 dp of top space, a title of height 20 with radius 4, 14 dp of space, then a
    // stripe of height 102 and width 153. Only the stripe receives the caller's modifier.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ShimmerTitle(width = titleWidth, height = 20, radius = 4)
        Spacer(modifier = Modifier.height(14.dp))
        ShimmerStripe(
            modifier = modifier,
            height = 102,
            width = 153,
            cornerRadius = 4
        )
    }

}

private const val large_title_width = 267
private const val medium_title_width = 181
private const val small_title_width = 96

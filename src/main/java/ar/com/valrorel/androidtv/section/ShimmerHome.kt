/*
 * Draws the loading placeholder for a section page using the shimmer effect. ShimmerHome lays out
 * a column with a 20 dp start inset. It holds an optional rounded hero block and then three
 * title-and-stripe placeholders 32 dp apart. SetShimmerStripeWithTitle draws each of those as two
 * title bars over one row of cards. Only the first row uses the taller cards.
 */
package ar.com.valrorel.androidtv.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.shimmer.ShimmerStripe
import ar.com.valrorel.androidtv.shimmer.ShimmerTitle
import ar.com.valrorel.androidtv.shimmer.shimmerEffect

@Preview
@Composable
fun ShimmerHomePreview() {
    ShimmerHome(withHero = true)
}

@Composable
fun ShimmerHome(withHero: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a hero there is a 280 dp block, clipped to 8 dp corners, followed by a 32 dp gap.
        // Without one there is only an 8 dp gap before the first stripe.
        if (withHero) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, end = 16.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .height(280.dp)
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(32.dp))
        } else {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Only this first stripe passes true, so it gets the taller cards.
        SetShimmerStripeWithTitle(Modifier,true)
        Spacer(modifier = Modifier.height(32.dp))

        SetShimmerStripeWithTitle(Modifier,false)
        Spacer(modifier = Modifier.height(32.dp))

        SetShimmerStripeWithTitle(Modifier,false)
    }
}

@Composable
fun SetShimmerStripeWithTitle(modifier: Modifier, bigCards: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        ShimmerTitle(96, 20, 4)
        Spacer(modifier = Modifier.height(16.dp))

        ShimmerTitle(267, 20, 4)
        Spacer(modifier = Modifier.height(14.dp))

        // The third argument is 202 when bigCards is true and 153 otherwise. All other arguments
        // are the same for every stripe.
        ShimmerStripe(modifier, 102, if (bigCards) 202 else 153, 4)
    }
}

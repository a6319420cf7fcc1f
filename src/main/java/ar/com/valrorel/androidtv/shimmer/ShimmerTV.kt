/*
 * Draws the placeholder shown while search results load. It is a full-size column, padded 20 dp at
 * the start, that repeats one block STRIPES times. Each block stacks a spacer, a ShimmerTitle, a
 * second spacer and a ShimmerStripe of fixed dp sizes.
 */
package ar.com.valrorel.androidtv.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The results area while a search runs: titled stripes of shimmering posters. */
@Composable
fun ShimmerTV() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        repeat(STRIPES) {
            Spacer(modifier = Modifier.height(16.dp))
            // The 16 dp gap above this call separates each block from the one before it, including
            // the first block from the top edge.
            ShimmerTitle(181, 20, 4)
            Spacer(modifier = Modifier.height(14.dp))
            // Height 102, width 153 and corner 4 dp make landscape posters. Eight of them with 12
            // dp gaps span 8 × 153 + 7 × 12 = 1308 dp.
            ShimmerStripe(Modifier, 102, 153, 4)
        }
    }
}

/**
 * Three blocks of 16 + 14 dp spacers, a title and a 102 dp stripe make up the column.
 */
private const val STRIPES = 3

package ar.com.valrorel.androidtv.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** A stripe while it loads: a row of shimmering posters of the given size (dp). */
@Composable
fun ShimmerStripe(modifier: Modifier, height: Int, width: Int, cornerRadius: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(POSTERS) {
            Box(
                modifier = Modifier
                    .width(width.dp)
                    .height(height.dp)
                    .clip(RoundedCornerShape(cornerRadius.dp))
                    .shimmerEffect()
            )
        }
    }
}

/** Enough posters to cover a TV screen's width. */
private const val POSTERS = 8

/*
 * Draws a fixed-size rounded placeholder box with the shimmer background; width, height and radius
 * are all in dp.
 */
package ar.com.valrorel.androidtv.shimmer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerTitle(width: Int, height: Int, radius: Int) {

    // Clip comes before the shimmer so the gradient is drawn inside the rounded corners.
    Box(
        modifier = Modifier
            .width(width.dp)
            .height(height.dp)
            .clip(RoundedCornerShape(radius.dp))
            .shimmerEffect()
    )

}

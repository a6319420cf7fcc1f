/*
 * Paints an endlessly sliding three-stop gradient (base, transition, base) behind an element. Its
 * measured size, fed back by onGloballyPositioned, sets both the sweep range and the gradient
 * band.
 */
package ar.com.valrorel.androidtv.shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmerEffect(
    baseColor: Color = Color(0xFF171717),
    transitionColor: Color = Color(0xFF1F1F1F)
): Modifier = composed {
    // Zero until the first layout pass, so the sweep range starts out as zero.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition("")
    // Runs from -2 to +2 widths every 2000 ms and then restarts; at a width of 100 px, x goes from
    // -200 to 200 while the band spans 100 px diagonally.
    val startOffsetX by transition.animateFloat(
        initialValue = -2 * size.width.toFloat(),
        targetValue = 2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable<Float>(
            animation = tween(2000)
        ), ""
    )

    background(
        brush = Brush.linearGradient(
            colors = listOf(baseColor, transitionColor, baseColor),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    )
        .onGloballyPositioned {
            size = it.size
        }
}

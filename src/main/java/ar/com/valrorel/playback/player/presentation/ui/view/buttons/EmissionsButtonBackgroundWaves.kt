/*
 * Draws a pulsing backdrop of three concentric emissionBlue circles. One infinite transition
 * supplies a shared scale and two alpha values. All circles grow and shrink together, the outer
 * and middle ones fade on their own timing, and the inner one stays opaque.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

import ar.com.valrorel.playback.common.presentation.ui.theme.emissionBlue

@Composable
fun BackgroundWaves() {
    // One transition keeps all three animations on the same clock and remembered across
    // recompositions, so the pulse and fades stay in step.
    val infiniteTransition = rememberInfiniteTransition()
    // Animate the scale using a float animation
    val scale by infiniteTransition.animateFloat(
        initialValue = 1.2f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Starts 666 ms late, so the outer fade lags the pulse: it reaches 0.1 at about 2666 ms and is
    // back at 1.0 by 4666 ms, repeating from there.
    val outerWaveAlpha by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(666)
        )
    )

    // Unlike the other two tweens, which use the default easing, this one starts slowly and speeds
    // up toward 0.2. It has no start offset, so it runs in phase with the scale.
    val middleWaveAlpha by infiniteTransition.animateFloat(
        initialValue = 1.0f,
        targetValue = 0.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000,easing = CubicBezierEasing(.4f,.0f,1f,1.0f)),
            repeatMode = RepeatMode.Reverse,
        )
    )

    // Kept in a local because only the outer circle takes the outer fade, and each Canvas has its
    // own layer so alpha and scale apply to that circle alone.
    val modifier = Modifier
        .size(61.dp)
        .focusable()
        .graphicsLayer {
            // Only the outer circle uses this fade; the middle one uses middleWaveAlpha and the inner one
            // never fades.
            this.alpha = outerWaveAlpha
            // Set the scale for animations
            scaleX = scale
            scaleY = scale

            // Set the pivot point for transformations
            transformOrigin = TransformOrigin.Center
        }

    // The three canvases are emitted one after another with no container here, so whether they
    // overlap depends on the layout the caller places them in.
    Canvas(
        modifier = modifier
    ) {
        // A radius of 25 dp times the peak scale of 1.2 gives 30 dp, so the largest circle spans
        // 60 dp and just fits the 61 dp canvas.
        drawCircle(
            color = emissionBlue,
            radius = 25.dp.toPx(),
        )
    }
    Canvas(
        modifier = Modifier
            .size(61.dp)
            .focusable()
            .graphicsLayer {
            this.alpha = middleWaveAlpha
            // Set the scale for animations
            scaleX = scale
            scaleY = scale

            // Set the pivot point for transformations
            transformOrigin = TransformOrigin.Center

        }
    ) {
        drawCircle(
            color = emissionBlue,
            radius = 20.dp.toPx()
        )
    }

    // Drawn last with the smallest radius, so it sits on top when the canvases overlap, and it is
    // the only one that never fades.
    Canvas(
        modifier = Modifier
            .size(61.dp)
            .focusable()
            .graphicsLayer {
                // Innermost wave only scales, without fading
                scaleX = scale
                scaleY = scale

                transformOrigin = TransformOrigin.Center
            }
    ) {
        drawCircle(
            color = emissionBlue,
            radius = 15.dp.toPx()
        )
    }

}

/*
 * Draws audioDefault vertical gradients for an audio strip, adding a pulsing one while audio
 * plays. InfiniteBackgroundTransition runs a looping alpha animation and, when isPlaying is true,
 * emits FinalStateGradient with that alpha, then always emits InitialStateGradient at a fixed 0.7
 * alpha. Both receive the same incoming modifier, so they share its size.
 * InfiniteTransitionPreview shows the playing case at full width and 70 dp high.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.base.composable.common.audioDefault

@Composable
fun InfiniteTransitionPreview(){
    InfiniteBackgroundTransition(modifier = Modifier
        .fillMaxWidth()
        .height(70.dp),isPlaying = true)
}

@Composable
fun InfiniteBackgroundTransition(modifier: Modifier,isPlaying: Boolean){
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // Alpha rises from 0 to 0.9 over 1000 ms and then runs back, so one full pulse takes 2
    // seconds.
    val alphaAnimation = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )
    // The transition is created and keeps animating in either case; only emitting the animated
    // gradient depends on isPlaying.
    if(isPlaying) {
        FinalStateGradient(
            modifier = modifier
                .graphicsLayer { alpha = alphaAnimation.value }
                .fillMaxWidth()
        )
    }
    // Emitted after the animated gradient in the caller's layout, and shown whether or not audio
    // is playing.
    InitialStateGradient(
        modifier = modifier
            .alpha(0.7f)
            .fillMaxWidth()
    )
}

/**
 * Transparent down to 12% of the height, then half-opaque from 55% to 88%, then fully opaque at
 * the bottom edge.
 */
@Composable
fun FinalStateGradient (modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .background(
            brush =
            Brush.verticalGradient(
                colorStops =
                arrayOf(
                    0.12f to audioDefault.copy(alpha = 0.0f),
                    0.55f to audioDefault.copy(alpha = 0.5f),
                    0.88f to audioDefault.copy(alpha = 0.5f),
                    1.00f to audioDefault
                )
            )
        )
)

/**
 * Clear over the top 60% of the height, then fading to half-opaque audioDefault at the bottom
 * edge.
 */
@Composable
fun InitialStateGradient (modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .background(
            brush =
            Brush.verticalGradient(
                colorStops =
                arrayOf(
                    0.60f to audioDefault.copy(alpha = 0.0f),
                    1.00f to audioDefault.copy(alpha = 0.5f)
                )
            )
        )
)

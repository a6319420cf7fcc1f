/*
 * Draws a vertical black scrim that is transparent at the top, reaches 70% opacity a fifth of the
 * way down and is fully opaque at the bottom.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun BackgroundGradient(
    modifier: Modifier = Modifier,
) {
    // The Box has no content, so its size comes entirely from modifier.
    Box(
        modifier = modifier
            .background(
                brush = Brush.verticalGradient(
                    0f to Color.Black.copy(alpha = 0f),
                    0.2f to Color.Black.copy(alpha = 0.7f),
                    1f to Color.Black.copy(alpha = 1f),
                ),
            ),
    )
}

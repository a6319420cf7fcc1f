/*
 * Provides a shared vertical gradient, built lazily on first use, that fades from fully
 * transparent at the top to 90% opaque audioDefault at 150 pixels.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.ui.graphics.Brush

import ar.com.valrorel.androidtv.base.composable.common.audioDefault
import ar.com.valrorel.androidtv.base.composable.common.mainNero700

val gradientCardBackground by lazy {
    Brush.verticalGradient(
        colors = listOf(
            mainNero700.copy(alpha = 0f),
            audioDefault.copy(alpha = 0.90f),
        ),
        startY = 0f,
        endY = 150f,
    )
}

// RippleTheme is deprecated at the error level in this Compose; it still switches the ripple off here.
@file:Suppress("DEPRECATION_ERROR")

package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Every ripple alpha is zero, so no ripple is drawn on press, focus, hover or drag.
 */
class DisabledRippleTheme: RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)

}

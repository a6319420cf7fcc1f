/*
 * Defines two shared Compose ARGB colors: opaque near-white and translucent black.
 */
package ar.com.valrorel.playback.popup.presentation

import androidx.compose.ui.graphics.Color

/**
 * Leading FF alpha byte makes it fully opaque.
 */
val OverlayText = Color(0xFFF6F6F5)
val Overlay70 = Color(0xCC000000)

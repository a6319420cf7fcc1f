/*
 * Colors for the episodes UI; Compose reads each literal as ARGB.
 */
package ar.com.valrorel.playback.episodes.episodes.presentation

import androidx.compose.ui.graphics.Color

val UiEpisodeText = Color(0xFFC4C4C4)
val Background = Color(0x73000000)
val AguaMarine = Color(0xFF57DFB7)
val Gray = Color(0x80686868)

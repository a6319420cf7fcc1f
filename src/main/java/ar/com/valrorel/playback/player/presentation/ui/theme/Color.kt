/*
 * Player theme palette as Compose colors; each literal is read as ARGB, so the leading byte sets
 * opacity.
 */
package ar.com.valrorel.playback.player.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val EmissionBlue = Color(0x80308AF4)
val EmissionsStroke = Color(0xFF308AF4)
/**
 * Shares its name with the episodes Background, which has a different value, so imports decide
 * which applies.
 */
val Background = Color(0xB3000000)
val DarkTone = Color(0xFF121212)
val Nero700 = Color(0xFF1C1C1C)
val Stone400 = Color(0xFFC4C4C4)
val Stone600 = Color(0xFF8C8C8C)
val Stone900 = Color(0xFF555555)
val Stone = Color(0x80686868)
val Brand = Color(0xFF57DFB7)
val Brand800 = Color(0xFF28FCC5)
val Brand900 = Color(0xFF21DBAA)
val OverlayText = Color(0xFFF6F6F5)
val Overlay30 = Color(0x4D343434)
val Overlay40 = Color(0x66000000)
val Overlay80 = Color(0xCC0B0B0B)
val HintGrey = Color(0xFFA9A9A9)
val ActiveGray = Color(0xFF8C8C8C)

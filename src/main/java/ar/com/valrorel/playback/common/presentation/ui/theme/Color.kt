/*
 * Defines top-level Compose Color constants as 32-bit ARGB literals whose top byte is alpha, so
 * 0xFF is fully opaque and 0x80 is about half transparent.
 */
package ar.com.valrorel.playback.common.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val emissionBlue = Color(0x80308AF4)
val emissionsStroke = Color(0xFF308AF4)
/**
 * Alpha 0xB3 is 179 of 255, so this black is roughly 70% opaque.
 */
val background = Color(0xB3000000)
val darkTone = Color(0xFF121212)
val nero700 = Color(0xFF1C1C1C)
val stone400 = Color(0xFFC4C4C4)
val stone600 = Color(0xFF8C8C8C)
val stone900 = Color(0xFF555555)
val stone = Color(0x80686868)
val brand = Color(0xFF57DFB7)
val brand800 = Color(0xFF28FCC5)
val brand900 = Color(0xFF21DBAA)
val overlayText = Color(0xFFF6F6F5)
val Overlay30 = Color(0x4D343434)
val overlay40 = Color(0x66000000)
val overlay70 = Color(0xCC000000)
val Overlay80 = Color(0xCC0B0B0B)
val HintGrey = Color(0xFFA9A9A9)
val ActiveGray = Color(0xFF8C8C8C)
/**
 * Some names share a value (brand900 and flowGreen, stone and gray), and changing one leaves the
 * other as is.
 */
val flowGreen = Color(0xFF21DBAA)
/**
 * More names repeat earlier values: flowGreen2 matches brand800, uiShadowText matches HintGrey,
 * uiShadowBackground matches Overlay80, uiEpisodeText matches stone400 and aguaMarine matches
 * brand.
 */
val flowGreen2 = Color(0xFF28FCC5)
val uiShadowText = Color(0xFFA9A9A9)
val uiShadowBackground = Color(0xCC0B0B0B)
val uiEpisodeText = Color(0xFFC4C4C4)
val episodesBackground = Color(0x73000000)
val aguaMarine = Color(0xFF57DFB7)
val gray = Color(0x80686868)
val TextMainWhite = Color(0xFFFFFFFF)

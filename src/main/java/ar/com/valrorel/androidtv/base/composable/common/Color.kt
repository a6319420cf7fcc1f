/*
 * Declares top-level Compose colors, each packed as a 32-bit ARGB value whose top byte is alpha;
 * the button, palette and background groups are independent constants.
 */
package ar.com.valrorel.androidtv.base.composable.common

import androidx.compose.ui.graphics.Color

val purple80 = Color(0xFFD0BCFF)
val purpleGrey80 = Color(0xFFCCC2DC)
val pink80 = Color(0xFFEFB8C8)

val purple40 = Color(0xFF6650a4)
val purpleGrey40 = Color(0xFF625b71)
val pink40 = Color(0xFF7D5260)


val electricBlue = Color(0xFF308AF4)

val flowGreen = Color(0xFF21DBAA)
val flowGreen2 = Color(0xFF28FCC5)
/**
 * The only value here with alpha below 0xFF, so content behind it shows through.
 */
val uiShadowBackground = Color(0xCC0B0B0B)
val uiShadowText = Color(0xFFA9A9A9)

val audioDefault= Color(0xFF5237E3)

val mainNero700 = Color(0xFF1C1C1C)
val brandFlow800 = Color(0xFF28FCC5)
val brandFlow700 = Color(0xFF1CBA90)




/**
 * Same value as flowGreen but a separate constant, so changing one leaves the other as it is.
 */
val btnFocusedColor = Color(0xFF21DBAA)
val btnTextColorNotFocus = Color(0xFFFFFFFF)
val btnTextColorFocus = Color(0xFF000000)
val btnColorBorderFocus = Color(0xFF000000)
val btnColorBorderNotFocus = Color(0xFFFFFFFF)
val btnDisabledColor = Color(0xFF555555)

val emeraldGreen = Color(0xFF00A35E)
val goldenYellow = Color(0xFFEBC731)
val softGray = Color(0xFFD7D7D7)
val darkGray = Color(0xFF404040)
val mediumGray = Color(0xFF8C8C8C)
val lightGray = Color(0xFFC4C4C4)
val brightOrange = Color(0xFFDF7B02)
val   cardMessageGray = Color(0xFF202020)

val   blackBackground = Color(0xFF121212)

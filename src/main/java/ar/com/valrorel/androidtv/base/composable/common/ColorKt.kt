package ar.com.valrorel.androidtv.base.composable.common

import androidx.compose.ui.graphics.Color

/**
 * Each value is 0xAARRGGBB; the top byte is alpha, and 0xFF means fully opaque.
 */
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)


val ElectricBlue = Color(0xFF308AF4)

val FlowGreen = Color(0xFF21DBAA)
val FlowGreen2 = Color(0xFF28FCC5)
/**
 * Alpha 0xCC is 204/255, about 80% opaque, so content behind stays visible.
 */
val UiShadowBackground = Color(0xCC0B0B0B)
val UiShadowText = Color(0xFFA9A9A9)

val AudioDefault= Color(0xFF5237E3)

val MainNero700 = Color(0xFF1C1C1C)
val BrandFlow800 = Color(0xFF28FCC5)
val BrandFlow700 = Color(0xFF1CBA90)




/**
 * Same value as FlowGreen, but editing one leaves the other unchanged.
 */
val BtnFocusedColor = Color(0xFF21DBAA)
val BtnTextColorNotFocus = Color(0xFFFFFFFF)
val BtnTextColorFocus = Color(0xFF000000)
val BtnColorBorderFocus = Color(0xFF000000)
val BtnColorBorderNotFocus = Color(0xFFFFFFFF)
val BtnDisabledColor = Color(0xFF555555)

val EmeraldGreen = Color(0xFF00A35E)
val GoldenYellow = Color(0xFFEBC731)
val SoftGray = Color(0xFFD7D7D7)
val DarkGray = Color(0xFF404040)
val MediumGray = Color(0xFF8C8C8C)
val LightGray = Color(0xFFC4C4C4)
val BrightOrange = Color(0xFFDF7B02)
val   CardMessageGray = Color(0xFF202020)

val   BlackBackground = Color(0xFF121212)

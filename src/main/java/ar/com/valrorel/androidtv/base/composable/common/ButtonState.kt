/*
 * Bundles a button's colors, border width and corner shape; only the three colors can change after
 * construction.
 */
package ar.com.valrorel.androidtv.base.composable.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ButtonState(
    var backgroundColor: Color,
    var textColor: Color,
    val borderWith: Int = 1,
    val shape: RoundedCornerShape = RoundedCornerShape(3.dp),
    var colorBorder: Color
)

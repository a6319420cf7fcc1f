/*
 * Holds the fill, text and border colors, border width and corner shape a button draws with; the
 * companion supplies fixed focused and unfocused colors.
 */
package ar.com.valrorel.androidtv.base.composable.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ButtonState(
    val backgroundColor: Color,
    val textColor: Color,
    val borderWith: Int = 1,
    val shape: RoundedCornerShape = RoundedCornerShape(3.dp),
    val colorBorder: Color,

    ) {
    /**
     * Shared constants that CustomButton chooses between by focus.
     */
    companion object {
        val FocusedColor = Color(0xFF21DBAA)
        val TextColorNotFocus = Color(0xFFFFFFFF)
        val TextColorFocus = Color(0xFF000000)

        val ColorBorderFocus = Color(0xFF000000)
        val ColorBorderNotFocus = Color(0xFFFFFFFF)
    }
}

/*
 * Draws a tooltip as a vertically centred Row of two parts: a white rounded box holding black
 * text, and a white triangular arrow on one side of it.
 */
package ar.com.valrorel.core.tooltipcomponent.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The side of the bubble its arrow points out of, towards the view it explains. */
enum class TooltipArrowPosition { Left, Right }

/** A white speech bubble with [text], its arrow on the [arrowPosition] side. */
@Composable
fun BubbleTooltip(text: String, arrowPosition: TooltipArrowPosition) {
    // The arrow is 8 by 16 dp, and GenericShape draws it inside that box.
    val arrow: @Composable () -> Unit = {
        Box(
            Modifier
                .size(8.dp, 16.dp)
                .background(Color.White, GenericShape { size, _ ->
                    val tip = if (arrowPosition == TooltipArrowPosition.Right) size.width else 0f
                    // tip is the x of the point and the other two corners sit on the opposite
                    // edge. For Left this traces (8,0) to (0,8) to (8,16) in dp, pointing left;
                    // for Right it traces (0,0) to (8,8) to (0,16), pointing right.
                    moveTo(size.width - tip, 0f)
                    lineTo(tip, size.height / 2)
                    lineTo(size.width - tip, size.height)
                    close()
                })
        )
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Putting the arrow before or after the text in the Row places it on that side, while the
        // shape only sets which way it points.
        if (arrowPosition == TooltipArrowPosition.Left) arrow()
        Text(
            text = text,
            color = Color.Black,
            fontSize = 14.sp,
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
        if (arrowPosition == TooltipArrowPosition.Right) arrow()
    }
}

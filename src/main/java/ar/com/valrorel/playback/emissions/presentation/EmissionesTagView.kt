/*
 * Draws a tooltip-style tag: a rounded rectangle filled with the theme background and outlined in
 * the emissions stroke colour, with white text inside and an optional small arrow at the
 * bottom-left or top-right. EmissionTag converts its sizes to pixels with the current density,
 * reserves room for the arrow in the box height, and paints the shape in drawBehind so the Text
 * child draws on top. Each arrow takes three steps that must run in this order: stroke the
 * outline, erase the outline where the arrow joins it with cutLine, then fill the triangle and
 * stroke its sides.
 */
package ar.com.valrorel.playback.emissions.presentation

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.common.presentation.ui.theme.background
import ar.com.valrorel.playback.common.presentation.ui.theme.emissionsStroke

@Preview(
    widthDp = 150
)
@Composable
fun EmissionTagPreview() {
    EmissionTag(arrowBottom = true, height = 22, text = "Ahora podés acceder desde acá a emisiones anteriores.", modifier = Modifier)
}

@Preview(
    widthDp = 150
)
@Composable
fun EmissionTagInvertedArrowPreview() {
    EmissionTag(arrowTop = true, height = 50, text = "Ahora podés acceder desde acá a emisiones anteriores.", modifier = Modifier)
}

/**
 * height is in dp and covers the body only. arrowBottom and arrowTop are separate flags, and each
 * one shrinks the rectangle by arrowHeight at its own edge.
 */
@Composable
fun EmissionTag(
    height: Int = 46,
    text: String = "",
    arrowBottom: Boolean = false,
    arrowTop: Boolean = false,
    modifier: Modifier = Modifier
) {
    val density: Density = LocalDensity.current
    with(density) {
        // The stroke width is in raw pixels, so it stays 3px on every screen while the arrow and
        // corner sizes scale with density.
        val tagStrokeWidth = 3f
        val arrowHeight = 5.dp.toPx()
        val borderRadius = 5.dp.toPx()
        // The box adds one arrowHeight whether or not an arrow is shown, so height = 22 gives a
        // 27dp box.
        Box(
            modifier = modifier
                .focusable(false)
                .padding(1.dp)
                .height(height.dp + arrowHeight.toDp())
                .drawBehind {
                    // At density 2, arrowHeight is 10px, so with arrowBottom set a 54px-tall box
                    // has a body that ends at y = 44.
                    val tagBackground = Path().apply {
                        addRoundRect(RoundRect(left = 0f, top = if (arrowTop) arrowHeight else 0f, right = size.width, bottom = size.height - (if (arrowBottom) arrowHeight else 0f), radiusX = borderRadius, radiusY = borderRadius))
                    }
                    // The fill is drawn first so the outline drawn next sits fully on top of it.
                    drawPath(tagBackground, background)
                    val tagRoundRect = Path().apply {
                        addRoundRect(RoundRect(left = 0f, top = if (arrowTop) arrowHeight else 0f, right = size.width, bottom = size.height - (if (arrowBottom) arrowHeight else 0f), radiusX = borderRadius, radiusY = borderRadius))
                    }
                    drawPath(
                        tagRoundRect,
                        color = emissionsStroke,
                        style = Stroke(tagStrokeWidth)
                    )
                    if (arrowBottom) {
                        // At density 2 this erases x = 7 to x = 20 along the bottom edge of the
                        // body, which opens a gap for the arrow's base.
                        cutLine(
                            startX = borderRadius / 2f + 2f,
                            startY = size.height - arrowHeight - 2f + 2f,
                            endX = borderRadius * 2f,
                            endY = size.height - arrowHeight - 2f + 2f,
                            stroke = tagStrokeWidth
                        )
                        // This must come after cutLine, or the erasing line would also clear the
                        // arrow's fill.
                        triangle(
                            radius = borderRadius,
                            tipsize = arrowHeight,
                            strokeWidth = tagStrokeWidth
                        )
                    }
                    if(arrowTop) {
                        // This mirrors the bottom cut near the right edge: at density 2 it clears
                        // from size.width - 7 to size.width - 20 along y = 10.5.
                        cutLine(
                            startX = size.width - borderRadius/ 2 - 2f,
                            startY = arrowHeight + .5f,
                            endX = size.width - (borderRadius * 2f),
                            endY = arrowHeight + .5f,
                            stroke = tagStrokeWidth
                        )
                        invertedTriangle(radius = borderRadius, tipsize = arrowHeight, strokeWidth = tagStrokeWidth)
                    }
                },
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = false

        ) {
            // The extra top padding when arrowTop is set keeps the text below the arrow, inside
            // the body.
            Text(
                modifier = Modifier.padding(
                    start = 10.dp,
                    end = 10.dp,
                    top = 2.dp + (if (arrowTop) arrowHeight else 0f).toDp(),
                    bottom = 2.dp
                ),
                text = text,
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * With SrcOut and a transparent source colour, every pixel under the line becomes transparent,
 * which erases what was drawn there earlier in this scope.
 */
private fun DrawScope.cutLine(
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    stroke: Float
) {
    drawLine(
        color = Color.Transparent,
        start = Offset(startX, startY),
        end = Offset(endX, endY),
        strokeWidth = stroke,
        blendMode = BlendMode.SrcOut
    )
}

/**
 * Fills an upward arrow, then strokes it with an open path so no line is drawn across its base. At
 * density 2 the base spans size.width - 5 to size.width - 20 at y = 12.
 */
private fun DrawScope.invertedTriangle(
    radius: Float,
    tipsize: Float,
    strokeWidth: Float,
) {
    val startx: Float = size.width - radius /2
    val starty: Float = tipsize + 2f
    val tipX = size.width - radius * 1.25f
    // The tip is a fixed 5px from the top of the box and does not scale with density.
    val tipY = 5f
    val endX = size.width - radius * 2
    val endY = tipsize + 2f

    // The base of the fill is pushed 1px into the body so it covers the erased gap.
    drawPath( Path().apply {
        moveTo(startx, starty + 1)
        lineTo(tipX, tipY)
        lineTo(endX, endY + 1)
        close()
    }, background)

    // The path is not closed, so only the two slanted sides get an outline.
    drawPath( Path().apply {
        moveTo(startx, starty)
        lineTo(tipX - 1, tipY - 1)
        lineTo(endX - 1, endY - 1)
    }, color = emissionsStroke, style = Stroke(strokeWidth))
}

/**
 * Mirrors invertedTriangle for the bottom-left arrow. At density 2 the base spans x = 5 to x = 20
 * at size.height - 12, and the tip is at x = 12.5, 5px above the bottom.
 */
private fun DrawScope.triangle(
    radius: Float,
    tipsize: Float,
    strokeWidth: Float,
) {
    val startx: Float = radius / 2
    val starty: Float = size.height - tipsize - 2f
    val tipX = radius * 1.25f
    val tipY = size.height - 5f
    val endX = radius * 2
    val endY = size.height - tipsize - 2f

    // The base of the fill is raised 1px into the body so it covers the erased gap.
    drawPath( Path().apply {
        moveTo(startx, starty - 1)
        lineTo(tipX, tipY)
        lineTo(endX, endY - 1)
        close()
    }, background)

    drawPath( Path().apply {
        moveTo(startx, starty)
        lineTo(tipX + 1, tipY + 1)
        lineTo(endX + 1, endY + 1)
    }, color = emissionsStroke, style = Stroke(strokeWidth))
}

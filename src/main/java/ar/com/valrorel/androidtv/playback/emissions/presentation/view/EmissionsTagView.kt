/*
 * Draws a text tag with a filled rounded body, an outlined border and an optional small ribbon
 * tip, which either points down from the lower-left corner or up from the upper-right corner.
 * EmissionTag reserves extra height for the tip and paints the body fill and border in drawBehind.
 * It then calls cutLine to erase the border segment where the tip meets the body, and triangle or
 * invertedTriangle to paint the tip over that gap. The three preview functions only call
 * EmissionTag with sample heights and flag combinations.
 */
package ar.com.valrorel.androidtv.playback.emissions.presentation.view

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.common.presentation.ui.theme.background
import ar.com.valrorel.playback.common.presentation.ui.theme.emissionsStroke

/**
 * Sample with a 22 dp body and the downward tip; the two previews below differ only in their
 * height and flag arguments.
 */
@Composable
fun EmissionTagPreview() {
    val height = 22
    val text = "Ahora podés acceder desde acá a emisiones anteriores."

    EmissionTag(height, text, true, false)
}

@Composable
fun EmissionTagInvertedArrowPreview() {
    val height = 50
    val text = "Ahora podés acceder desde acá a emisiones anteriores."

    EmissionTag(height, text, false, true)
}

@Composable
fun EmissionTagNoArrowPreview() {
    val height = 22
    val text = "Ahora podés acceder desde acá a emisiones anteriores."

    EmissionTag(height, text, false, false)
}

/**
 * height is in dp; hasArrow and hasInvertedArrow each take tipSize off one end of the drawn body,
 * and only one tip of extra space is added, so setting both makes the body one tip shorter than
 * height.
 */
@Composable
fun EmissionTag(
    height: Int = 46,
    text: String = "",
    hasArrow: Boolean = false,
    hasInvertedArrow: Boolean = false
) {
    // Tip size and corner radius are converted to pixels because the drawing code mixes them with
    // size, which is in pixels; at density 2, 5 dp gives 10 px.
    val tipSize = with(LocalDensity.current) {
        5.dp.toPx()
    }
    val roundedCorner = with(LocalDensity.current) {
        5.dp.toPx()
    }

    Box(modifier = Modifier
            .focusable(false)
            .padding(1.dp)
            .height(height.dp + with(LocalDensity.current) {
                (tipSize).toDp()
            })
            .drawBehind {
                // Raw pixels, so the border width does not scale with density, unlike the tip and
                // the corners.
                val strokeWidth = 3f

                // The body leaves a strip of tipSize at the top for the upward tip, or at the
                // bottom for the downward one, and the tip shapes are drawn into that strip.
                val path2 = Path().apply {
                    addRoundRect(
                        RoundRect(
                            left = 0f,
                            top = if (hasInvertedArrow) tipSize else 0f,
                            right = size.width,
                            bottom = size.height - (if (hasArrow) tipSize else 0f),
                            roundedCorner,
                            roundedCorner
                        )
                    )
                }
                // Draw solid background under
                drawPath(path2, color = background)

                // Same rectangle as the fill; a stroke is centered on its path, so half of the 3
                // px border extends outside the fill.
                val path = Path().apply {
                    addRoundRect(
                        RoundRect(
                            left = 0f,
                            top = if (hasInvertedArrow) tipSize else 0f,
                            right = size.width,
                            bottom = size.height - (if (hasArrow) tipSize else 0f),
                            roundedCorner,
                            roundedCorner
                        )
                    )
                }
                // Draw stroke
                drawPath(path, color = emissionsStroke, style = Stroke(strokeWidth))

                // The -2f + 2f terms cancel, so the erased segment lies on the body's bottom edge
                // from roundedCorner/2 + 2 to 2 * roundedCorner, inside the triangle base; with 10
                // px corners that is x 7 to 20 within a base of 5 to 20. The segment must be cut
                // after the border is drawn and before the tip, because the tip is painted over
                // the gap.
                if (hasArrow) {
                    // Draw line above the ribbon tip
                    cutLine(
                        drawScope = this,
                        roundedCorner / 2f + 2f,
                        size.height - tipSize - 2f + 2f,
                        roundedCorner * 2f,
                        size.height - tipSize - 2f + 2f,
                        strokeWidth
                    )
                    // Draw ribbon tip
                    triangle(
                        drawScope = this,
                        roundedCorner,
                        tipSize,
                        strokeWidth
                    )
                }

                // Mirror of the downward case at the right edge: the line runs at y = tipSize +
                // 0.5, just below the body top, from width - roundedCorner/2 - 2 to width - 2 *
                // roundedCorner.
                if (hasInvertedArrow) {
                    // Draw line under the ribbon tip
                    cutLine(
                        drawScope = this,
                        size.width - roundedCorner / 2f - 2f,
                        tipSize + 0.5f,
                        size.width - roundedCorner * 2f,
                        tipSize + 0.5f,
                        strokeWidth
                    )
                    // Draw inverted ribbon tip
                    invertedTriangle(
                        drawScope = this,
                        roundedCorner,
                        tipSize,
                        strokeWidth
                    )
                }
            },
        contentAlignment = Alignment.Center) {

        Text(
            modifier = Modifier.padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 6.dp),
            text = text,
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}

/**
 * A transparent source with SrcOut produces transparent pixels wherever it is drawn, so this
 * erases what is under the line rather than painting over it.
 */
private fun cutLine(
    drawScope: DrawScope,
    triangleStartX: Float,
    triangleStartY: Float,
    lineBX: Float,
    lineBY: Float,
    strokeWidth: Float
) {
    drawScope.drawLine(
        Color.Transparent,
        start = Offset(x = triangleStartX, y = triangleStartY),
        end = Offset(x = lineBX, y = lineBY),
        strokeWidth,
        blendMode = BlendMode.SrcOut
    )
}

private fun invertedTriangle(
    drawScope: DrawScope,
    roundedCorner: Float,
    tipSize: Float,
    strokeWidth: Float
) {
    // Measured from the right edge, the base runs from width - roundedCorner/2 to width - 2 *
    // roundedCorner, with the point centered at width - 1.25 * roundedCorner; the base sits 2 px
    // below the body top.
    val startX = drawScope.size.width - roundedCorner / 2f
    val baseY = tipSize + 2f

    val tipX = drawScope.size.width - 1.25f * roundedCorner

    val endX = drawScope.size.width - 2f * roundedCorner

    val path2 = Path().apply {
        moveTo(startX, baseY + 1f)
        // The point is at a fixed 5 px from the top, not derived from tipSize, so the tip's height
        // changes with density.
        lineTo(tipX, 5.0f)
        lineTo(endX, baseY + 1f)
        close()
    }

    // With SrcOut, the background color lands only on pixels that are still empty, and pixels
    // under the triangle that were already painted are cleared.
    drawScope.drawPath(path2, color = background, blendMode = BlendMode.SrcOut)

    // The path is left open, so only the two slanted sides get a border and the base stays joined
    // to the body.
    val path = Path().apply {
        moveTo(startX, baseY)
        lineTo(tipX - 1f, 4f)
        lineTo(endX - 1f, baseY - 1f)
    }

    drawScope.drawPath(path, emissionsStroke, style = Stroke(strokeWidth))
}

private fun triangle(
    drawScope: DrawScope,
    roundedCorner: Float,
    tipSize: Float,
    strokeWidth: Float
) {
    // The base spans roundedCorner/2 to 2 * roundedCorner from the left edge, 2 px above the
    // body's bottom, with the point centered at 1.25 * roundedCorner, a fixed 5 px above the
    // bottom; with 10 px corners the base runs from x 5 to 20 and the point is at 12.5.
    val startX = roundedCorner / 2f
    val startY = drawScope.size.height - tipSize - 2f

    val tipX = roundedCorner + roundedCorner / 4f
    val tipY = drawScope.size.height - 5f

    val endX = 2f * roundedCorner
    val endY = drawScope.size.height - tipSize - 2f

    val path2 = Path().apply {
        // The base corners are raised 1 px, so this fill reaches 3 px into the body and covers the
        // gap left by cutLine.
        moveTo(startX, startY - 1f)
        lineTo(tipX, tipY)
        lineTo(endX, endY - 1f)
        close()
    }

    drawScope.drawPath(path2, color = background)

    // The path is open, so only the slanted sides are stroked and the erased border segment stays
    // open into the tip.
    val path = Path().apply {
        moveTo(startX, startY)
        lineTo(tipX + 1f, tipY + 1f)
        lineTo(endX + 1f, endY + 1f)
    }

    drawScope.drawPath(path, emissionsStroke, style = Stroke(strokeWidth))
}

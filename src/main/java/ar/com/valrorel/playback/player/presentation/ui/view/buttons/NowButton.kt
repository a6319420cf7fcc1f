/*
 * Draws the "AHORA" button: a text label inside a rounded outline, both brand900 when highlighted
 * and white otherwise, plus one preview for each state. Only the text reacts to taps. The outline
 * is painted behind the padded content and has no click handling.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.common.presentation.ui.theme.brand900

@Preview
@Composable
fun ButtonNowPreviewLiveNow(){
    ButtonNow(highlighted = true)
}

@Preview
@Composable
fun ButtonNowPreviewLive(){
    ButtonNow(highlighted = false)
}

/**
 * The highlighted state defaults to true, and onClick defaults to doing nothing.
 */
@Composable
fun ButtonNow(highlighted: Boolean = true, onClick: () -> Unit = {}) {
    Box(
        Modifier.testTag(TestTags.BtnTrickModeOverlayProgressNowTag).padding(20.dp).drawBehind {
            // The offsets are raw pixels, not dp, so the outline reaches 25 px past each side and
            // 5 px above and below the content. For a 40 x 30 px label it is 90 x 40 px, drawn
            // into the 20 dp padding.
            val path = Path()
            path.addRoundRect(
                RoundRect(
                    Rect(
                        offset = Offset(-25f, -5f),
                        size = Size(
                            width = size.width + 50f,
                            height = size.height + 10f
                        )
                    ),
                    cornerRadius = CornerRadius(100f)
                )
            )
            // A 3 px stroke draws only the border, with its color chosen from highlighted the same
            // way as the text color.
            drawPath(
                path = path,
                color = if (highlighted) brand900 else Color.White,
                style = Stroke(width = 3f)
            )
        },
    ) {
        // clickable sits on the Text, so taps on the padding or on the outline beyond the text do
        // not call onClick.
        Text(
            "AHORA",
            modifier = Modifier.clickable { onClick() },
            color = if (highlighted) brand900 else Color.White,
            fontSize = 12.sp
        )
    }
}

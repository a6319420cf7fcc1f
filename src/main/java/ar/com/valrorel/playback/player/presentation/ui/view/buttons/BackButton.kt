/*
 * Draws a focus-aware back button: a box whose background switches between the brand color and a
 * translucent overlay, holding a row with an arrow icon and a text label. Focus is tracked in
 * remembered Compose state that the focus callback updates, so each focus change triggers a
 * recomposition that repaints the background.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.common.presentation.ui.theme.brand
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay40
import ar.com.valrorel.playback.player.R

/**
 * Runs action on each click; textButton replaces the default label, and the caller's modifier is
 * applied before the focus and click modifiers.
 */
@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    action: () -> Unit,
    textButton: String = "Ver guía completa",
) {
    // Starts false, so the first frame shows overlay40 until the box gains focus.
    var focused by remember { mutableStateOf(false) }
    var focusedTextColor by remember { mutableStateOf(Color.White) }
    // Used in dp both as the box's vertical padding and as the gap between icon and text.
    val padding = 8

    // The background sits before the padding in the chain, so the colored rectangle includes the
    // 8dp vertical padding.
    Box(
        modifier = modifier
            // Before clickable, so it observes the focus target that clickable adds.
            .onFocusChanged {
                // Setting this state recomposes the box, which switches the background to brand on
                // focus and back to overlay40 on blur.
                focused = it.isFocused
                focusedTextColor = if (it.isFocused) Color.Black else Color.White
            }
            .clickable { action.invoke() }
            .wrapContentSize()
            .background(
                if (focused) brand else overlay40,
                shape = RectangleShape
            )
            .padding(horizontal = 0.dp,vertical = padding.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The box has zero horizontal padding, so this 12dp keeps the content off the colored
        // edges.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tint stays white whatever the focus state.
            androidx.compose.material3.Icon(
                painter = painterResource(R.drawable.ic_arrow_back_nav),
                contentDescription = "Back",
                modifier = Modifier
                    .width(16.dp)
                    .height(14.dp),
                tint = Color.White
            )

            // Label is drawn at 13sp, weight 700, with a fixed white color.
            androidx.compose.material3.Text(
                text = textButton,
                modifier = Modifier.padding(start = padding.dp),
                color = Color.White,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily(
                        Font(R.font.roboto_normal)
                    ),
                    letterSpacing = 1.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp
                )
            )
        }
    }
}

/**
 * Preview uses a no-op action and the default label.
 */
@Preview
@Composable
fun BackButtonPreview() {
    BackButton(action = {})
}

/*
 * Draws a full-width, clickable text button for TV focus navigation whose look follows focus. A
 * remembered ButtonState kept in Compose state is replaced by a new instance on each focus change,
 * and reading it recomposes the background, border and text color. A remembered FocusRequester
 * lets the caller have focus requested when the button enters composition.
 */
package ar.com.valrorel.androidtv.base.composable.styles

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import ar.com.valrorel.androidtv.R

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun CustomButton(
    text: String, onClick: () -> Unit, enabled: Boolean = true,
    requestFocus: Boolean = false,
) {
    // Remembered so the same requester stays attached to the box across recompositions; the
    // LaunchedEffect at the end calls it.
    val focusRequester = remember { FocusRequester() }
    // Starts with the unfocused look; because it is mutableStateOf, each write from onFocusChanged
    // recomposes the background, border and text that read it.
    val buttonState = remember {
        mutableStateOf(
            ButtonState(
                backgroundColor = Color.Transparent,
                textColor = ButtonState.TextColorNotFocus,
                colorBorder = ButtonState.ColorBorderNotFocus,
            )
        )
    }

    // Rebuilt on every recomposition, since it is not remembered.
    val family = FontFamily(Font(R.font.roboto_bold))
    val properties = TextStyle(fontSize = 14.sp, fontFamily = family, textAlign = TextAlign.Center)

    // Modifier order matters. onFocusChanged sits above focusRequester and clickable, so it sees
    // this box's focus. Padding comes before background and border, so both are drawn inset 30 dp
    // sideways and 8 dp vertically.
    Box(
        modifier = Modifier
            .onFocusChanged { focusState ->
                buttonState.value = if (focusState.isFocused) {
                    // Only this branch fills the box with FocusedColor; borderWith and shape keep
                    // their defaults of 1 and 3 dp in both branches.
                    ButtonState(
                        backgroundColor = ButtonState.FocusedColor,
                        textColor = ButtonState.TextColorFocus,
                        colorBorder = ButtonState.ColorBorderFocus,
                    )
                } else {
                    ButtonState(
                        backgroundColor = Color.Transparent,
                        textColor = ButtonState.TextColorNotFocus,
                        colorBorder = ButtonState.ColorBorderNotFocus,
                    )
                }
            }
            .focusRequester(focusRequester)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 8.dp)
            .wrapContentHeight()
            .fillMaxWidth()
            .background(
                buttonState.value.backgroundColor, RoundedCornerShape(3.dp)
            )
            .border(
                width = buttonState.value.borderWith.dp,
                color = buttonState.value.colorBorder,
                shape = buttonState.value.shape,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // canFocus = false keeps focus on the outer box, so its onFocusChanged is the only place
        // the look changes; the text's 6 dp vertical padding adds to the box's 8 dp, putting text
        // 14 dp below the clickable top edge.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 30.dp, end = 30.dp, top = 6.dp, bottom = 6.dp)
                .focusProperties { canFocus = false },
            color = buttonState.value.textColor,
            style = properties
        )
    }

    // The check runs each composition, but LaunchedEffect(Unit) starts only on entering
    // composition, after the requester is attached, so focus is requested once; if requestFocus
    // goes false and back to true, the effect re-enters and requests again.
    if (requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

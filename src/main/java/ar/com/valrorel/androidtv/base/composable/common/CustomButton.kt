/*
 * Draws a TV-style text button whose colours track its focus and enabled flags. CustomButton keeps
 * the current look in remembered Compose state, which buttonColor fills at first composition and
 * refills on each focus change, and each change also passes the focus flag to the caller. The Box
 * reads that state for its background, border and text colour, so a focus change recomposes it.
 */
package ar.com.valrorel.androidtv.base.composable.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import ar.com.valrorel.androidtv.R

@Preview
@Composable
fun CustomButtonPreview() {
    CustomButton(text = "Hola", onClick = { })
}

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
    autoFocus: Boolean = false,
    onFocusChange: (isFocused: Boolean) -> Unit = {}
) {
    val focusRequester = remember { FocusRequester() }

    // Computed only on first composition, with autoFocus standing in for focus; a later change to
    // enabled shows only after the next focus event.
    var state: MutableState<ButtonState> = remember {
        mutableStateOf(buttonColor(enabled, autoFocus))
    }

    val textStyle = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.roboto_bold)),
        textAlign = TextAlign.Center
    )

    // Keyed on enabled and onFocusChange, so a new flag or callback gets a fresh listener; state
    // itself is the same object across recompositions.
    val onfocused = remember(enabled, onFocusChange) {
        { focusState: FocusState ->
            state.value = buttonColor(enabled, focusState.isFocused)
            onFocusChange(focusState.isFocused)
        }
    }
    // Order matters: onFocusChanged and focusRequester act on the clickable (a focusable) that
    // follows them in the chain. The focused node is the clickable itself, so the remote's centre
    // key clicks it (a clickable inside a focused node never gets the key).
    val focusableModifier = modifier
        .onFocusChanged(onfocused)
        .focusRequester(focusRequester = focusRequester)
        .clickable(enabled = enabled) { onClick() }

    // Padding comes after clickable, so the 8dp bands above and below count toward the focus and
    // click area, but background and border are drawn inside them.
    Box(
        modifier = focusableModifier
            .padding(top = 8.dp, bottom = 8.dp)
            .background(
                color = state.value.backgroundColor,
                shape = RoundedCornerShape(3.dp)
            )
            .border(
                width = state.value.borderWith.dp,
                color = state.value.colorBorder,
                shape = state.value.shape
            )
    ) {
        // canFocus = false keeps the text out of focus traversal, so focus stays on the Box's
        // clickable.
        Text(
            modifier =
            Modifier
                .align(alignment = Alignment.Center)
                .padding(vertical = 6.dp)
                .focusProperties { canFocus = false },
            text = text,
            color = state.value.textColor,
            style = textStyle,
        )
    }
    // Requests focus once when the button is composed with autoFocus set
    if (autoFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Background ignores isEnabled: for enabled = false and focused = true, the background is
 * btnFocusedColor while text and border use btnDisabledColor.
 */
fun buttonColor(isEnabled: Boolean, isFocused: Boolean) = ButtonState(
    backgroundColor = if (isFocused) btnFocusedColor else Color.Transparent,
    textColor = when {
        // Disabled wins over focus, so a disabled button never shows the focused text or border
        // colour.
        isEnabled.not() -> btnDisabledColor
        isFocused -> btnTextColorFocus
        else -> btnTextColorNotFocus
    },
    colorBorder = when {
        isEnabled.not() -> btnDisabledColor
        isFocused -> btnColorBorderFocus
        else -> btnColorBorderNotFocus
    }
)

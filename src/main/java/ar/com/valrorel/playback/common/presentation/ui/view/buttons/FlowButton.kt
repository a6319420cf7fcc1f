/*
 * Draws a Material3 button with a bold label and an optional small leading icon, styled from a
 * ButtonState. The starting state comes from the caller, and when focusable is true, focus events
 * switch it between FOCUSED and UNFOCUSED. One when block turns the current state into padding,
 * colors and border before the Button is built. The previews at the end render one button per
 * state.
 */
package ar.com.valrorel.playback.common.presentation.ui.view.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ar.com.valrorel.playback.common.presentation.ui.theme.brand800
import ar.com.valrorel.playback.common.presentation.ui.theme.stone400
import ar.com.valrorel.playback.common.presentation.ui.theme.stone900

@Composable
fun FlowButton(
    label: String,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.DEFAULT,
    focusable: Boolean = false,
    @DrawableRes iconResourceId: Int? = null,
    onClick: () -> Unit = {},
) {
    // The state is remembered keyed on the state argument, so a later change to it resets the
    // look. After that, only focus events change it.
    val viewState = remember(state) { mutableStateOf(state) }
    val shape = RoundedCornerShape(3.dp)
    // The default minimum size is added to the caller's modifier before the focus listener is
    // chained, so both reach the Button.
    val focusableModifier = modifier.defaultMinSize(minHeight = 1.dp, minWidth = 1.dp)

    // The keys matter because the lambda captures both values. A change to focusable must turn the
    // listener on or off. A new state argument creates a new holder, and the listener must write
    // into that new holder, not the old one.
    val onFocusChanged = remember(focusable, viewState) {
        { focusState: FocusState ->
            if (focusable) {
                // Example: with focusable = true and state = DEFAULT, gaining focus gives FOCUSED
                // (brand800 fill, 10/6 padding). Losing it gives UNFOCUSED (transparent with a 1dp
                // white border). The DEFAULT look does not return until the state argument
                // changes.
                viewState.value = if (focusState.isFocused) ButtonState.FOCUSED else ButtonState.UNFOCUSED
            }
        }
    }

    val finalModifier = focusableModifier.onFocusChanged(onFocusChanged)
    val paddingValues: PaddingValues
    val colors: ButtonColors
    val border: BorderStroke?

    when (viewState.value) {
        ButtonState.ACTIVE -> {
            paddingValues = PaddingValues(horizontal = 30.dp, vertical = 8.dp)
            colors = ButtonDefaults.buttonColors(
                containerColor = brand800,
                contentColor = Color.Black
            )
            border = null
        }

        ButtonState.DISABLED -> {
            paddingValues = PaddingValues(horizontal = 30.dp, vertical = 8.dp)
            colors = ButtonDefaults.buttonColors(
                containerColor = stone400,
                contentColor = stone900
            )
            border = null
        }

        // Same colors as ACTIVE but with the tighter 10/6 padding used by both focus states.
        ButtonState.FOCUSED -> {
            paddingValues = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
            colors = ButtonDefaults.buttonColors(
                containerColor = brand800,
                contentColor = Color.Black
            )
            border = null
        }

        ButtonState.UNFOCUSED -> {
            paddingValues = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
            // UNFOCUSED is the only state drawn with a border.
            border = BorderStroke(1.dp, Color.White)
        }

        // Same colors as UNFOCUSED, but with no border and the wider 30/8 padding.
        ButtonState.DEFAULT -> {
            paddingValues = PaddingValues(horizontal = 30.dp, vertical = 8.dp)
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
            border = null
        }

    }

    // enabled is left at its default, so the button takes clicks in every state, including
    // DISABLED. The state changes only how it looks.
    Button(
        onClick = onClick,
        modifier = finalModifier,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = paddingValues
    ) {
        iconResourceId?.let {
            Icon(
                painter = painterResource(iconResourceId),
                contentDescription = "",
                modifier = Modifier.size(12.dp)
            )
            // The padding gives this empty spacer a 5dp width, which sets the gap between the 12dp
            // icon and the label.
            Spacer(modifier = Modifier.padding(end = 5.dp))
        }

        Text(text = label, fontWeight = FontWeight.Bold)
    }
}

/**
 * Each preview passes a fixed state and leaves focusable false, so it shows that state's look
 * unchanged.
 */
@Preview
@Composable
private fun ActiveButtonPreview() {
    FlowButton("Omitir Intro", state = ButtonState.ACTIVE)
}

@Preview
@Composable
private fun DisableButtonPreview() {
    FlowButton("Omitir Intro", state = ButtonState.DISABLED)
}

@Preview
@Composable
private fun DefaultButtonPreview() {
    FlowButton("Omitir Intro", state = ButtonState.DEFAULT)
}

@Preview
@Composable
private fun UnFocusedButtonPreview() {
    FlowButton("Unfocused", state = ButtonState.UNFOCUSED)
}

@Preview
@Composable
private fun FocusedButtonPreview() {
    FlowButton("Focused", state = ButtonState.FOCUSED)
}

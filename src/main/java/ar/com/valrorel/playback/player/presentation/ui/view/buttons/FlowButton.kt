/*
 * Renders a Material 3 button whose look comes from a remembered ButtonState: that state picks
 * colors, padding and border, and when trackFocus is set, focus events switch it between FOCUSED
 * and UNFOCUSED. Callers supply the label, an optional icon and the click handler, and the
 * previews draw one button per styling branch.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ar.com.valrorel.playback.player.presentation.ui.theme.Brand800
import ar.com.valrorel.playback.player.presentation.ui.theme.Stone400
import ar.com.valrorel.playback.player.presentation.ui.theme.Stone900

/**
 * Each preview fixes a state with trackFocus left false, so focus never changes the styling shown.
 */
@Preview
@Composable
private fun ActiveButtonPreview() {
    FlowButton(label = "Omitir Intro", state = ButtonState.ACTIVE)
}

@Preview
@Composable
private fun DefaultButtonPreview() {
    FlowButton(label = "Omitir Intro", state = ButtonState.DEFAULT)
}

@Preview
@Composable
private fun DisableButtonPreview() {
    FlowButton(label = "Omitir Intro", state = ButtonState.DISABLED)
}

@Preview
@Composable
private fun FocusedButtonPreview() {
    FlowButton(label = "Focused", state = ButtonState.FOCUSED)
}

@Preview
@Composable
private fun UnFocusedButtonPreview() {
    FlowButton(label = "Unfocused", state = ButtonState.UNFOCUSED)
}

/**
 * With defaults it draws a transparent, white-text button with no icon and a click that does
 * nothing.
 */
@Composable
fun FlowButton(
    label: String,
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.DEFAULT,
    trackFocus: Boolean = false,
    @DrawableRes iconResId: Int? = null,
    onClick: () -> Unit = {}
) {
    // Seeded from state only on first composition; after that only the focus callback writes it,
    // and each write recomposes and reruns the styling below.
    var buttonState by remember {
        mutableStateOf(state)
    }
    val shape = RoundedCornerShape(3.dp)
    // Rebuilt only when trackFocus changes so the lambda sees the current flag; with trackFocus
    // false it ignores focus and the passed state stays in place.
    val onFocusChanged = remember(key1 = trackFocus) {
        { focusState: FocusState ->
            if (trackFocus)
                buttonState = if (focusState.isFocused)
                    ButtonState.FOCUSED
                else
                    ButtonState.UNFOCUSED
        }
    }
    // Setting 1.dp minimums outside Button lets the compact 10 by 6 dp padding shrink the button
    // below Button's usual minimum size, and focus tracking wraps the caller's modifier.
    val altModifier = modifier
        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
        .onFocusChanged(onFocusChanged)

    // Base padding is 30 by 8 dp; both focus states replace it with 10 by 6 dp.
    var paddingValues = PaddingValues(horizontal = 30.dp, vertical = 8.dp)
    var colors: ButtonColors
    // Stays null, meaning no outline, except in UNFOCUSED.
    var border: BorderStroke? = null

    // The when covers every state, so colors is always assigned before Button reads it.
    when (buttonState) {

        ButtonState.DEFAULT -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        }

        ButtonState.ACTIVE -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = Brand800,
                contentColor = Color.Black
            )
        }

        // Greys fill the regular container and content slots rather than Button's disabled slots.
        ButtonState.DISABLED -> {
            colors = ButtonDefaults.buttonColors(
                containerColor = Stone400,
                contentColor = Stone900
            )
        }

        ButtonState.FOCUSED -> {
            paddingValues = PaddingValues(horizontal = 10.dp, vertical = 6.dp)

            colors = ButtonDefaults.buttonColors(
                containerColor = Brand800,
                contentColor = Color.Black
            )
        }

        // Transparent fill with a 1.dp white outline, where FOCUSED instead fills with Brand800.
        ButtonState.UNFOCUSED -> {
            paddingValues = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
            border = BorderStroke(1.dp, Color.White)
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.White
            )
        }
    }

    Button(
        onClick = onClick,
        modifier = altModifier,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = paddingValues
    ) {

        // The icon and its spacer appear only when an icon id is given; otherwise the button holds
        // just the label.
        iconResId?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = "",
                modifier = Modifier.size(12.dp)
            )

            // Espacio entre el texto y el ícono
            Spacer(modifier = Modifier.padding(end = 5.dp))
        }
        // The label is always drawn in bold, after the icon when one is present.
        Text(text = label, fontWeight = FontWeight.Bold)
    }
}

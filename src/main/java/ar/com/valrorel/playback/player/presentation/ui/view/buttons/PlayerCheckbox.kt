/*
 * Draws a clickable, focusable row with a check mark and a label that acts as a toggle. The caller
 * owns the checked state: a click flips it in place, then passes the new value to onCheckedChange.
 * A focus listener picks one color that the icon and the label share. The icon shows that color
 * only while the row is checked. Two previews render the row checked and unchecked.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.ui.theme.ActiveGray
import ar.com.valrorel.playback.player.presentation.ui.theme.Brand
import ar.com.valrorel.playback.player.presentation.ui.theme.Brand800

@Composable
fun PlayerCheckbox(
    label: String,
    checked: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {

    // Set only by the focus listener and read only to choose the label's font weight.
    val isFocused = remember {
        mutableStateOf(false)
    }
    val color = remember {
        // Starts as Brand whatever checked holds, until the first focus callback replaces it.
        mutableStateOf(Brand)
    }
    // Paired with a null indication, so a click shows no ripple or highlight.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // onFocusChanged sits before clickable so it observes the focus target that clickable adds.
    // The click writes the flipped value into checked before calling onCheckedChange, so the
    // callback and the state agree.
    val rowModifier = modifier
        .onFocusChanged { focusState ->
            isFocused.value = focusState.isFocused
            // Focus wins over checked. A focused row is Brand800 whether or not it is checked. An
            // unfocused checked row is White, and an unfocused unchecked row is ActiveGray.
            color.value =
                if (focusState.isFocused)
                    Brand800
                else if (checked.value)
                    Color.White
                else if (!checked.value)
                    ActiveGray
                else
                    Color.Gray
        }
        .clickable( // <- make the Row clickable
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                checked.value = !checked.value
                onCheckedChange(checked.value)
            }
        )

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unchecked row tints the icon transparent instead of dropping it, so the label keeps
        // its position.
        val actualColor = if(checked.value) color.value else Color.Transparent
        Icon(
            painter = painterResource(id = R.drawable.ic_new_baseline_check),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 10.dp)
                .size(15.dp),
            tint = actualColor
        )
        // Bold while the row is focused or checked, and normal only when it is neither.
        Text(
            text = label,
            color = color.value,
            fontSize = 15.sp,
            fontWeight = if (!isFocused.value && !checked.value) FontWeight.Normal else FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.roboto_normal)),
            lineHeight = 17.sp,
        )
    }

}

/**
 * The state is wrapped in remember so the preview holds one MutableState across recompositions.
 */
@Preview
@Composable
fun CheckboxPreviewChecked() {
    PlayerCheckbox(
        label = "Español",
        checked = remember { mutableStateOf(true) },
        onCheckedChange = {},
    )
}

/**
 * Renders the unchecked look: a transparent check mark and a normal-weight label.
 */
@Preview
@Composable
fun CheckboxPreviewNotChecked() {
    PlayerCheckbox(
        label = "Desactivado",
        checked = remember { mutableStateOf(false) },
        onCheckedChange = {},
    )
}

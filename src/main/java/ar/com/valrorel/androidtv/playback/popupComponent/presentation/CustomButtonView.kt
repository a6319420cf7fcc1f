package ar.com.valrorel.androidtv.playback.popupComponent.presentation

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ar.com.valrorel.androidtv.R

/**
 * Draws a rounded button whose fill switches between two resource colours as it gains and loses
 * focus. A remembered colour state feeds the button colours on each recomposition. A focus
 * listener writes that state and also calls onFocus when the button gains focus. The remembered
 * FocusRequester is handed to the caller through onRequester on every composition. When
 * requestFocus is true, the button asks for focus once after it enters composition.
 */
@Composable
fun CustomButtonView(
    label: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onFocus: () -> Unit = {},
    onRequester: (FocusRequester) -> Unit = {},
    requestFocus: Boolean = true
) {
    val unselectedColor = colorResource(R.color.btn_unselected)
    val selectedColor = colorResource(R.color.btn_selected)

    // Starts unselected and is seeded only on the first composition, so a changed resource colour
    // shows up only after the next focus change.
    val colors = remember { mutableStateOf(unselectedColor) }

    val focusRequester = remember { FocusRequester() }
    onRequester(focusRequester)

    if (requestFocus){
        // Keyed on Unit, so focus is requested once when this effect enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }

    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = colors.value,
        contentColor = Color.Black,
    )

    // Rebuilt only when onFocus or either colour changes, so a caller that passes a new lambda
    // each time gets a new listener.
    val onFocusChanged = remember<(FocusState) -> Unit>(
        onFocus,
        selectedColor,
        unselectedColor
    ) {
        {
            if (it.isFocused) {
                onFocus()
                colors.value = selectedColor
            } else {
                colors.value = unselectedColor
            }
        }
    }

    // onFocusChanged and focusRequester act on the button's own focus target, whose click the centre
    // key triggers (a focusable() of its own here took the focus and left the key unhandled).
    // defaultMinSize lowers the button's minimum size so it can shrink to the label plus 4.dp
    // padding.
    Button(
        onClick = onClick,
        modifier = modifier
            .onFocusChanged(onFocusChanged)
            .focusRequester(focusRequester)
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        enabled = enabled,
        shape = RoundedCornerShape(4.dp),
        colors = buttonColors,
        contentPadding = PaddingValues(4.dp)
    ) {
        Text(
            text = label,
            fontWeight = FontWeight.Bold
        )
    }
}

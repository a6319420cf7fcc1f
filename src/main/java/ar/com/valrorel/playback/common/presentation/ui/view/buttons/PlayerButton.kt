/*
 * Draws a 56 dp wide player control: a 46 dp circular button holding an icon, with an optional
 * caption under it, plus two previews. The remembered isFocused flag drives three things together:
 * the circle background, the tint handed to item, and whether the caption shows. Callers can
 * replace the default Icon through item, which receives the computed tint. The enabled flag only
 * changes the tint and whether action runs; it does not stop focus.
 */
package ar.com.valrorel.playback.common.presentation.ui.view.buttons

import android.util.Log
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import ar.com.valrorel.playback.common.R
import ar.com.valrorel.playback.common.presentation.ui.theme.brand
import ar.com.valrorel.playback.common.presentation.ui.theme.stone600

@Composable
fun PlayerButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    @DrawableRes iconRes: Int,
    buttonText: String = "",
    contentDescription: String = "",
    item: @Composable (color: Color) -> Unit = {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = iconModifier,
            tint = it
        )
    },
    enabled: Boolean = true,
    action: () -> Unit = {}
) {
    // Only onFocusChanged writes this flag, and it starts false, so the first frame is always
    // drawn unfocused.
    var isFocused by remember { mutableStateOf(false) }
    // Worked out on each composition, so a change of enabled shows too. Disabled buttons can still
    // take focus, but they are drawn in stone600.
    val tint = when {
        // Branch order matters: disabled wins over focus, so a focused disabled button shows a
        // stone600 icon on the brand circle.
        !enabled -> stone600
        isFocused -> Color.Black
        else -> Color.White
    }
    ConstraintLayout(
        Modifier.width(56.dp)
    ) {
        val (icon, text) = createRefs()
        // The caller's modifier heads the chain, so a focusRequester passed in (as in the focused
        // preview) lands on this button before the size, constraints and focus handling are added.
        val iconButtonModifier = modifier
            .size(46.dp)
            .constrainAs(icon) {
                // These three links pin the button to the top and centre it horizontally inside
                // the 56 dp box.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .onFocusChanged {
                // Writing the flag recomposes the button, so tint, background and caption alpha
                // all switch in the same frame.
                isFocused = it.isFocused
                Log.d("PLB", "PlayerButton: OnFocus $it")
            }
            .background(if (isFocused) brand else Color.Transparent, CircleShape)
        // The enabled check runs at click time, so a disabled button still gets the click and
        // simply does nothing.
        IconButton(
            onClick = { if (enabled) action() },
            modifier = iconButtonModifier,
            contentPadding = contentPadding
        ) {
            // For example, an enabled button gets White when unfocused and Black when focused.
            item(tint)
        }
        // With an empty text no caption is composed at all, unlike an unfocused caption, which
        // keeps its space.
        if (buttonText.isNotEmpty()) {
            Text(
                buttonText,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .constrainAs(text) {
                        top.linkTo(icon.bottom)
                        start.linkTo(icon.start)
                        end.linkTo(icon.end)
                    }
                    .alpha(if (isFocused) 1f else 0f),
                color = brand,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun PlayerButtonPreview() {
    // Shows the unfocused state: a white pause icon, a transparent background and an invisible
    // caption.
    PlayerButton(
        iconModifier = Modifier.size(24.dp),
        iconRes = R.drawable.ic_pause,
        buttonText = "Pausar",
        contentDescription = "Pause",
        action = {}
    )
}

@Preview
@Composable
private fun PlayerButtonFocusedPreview() {
    val focusRequester = remember { FocusRequester() }
    PlayerButton(
        modifier = Modifier
            .focusRequester(focusRequester),
        iconModifier = Modifier.size(34.dp),
        iconRes = R.drawable.ic_play,
        buttonText = "Reproducir",
        contentDescription = "Play",
        action = {}
    )
    // Focus is requested after the first composition, once the requester is attached, so the
    // preview shows the brand circle, a black icon and a visible caption.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}

/*
 * Draws a small rounded "go to music" button whose fill and text colours follow its own press and
 * focus state. One interaction source feeds both the Button and the two collected states, so the
 * colours change as the remote moves focus or presses. Clicks go through a debounce wrapper, run
 * in the view model's scope, that calls goToMusic on the view model and then the optional onClick.
 */
package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.audioDefault
import ar.com.valrorel.androidtv.base.composable.common.brandFlow700
import ar.com.valrorel.androidtv.base.composable.common.brandFlow800
import ar.com.valrorel.androidtv.base.utils.debounce
import ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel.AudioComponentViewModel

@Composable
fun GotoMusicButtonView(
    buttonModifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    viewModel: AudioComponentViewModel
) {
    // Remembered so the same source survives recomposition; a new one each time would drop the
    // press and focus state the colours are read from.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Pressed is checked first, so a button that is both focused and pressed gets brandFlow700;
    // focus alone gives brandFlow800.
    val buttonColor = when {
        isPressed -> brandFlow700
        focused -> brandFlow800
        else -> audioDefault
    }
    val textColor = when {
        isPressed -> Color.Black
        focused -> Color.Black
        else -> Color.White
    }

    // Keyed on onClick and viewModel, so the action is rebuilt only when either changes; it always
    // calls the view model before the caller's callback.
    val onClickDebounce: () -> Unit = remember(onClick, viewModel) {
        {
            viewModel.goToMusic()
            onClick?.invoke()
        }
    }
    val debouncedOnClick = debounce(
        waitMs = AUDIO_DEBOUNCE,
        coroutineScope = viewModel.viewModelScope,
        destinationFunction = onClickDebounce
    )
    // The Button gets the debounced wrapper, not onClickDebounce, so every click passes through
    // debounce.
    Button(
        interactionSource = interactionSource,
        modifier = buttonModifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        shape = RoundedCornerShape(5.dp),
        onClick = debouncedOnClick,
        contentPadding = PaddingValues(start = 7.dp, top = 2.dp, end = 7.dp, bottom = 2.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor
        ),
    ) {
        Text(
            fontSize = 10.sp,
            color = textColor,
            text = stringResource(id = R.string.audio_component_go_to_music),
            fontFamily = FontFamily(Font(R.font.roboto_bold))
        )
    }
}

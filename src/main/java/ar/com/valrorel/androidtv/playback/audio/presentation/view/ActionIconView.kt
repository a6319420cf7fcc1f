// RippleTheme is deprecated at the error level in this Compose; it still switches the ripple off here.
@file:Suppress("DEPRECATION_ERROR")

package ar.com.valrorel.androidtv.playback.audio.presentation.view

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.base.composable.common.brandFlow700
import ar.com.valrorel.androidtv.base.composable.common.brandFlow800
import ar.com.valrorel.androidtv.base.utils.debounce
import ar.com.valrorel.androidtv.playback.audio.domain.Audio
import ar.com.valrorel.androidtv.playback.audio.presentation.viewmodel.AudioComponentViewModel

/**
 * Draws a transparent button with a play or pause icon. A click makes the view model act on this
 * item's name, image, url and state, then passes the view model's current audio to the optional
 * callback.
 */
@Composable
fun ActionIconView(audioUIState : AudioUIState,  modifier: Modifier, viewModel : AudioComponentViewModel,getCurrentAudio : ((Audio?) -> Unit)? = null) {
    // The button and both state reads share this one source, so the tint follows the button's own
    // press and focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isItemPressed by interactionSource.collectIsPressedAsState()
    val isItemFocused by interactionSource.collectIsFocusedAsState()

    // Pressed is checked first, so when the button is both pressed and focused the tint is
    // brandFlow700.
    val iconColor: Color = when {
        isItemPressed -> brandFlow700
        isItemFocused -> brandFlow800
        else -> Color.White
    }

    // Only PAUSE shows the pause icon; PLAY and STOP both show the play icon.
    val imageAction = when(audioUIState.stateToUI){
        AudioState.PAUSE-> R.drawable.ic_icon_pause
        else -> R.drawable.ic_icon_play_unfocus
    }

    // With the ripple off here and a null indication on the button, the icon tint is the only
    // visible press or focus feedback.
    CompositionLocalProvider(LocalRippleTheme provides DisabledRippleTheme()) {
        val context = LocalContext.current.applicationContext
        // Debounce jobs run in the view model's scope rather than a composition scope.
        val scope = viewModel.viewModelScope
        // Rebuilt only when one of these keys changes, so a click always sends the latest
        // audioUIState fields.
        val action: () -> Unit = remember(viewModel, context, audioUIState, getCurrentAudio) {
            {
                viewModel.execute(context,audioUIState.name,audioUIState.imageUrl,audioUIState.url,audioUIState.stateToUI)
                // Runs after execute, so the callback gets currentAudio as execute left it.
                getCurrentAudio?.invoke(viewModel.currentAudio)
            }
        }
        // Ignores repeated clicks within one second
        val onClick = debounce(AUDIO_DEBOUNCE, scope, action)

        Button(
            onClick = onClick,
            modifier = modifier
                .indication(interactionSource, null),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent
            ),
            interactionSource = interactionSource
        ) {
            // 40 dp icon tinted by press or focus, with an empty content description.
            Icon(
                painter = painterResource(id = imageAction),
                contentDescription = "",
                modifier = Modifier.size(40.dp),
                tint = iconColor
            )
        }
    }
}

// RippleTheme is deprecated at the error level in this Compose; it still switches the ripple off here.
@file:Suppress("DEPRECATION_ERROR")

package ar.com.valrorel.androidtv.playback.audio.presentation.view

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
 * Draws a borderless close button whose click stops playback through the view model, then runs the
 * optional close callback and passes the view model's currentAudio to getCurrentAudio, when either
 * callback is given.
 */
@Composable
fun CloseIconView(
    buttonModifier: Modifier,
    closeOnClick: (() -> Unit)? = null,
    viewModel: AudioComponentViewModel,
    getCurrentAudio: ((Audio) -> Unit)? = null
) {
    // The same source is handed to the Button, so the pressed and focused flags read here follow
    // that button's own interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Pressed wins over focused when both hold, and the icon is white when neither does.
    val closeIconColor = when {
        isPressed -> brandFlow700
        isFocused -> brandFlow800
        else -> Color.White
    }
    // Provides a theme with a zero ripple alpha, so a press shows only as the icon colour change.
    CompositionLocalProvider(
        LocalRippleTheme provides
                DisabledRippleTheme()
    ) {
        val context = LocalContext.current.applicationContext
        // The debounce below runs in the view model's scope, not the composition's.
        val scope = viewModel.viewModelScope
        // Remembered with its four captures as keys, so the same lambda is kept across
        // recompositions until one of them changes.
        val clickIcon: () -> Unit = remember(viewModel, context, closeOnClick, getCurrentAudio) {
            {
                viewModel.stop(context)
                closeOnClick?.invoke()
                // currentAudio is read only after stop and closeOnClick have both run.
                getCurrentAudio?.invoke(viewModel.currentAudio)
            }
        }

        Button(
            // Ignores repeated clicks within one second
            onClick = debounce(AUDIO_DEBOUNCE, scope, clickIcon),
            modifier = buttonModifier,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
            ),
            interactionSource = interactionSource
        ) {
            // A 16 dp icon tinted with closeIconColor, so focus and press change only its colour.
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .size(
                        16.dp
                    ),
                tint = closeIconColor,
            )
        }
    }
}

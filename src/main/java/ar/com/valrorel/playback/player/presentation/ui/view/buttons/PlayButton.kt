/*
 * Renders an icon button that toggles playback through a PlayerAction. A click pauses when
 * isPlaying() reports true and plays otherwise, and the shown icon is chosen by the same check.
 * The default icons are white drawables styled by iconModifier, and callers can replace either
 * slot.
 */
package ar.com.valrorel.playback.player.presentation.ui.view.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ar.com.valrorel.playback.common.presentation.ui.view.buttons.IconButton
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.presentation.action.PlayerAction

@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    playIcon: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.ic_play,
            ),
            contentDescription = "Play",
            iconModifier,
            tint = Color.White,
        )
    },
    pauseIcon: @Composable () -> Unit = {
        Icon(
            painterResource(
                R.drawable.ic_pause,
            ),
            contentDescription = "Pause",
            iconModifier,
            tint = Color.White,
        )
    },
    playerAction: PlayerAction,
) {
    // Keyed on playerAction, so the click lambda is rebuilt only when a different PlayerAction
    // instance is passed; it calls isPlaying() at click time rather than capturing a value, so the
    // toggle follows the state at the moment of the tap.
    val onClick = remember(playerAction) {
        {
            if (!playerAction.isPlaying()) {
                playerAction.play()
            } else {
                playerAction.pause()
            }
        }
    }

    // The icon is picked from isPlaying() when this content composes, so pauseIcon shows while
    // playing and playIcon shows otherwise.
    IconButton(
        onClick = onClick,
        contentPadding = values,
        modifier = modifier,
        content = {
            if (playerAction.isPlaying()) {
                pauseIcon()
            } else {
                playIcon()
            }
        },
    )
}

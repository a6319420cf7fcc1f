package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.presentation.TvDevicePreview
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay40
import ar.com.valrorel.playback.common.presentation.ui.view.buttons.PlayerButton
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler

@TvDevicePreview
@Composable
private fun TrickModeOverlayPreview() {
    // The overlay draws only while trickModesVisibility is true, so the preview switches it on
    // first.
    TrickModesHandler.showTrickModes()
    val sourceData = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    name = "T1: EP: 3",
                    type = ContentType.LIVE,
                    categoryName = "Entretenimiento, TV",
                    channelNumber = 209,
                    displayName = "Nombre serie",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    director = "Drama",
                    rating = "+16",
                    schedule = "13:00 - 16:00",
                    duration = "2 hr 35 min",
                    releaseDate = "2024",
                ),
            )
        )
    }
    // With onlyProgressBar set, the rewind and forward row is skipped and only the progress Box is
    // laid out.
    TrickModeOverlayView(sourceData, PlayerAction(), NavigationAction(), DomainAction(), onlyProgressBar = true)
}

private val ICON_SIZE = 32.dp

private val ICON_SIZE_SMALL = 24.dp

@Composable
fun TrickModeOverlayView(
    sourceDataState: MutableState<SourceData>,
    playerAction: PlayerAction,
    navigationAction: NavigationAction,
    domainAction: DomainAction,
    onlyProgressBar: Boolean = false,
) {
    // Visibility comes from TrickModesHandler rather than a parameter, so the overlay shows and
    // hides together with every other reader of that flow.
    val trickModesVisibility by TrickModesHandler.trickModesVisibility.collectAsState()
    // Holds the state object received on the first composition; remember has no key. The buttons
    // read its SourceData, so they recompose when that SourceData changes.
    val regenerateTrigger = remember { mutableStateOf(sourceDataState) }
    val progressBarFocusRequester = remember { FocusRequester() }

    // Enter and exit both offset by half the measured height; for a 1080 px overlay the content
    // slides between 540 px down and its resting place while fading.
    AnimatedVisibility(
        visible = trickModesVisibility,
        modifier = Modifier.background(overlay40),
        enter = slideInVertically(
            initialOffsetY = { it / 2 }
        ) + fadeIn(),
        exit = slideOutVertically(
            targetOffsetY = { it / 2 }
        ) + fadeOut(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .testTag(TestTags.ScnTrickModeOverlayTag),
        ) {
            val (controlsRef, progressRef) = createRefs()
            if (!onlyProgressBar) {
                Row(
                    modifier = Modifier.constrainAs(controlsRef) {
                        top.linkTo(parent.top, margin = 20.dp)
                        end.linkTo(parent.end, margin = 40.dp)
                    },
                ) {
                    // Rewind is placed before forward, so it sits on the left.
                    ButtonRewind(playerAction, regenerateTrigger.value)
                    ButtonForward(playerAction, regenerateTrigger.value)
                }
            }
            Box(
                modifier = Modifier
                    .constrainAs(progressRef) {
                        // Linking both start and end centres the Box horizontally, 10 dp above the
                        // bottom.
                        bottom.linkTo(parent.bottom, margin = 10.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .focusRequester(progressBarFocusRequester),
            )
        }
    }
}

@Composable
private fun ButtonForward(
    playerAction: PlayerAction,
    regenerateTrigger: MutableState<SourceData>,
) {
    // Keyed on the whole SourceData, so any unequal SourceData discards and recreates the button
    // with its remembered state instead of updating it in place.
    key(regenerateTrigger.value) {
        // The click lambda is remembered per playerAction, so a recomposition with the same
        // playerAction keeps the same lambda instance.
        PlayerButton(
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(TestTags.BtnTrickModeOverlayControlForwardTag),
            iconRes = R.drawable.ic_forward_10,
            enabled = regenerateTrigger.value.ffPlusEnabled,
            contentDescription = "Forward",
            onClick = remember(playerAction) { { playerAction.forward10() } },
        )
    }
}

@Composable
private fun ButtonRewind(
    playerAction: PlayerAction,
    regenerateTrigger: MutableState<SourceData>,
) {
    key(regenerateTrigger.value) {
        PlayerButton(
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(TestTags.BtnTrickModeOverlayControlRewindTag),
            iconRes = R.drawable.ic_rewind_10,
            enabled = regenerateTrigger.value.rwPlusEnabled,
            contentDescription = "Rewind",
            onClick = remember(playerAction) { { playerAction.rewind10() } },
        )
    }
}

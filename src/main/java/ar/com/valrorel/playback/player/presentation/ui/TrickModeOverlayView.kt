package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.common.Requester
import ar.com.valrorel.playback.common.TestTags
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.player.presentation.ui.view.SeekBar
import ar.com.valrorel.playback.player.presentation.ui.view.menu.PlayerMenu
import ar.com.valrorel.playback.popup.presentation.SpecialTransmissionLive

/**
 * Player overlay with three layouts: DRM channels get only the special-transmission panel,
 * otherwise a menu above the seek bar, or the seek bar alone when onlyProgressBar is true.
 */
@Composable
fun TrickModeOverlayView(
    domainAction: DomainAction,
    playerAction: PlayerAction,
    sourceDataState: MutableState<SourceData>,
    navigationAction: NavigationAction,
    onlyProgressBar: Boolean = false
) {
    val focusRequester = remember { FocusRequester() }
    // Keeps the first MutableState passed in; content is read through .value, so changes to that
    // state still recompose this overlay.
    val sourceData by remember { mutableStateOf(sourceDataState) }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The drm ref is placed only on DRM channels, and the menu ref only when onlyProgressBar
        // is false.
        val (navigation, menu, progress, drm) = createRefs()

        Row(
            modifier = Modifier
                .constrainAs(navigation) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .testTag(TestTags.RowTrickModeOverlayNavigationActionTag)
                .onKeyEvent { domainAction.navigationKeyHandler(it) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The channel number appears for content flagged live now or typed LIVE; other content
            // leaves this row empty.
            if (sourceData.value.contentData.isLiveNow || sourceData.value.contentData.contentType == ContentType.LIVE) {
                Text(
                    text = sourceData.value.contentData.channelNumber.toString(),
                    modifier = Modifier.testTag(TestTags.TxtTrickModeOverlayNavigationTitleTag),
                    color = Color.White,
                    fontSize = 30.sp
                )
            }
        }
        // On DRM channels the menu and seek bar are never shown, whatever onlyProgressBar says.
        if (playerAction.isDrmChannel()) {
            Row(
                modifier = Modifier
                    .testTag(TestTags.RowTrickModeOverlaySpecialTransmissionLiveTag)
                    .constrainAs(drm) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .onKeyEvent { domainAction.drmKeyHandler(it) }
            ) {
                SpecialTransmissionLive(
                    modifier = FocusHandler.setFocusHandler(
                        Modifier,
                        Requester.SPECIAL_TRANSMISSIONS
                    ),
                    title = sourceData.value.contentData.title,
                    category = sourceData.value.contentData.genre
                )
                // Keyed on Unit, so the UI event is sent once each time the DRM row enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    PlayerEventUiManager.setUiEvent(
                        event = TrickModeOverlayUiEvent(
                            uiEvent = PlayerEventUi.PlayerUiEvent(
                                state = UiState.DrmTrickOverlayMenu
                            )
                        )
                    )
                }
            }
        } else {
            if (!onlyProgressBar) {
                Row(
                    modifier = Modifier
                        .testTag(TestTags.RowTrickModeOverlayMenuTag)
                        .constrainAs(menu) {
                            // The menu sits directly above the progress row, which is always
                            // composed in this branch.
                            bottom.linkTo(progress.top)
                            start.linkTo(parent.start)
                        }
                        .onKeyEvent { domainAction.menuKeyHandler(it) }
                ) {
                    PlayerMenu(
                        playerAction = playerAction,
                        sourceDataState = sourceDataState,
                        navigationAction = navigationAction
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 10.dp)
                    .testTag(TestTags.RowTrickModeOverlayProgressTag)
                    .constrainAs(progress) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .onKeyEvent { domainAction.progressKeyHandler(it) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // As the only weighted child of the row, the seek bar takes all width left over,
                // whatever the weight value.
                SeekBar(modifier = Modifier
                    .weight(0.9f)
                    .onFocusChanged { }
                    .testTag(TestTags.SkbTrickModeOverlayProgressSeekBarTag)
                    .onKeyEvent { domainAction.seekBarKeyHandler(it) },
                    onChangeTime = { domainAction.seekBarChangeHandler(it) },
                    focusRequester = focusRequester,
                    getTimeRanges = playerAction.getTimeRanges,
                    getTime = playerAction.getTime,
                    play = playerAction.play,
                    pause = playerAction.pause,
                    setTime = playerAction.setTime,
                    isPlaying = playerAction.isPlaying,
                    getDuration = playerAction.getDuration,
                    getLiveTime = playerAction.getLiveTime
                )

                // Give the seek bar focus when it is shown on its own
                LaunchedEffect(Unit) {
                    // The effect runs after composition, when the requester is already attached to
                    // the seek bar; requesting focus before that would throw.
                    if (onlyProgressBar) focusRequester.requestFocus()
                }
            }
        }
    }
}

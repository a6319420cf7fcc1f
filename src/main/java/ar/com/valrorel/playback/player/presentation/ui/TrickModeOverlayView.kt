/*
 * Renders a player overlay whose content exists only while the visibility flow from
 * TrickModesHandler is true, and wires every focusable row to the same key hook on domainAction.
 * Data flows one way: the shared MutableState<SourceData> supplies the channel number, titles and
 * button enable flags. Playback calls (time, seek, play, pause, ranges) go from playerAction
 * straight into the seek bar. The DRM branch also publishes a UI event through
 * PlayerEventUiManager each time it is composed, so listeners learn that the DRM variant of the
 * overlay is on screen.
 */
package ar.com.valrorel.playback.player.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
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
import ar.com.valrorel.playback.common.presentation.TvDevicePreview
import ar.com.valrorel.playback.common.presentation.ui.theme.overlay40
import ar.com.valrorel.playback.common.presentation.ui.view.buttons.PlayerButton
import ar.com.valrorel.playback.player.R
import ar.com.valrorel.playback.player.domain.model.ContentData
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler
import ar.com.valrorel.playback.common.testTag
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.player.presentation.ui.view.SeekBar
import ar.com.valrorel.playback.player.presentation.ui.view.menu.PlayerMenu
import ar.com.valrorel.playback.popup.presentation.SpecialTransmissionLive

@TvDevicePreview
@Composable
private fun TrickModeOverlayPreview() {
    // Sets the shared visibility to true before composing, so AnimatedVisibility shows its content
    // in the preview instead of an empty box.
    TrickModesHandler.showTrickModes()
    // ContentType.LIVE makes the navigation row show the channel number, 209 here.
    val sourceData = remember {
        mutableStateOf(
            SourceData(
                contentData = ContentData(
                    title = "T1: EP: 3",
                    contentType = ContentType.LIVE,
                    genre = "Entretenimiento, TV",
                    channelNumber = 209,
                    formattedSeriesTitle = "Nombre serie",
                    description = "Las ultimas noticias de todo el país todos los dias a la misma hora.",
                    contentRating = "+16",
                    tvTimeRange = "13:00 - 16:00",
                    durationText = "2 hr 35 min",
                    releasedYear = "2024",
                ),
            )
        )
    }
    // With onlyProgressBar set, the rewind and forward row is skipped and only the progress row is
    // laid out.
    TrickModeOverlayView(DomainAction(), PlayerAction(), sourceData, NavigationAction(), onlyProgressBar = true)
}

/**
 * Shared by both skip buttons so rewind and forward always render at the same 32dp square.
 */
private val ICON_SIZE = 32.dp

/**
 * Player overlay with three layouts: DRM channels get only the special-transmission panel,
 * otherwise the rewind and forward buttons and a menu above the seek bar, or the seek bar alone
 * when onlyProgressBar is true. It slides in and out as TrickModesHandler shows and hides the
 * trick modes.
 */
@Composable
fun TrickModeOverlayView(
    domainAction: DomainAction,
    playerAction: PlayerAction,
    sourceDataState: MutableState<SourceData>,
    navigationAction: NavigationAction,
    onlyProgressBar: Boolean = false
) {
    // Attached only to the seek bar. It is asked for focus only in the onlyProgressBar layout.
    val focusRequester = remember { FocusRequester() }
    // Wraps the passed MutableState in a remembered state, so sourceData keeps the MutableState
    // object from the first composition. Reads of sourceData.value still track that inner state
    // and recompose when its value is replaced.
    val sourceData by remember { mutableStateOf(sourceDataState) }
    // Collecting the flow as state recomposes this function on each emission, which flips
    // AnimatedVisibility between its enter and exit transitions.
    val trickModesVisibility by TrickModesHandler.trickModesVisibility.collectAsState()

    // The offsets are half the content height, so a 1080px tall overlay enters starting 540px low
    // and slides up while fading in. On exit it slides back down the same distance. Content is
    // removed from composition once exit finishes, so the effects below restart on the next show.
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
    // Fills the whole player, so the edge constraints below pin rows to the screen corners and
    // bottom edge.
    ConstraintLayout(modifier = Modifier.fillMaxSize().testTag(TestTags.ScnTrickModeOverlayTag)) {
        // The drm ref is placed only on DRM channels, and the menu and controls refs only when
        // onlyProgressBar is false.
        val (navigation, menu, progress, drm) = createRefs()
        val controls = createRef()

        // Each row's key handler forwards the event to trickmodesOverPlayer and returns false. The
        // event is therefore not consumed and still reaches focused children and parent handlers.
        Row(
            modifier = Modifier
                .constrainAs(navigation) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .testTag(TestTags.RowTrickModeOverlayNavigationActionTag)
                .onKeyEvent { domainAction.trickmodesOverPlayer(it); false },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Either flag is enough. Content that is neither live now nor LIVE typed leaves this
            // row empty, but it is still laid out at the top start.
            if (sourceData.value.contentData.isLiveNow || sourceData.value.contentData.contentType == ContentType.LIVE) {
                Text(
                    text = sourceData.value.contentData.channelNumber.toString(),
                    modifier = Modifier.testTag(TestTags.TxtTrickModeOverlayNavigationTitleTag),
                    color = Color.White,
                    fontSize = 30.sp
                )
            }
        }
        // Checked on every composition. The DRM layout replaces the controls, the menu and the
        // seek bar entirely, so none of the playback callbacks are wired in that case.
        if (playerAction.isDrmChannel()) {
            Row(
                modifier = Modifier
                    .testTag(TestTags.RowTrickModeOverlaySpecialTransmissionLiveTag)
                    .constrainAs(drm) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                    .onKeyEvent { domainAction.trickmodesOverPlayer(it); false }
            ) {
                // Only the title and genre are passed, so the rest of the SourceData is not shown
                // in this variant.
                SpecialTransmissionLive(
                    modifier = with(FocusHandler) {
                        Modifier.setFocusHandler(Requester.SPECIAL_TRANSMISSIONS)
                    },
                    title = sourceData.value.contentData.title,
                    genre = sourceData.value.contentData.genre
                )
                // The Unit key makes this run once each time the DRM row enters composition, not
                // on every recomposition.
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
            // When true, the controls and menu refs are never constrained and only the progress
            // row below is composed.
            if (!onlyProgressBar) {
                Row(
                    modifier = Modifier.constrainAs(controls) {
                        top.linkTo(parent.top, margin = 20.dp)
                        end.linkTo(parent.end, margin = 40.dp)
                    },
                ) {
                    // The MutableState itself is passed rather than its value, so each button
                    // reads the current value inside its own key block.
                    ButtonRewind(playerAction, sourceDataState)
                    ButtonForward(playerAction, sourceDataState)
                }
                Row(
                    modifier = Modifier
                        .testTag(TestTags.RowTrickModeOverlayMenuTag)
                        .constrainAs(menu) {
                            // Anchoring the menu's bottom to the progress row's top stacks it
                            // directly above the seek bar. The progress row is always composed in
                            // this branch, so the reference always resolves.
                            bottom.linkTo(progress.top)
                            start.linkTo(parent.start)
                        }
                        .onKeyEvent { domainAction.trickmodesOverPlayer(it); false }
                ) {
                    PlayerMenu(
                        playerAction = playerAction,
                        sourceDataState = sourceDataState,
                        navigationAction = navigationAction
                    )
                }
            }

            // Spanning start to end at the bottom makes the row as wide as the screen minus the
            // 40dp side padding. The padding is applied before constrainAs, so it is inside the
            // constrained bounds.
            Row(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 10.dp)
                    .testTag(TestTags.RowTrickModeOverlayProgressTag)
                    .constrainAs(progress) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .onKeyEvent { domainAction.trickmodesOverPlayer(it); false },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 0.9f gives the seek bar nine tenths of the row's remaining width. Focus
                // changes are reported back through progressBarIsFocused, and the seek bar reads
                // and sets time directly through the function properties of playerAction.
                SeekBar(modifier = Modifier
                    .weight(0.9f)
                    .onFocusChanged { }
                    .testTag(TestTags.SkbTrickModeOverlayProgressSeekBarTag)
                    .onKeyEvent { domainAction.trickmodesOverPlayer(it); false },
                    isFocused = { domainAction.progressBarIsFocused(it) },
                    requester = focusRequester,
                    getSeekable = playerAction.getTimeRanges,
                    getCurrentTime = playerAction.getTime,
                    play = playerAction.play,
                    pause = playerAction.pause,
                    setCurrentTime = playerAction.setTime,
                    isPlaying = playerAction.isPlaying,
                    getDuration = playerAction.getDuration,
                    liveNowTime = playerAction.getLiveTime
                )

                // Give the seek bar focus when it is shown on its own
                LaunchedEffect(Unit) {
                    // The effect is keyed on Unit, so focus is requested once per entry into
                    // composition. In the full layout, focus is left wherever it already is.
                    if (onlyProgressBar) focusRequester.requestFocus()
                }
            }
        }
    }
    }
}

/**
 * key on the current SourceData tears down and recreates the button whenever a different value is
 * set, so its internal state and enabled flag follow ffPlusEnabled of the new data. remember keyed
 * on playerAction keeps the same click lambda across recompositions until a different PlayerAction
 * is passed.
 */
@Composable
private fun ButtonForward(
    playerAction: PlayerAction,
    regenerateTrigger: MutableState<SourceData>,
) {
    key(regenerateTrigger.value) {
        PlayerButton(
            modifier = Modifier
                .size(ICON_SIZE)
                .testTag(TestTags.BtnTrickModeOverlayControlForwardTag),
            iconRes = R.drawable.ic_forward_10,
            enabled = regenerateTrigger.value.ffPlusEnabled,
            contentDescription = "Forward",
            action = remember(playerAction) { { playerAction.forward10() } },
        )
    }
}

/**
 * Mirrors ButtonForward, but uses rwPlusEnabled for its enabled state and calls rewind10 on click.
 */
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
            action = remember(playerAction) { { playerAction.rewind10() } },
        )
    }
}

/*
 * Builds the full-screen player UI in Compose: a player instance, a navigation host whose main
 * destination stacks the video view and two overlays, and dialog routes for content info,
 * episodes, audio and subtitles, quality, emissions and binge or postplay. On each recomposition
 * it reads the current SourceData and drives the player from its flags (load, stop, seek, go live,
 * restart). The callbacks that the overlays receive come from getPlayerAction, which turns each UI
 * action into player calls plus domain and analytics calls. Lifecycle effects resume play or pause
 * on RESUMED, save a bookmark on ON_PAUSE and keep the screen on while the screen is shown.
 */
package ar.com.valrorel.playback.player.presentation

import android.os.Build
import android.util.Log
import android.view.KeyEvent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import ar.com.valrorel.playback.common.FocusHandler
import ar.com.valrorel.playback.content.domain.entity.ContentType
import ar.com.valrorel.playback.emissions.presentation.view.EmissionsMenuScreen
import ar.com.valrorel.playback.episodes.episodes.presentation.view.EpisodeDialog
import ar.com.valrorel.playback.player.domain.model.SourceData
import ar.com.valrorel.playback.player.presentation.action.DomainAction
import ar.com.valrorel.playback.player.presentation.action.NavigationAction
import ar.com.valrorel.playback.player.presentation.action.PlayerAction
import ar.com.valrorel.playback.player.presentation.ui.PlayerView
import ar.com.valrorel.playback.player.presentation.ui.PopupOverlayView
import ar.com.valrorel.playback.player.presentation.ui.TrickModeOverlayView
import ar.com.valrorel.playback.player.presentation.ui.ContentInfoOverlay
import ar.com.valrorel.playback.player.presentation.ui.dialog.AudioSubtitlesDialog
import ar.com.valrorel.playback.player.presentation.ui.dialog.SubtitleConfigurationDialog
import ar.com.valrorel.playback.player.presentation.ui.dialog.ConfigSettingsDialog
import ar.com.valrorel.playback.player.presentation.ui.dialog.BingePostplayDialog
import ar.com.valrorel.playback.player.presentation.ui.player.Player
import ar.com.valrorel.playback.player.presentation.ui.player.rememberPlayerInstance
import ar.com.valrorel.playback.player.presentation.ui.player.TrickModesHandler
import ar.com.valrorel.playback.player.presentation.ui.view.utils.TimeRanges
import ar.com.valrorel.playback.player.toFilter
import com.valsafen.android.api.network.http.HTTPInterceptor
import java.util.Date

@Composable
fun PlayerScreen(
    viewLifecycleOwner: LifecycleOwner,
    sourceDataState: MutableState<SourceData>,
    navigationAction: NavigationAction,
    domainAction: DomainAction,
    httpInterceptor: HTTPInterceptor,
) {
    // Reading the state's value here makes PlayerScreen recompose whenever a new SourceData is
    // assigned, and the flag checks below run again each time.
    val sourceData = sourceDataState.value
    // Collected as state so that a change in trick-mode visibility recomposes the screen and
    // reaches rememberPlayerInstance as a new argument.
    val isTrickModesVisible by TrickModesHandler.trickModesVisibility.collectAsState()
    val isOnlyProgressBar by TrickModesHandler.onlyProgressBarView.collectAsState()

    val player = rememberPlayerInstance(
        viewLifecycleOwner = viewLifecycleOwner,
        httpInterceptor = httpInterceptor,
        domainAction = domainAction,
        isTrickModesVisible = isTrickModesVisible,
    )

    val navController = rememberNavController()
    // Paired with clearPlayerNavigation in onDispose; the navigateTo… and navigateToBack helpers
    // used by the dialogs below are called without passing the controller.
    initPlayerNavigation(navController)

    // Set to true while the audio, subtitle, quality or emissions dialogs are composed; only the
    // audio dialog's back action sets it back to false.
    val controlsVisibility = remember {
        mutableStateOf(false)
    }
    val episodesViewVisibility = remember {
        mutableStateOf(false)
    }
    // Records whether the user paused through the overlay's play and pause actions, so that
    // resuming the app and closing the audio dialog restore that choice instead of always playing.
    val isPlayerPaused = remember {
        mutableStateOf(false)
    }

    // These checks run directly in composition, not inside an effect, so each one is evaluated on
    // every recomposition of PlayerScreen.
    if (sourceData.loadContent()) {
        player.setContentSourceData(sourceData)
    }

    if (sourceData.stopPlayer()) {
        player.stop()
    }

    // A target of exactly 0.0 is treated as no seek, so this path never seeks to time zero.
    val targetTime = sourceData.takeSeeking()
    if (targetTime != 0.0) {
        // targetStartTime is the number of seconds since the content's startTime (epoch ms). For
        // example, a start 90,000 ms before now gives 90.0.
        player.seekTo(
            targetStartTime = (Date().time - sourceData.contentData.startTime) / 1000.0,
            targetTime = targetTime,
            isLive = sourceData.contentData.isLiveNow
        )
    }

    if (sourceData.gotoLive()) {
        player.goLive()
        // The player jump and the domain live flag are updated together here, the same way as in
        // the goLive action below.
        domainAction.setToLiveNow()
    }

    if (sourceData.restartLive()) {
        player.restart(
            startTime = (Date().time - sourceData.contentData.startTime) / 1_000.0,
            isLiveNow = sourceData.contentData.isLiveNow
        )
        // The restart triggered by SourceData clears the live flag, while the restart action in
        // getPlayerAction sets it to true.
        domainAction.setToLive.invoke(false)
    }

    // A new PlayerAction is built on every recomposition, so values that it copies from SourceData
    // stay current.
    var playerAction = getPlayerAction(player, domainAction, sourceDataState, isPlayerPaused)

    // Keyed on the player, so this restarts only when a different player instance is remembered.
    // repeatOnLifecycle runs the block each time the owner reaches RESUMED and cancels it when the
    // owner drops below that state.
    LaunchedEffect(key1 = player) {
        Log.d("PLB", "LaunchedEffect: ")
        viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            Log.d("PLB", "PLAY ")
            player.player?.let {
                if (!it.isAutoplay) {
                    it.isAutoplay = true
                }
            }
            // After returning to the foreground, the paused-or-playing state the user last chose
            // is restored.
            if (isPlayerPaused.value) player.pause() else player.play()
        }
    }

    NavHost(navController = navController, startDestination = "PlayerScreen") {
        composable("PlayerScreen") {
            Surface(
                modifier = Modifier
                    .onKeyEvent {
                        when {
                            // Back while the trick-mode overlay is visible only hides the overlay
                            // and consumes the event, so navigation does not handle that press.
                            it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK && TrickModesHandler.trickModesVisibility.value -> {
                                TrickModesHandler.hideImmediately()
                                return@onKeyEvent true
                            }

                            // Consume held left/right presses unless the focused element allows side interaction
                            (it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || it.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) && it.nativeKeyEvent.repeatCount > 0 && !FocusHandler.ignoreSideInteraction.contains(
                                FocusHandler.currentFocus
                            ) -> {
                                return@onKeyEvent true
                            }
                        }

                        // Every other key, including single left and right presses, is left to
                        // focused children and default handling.
                        return@onKeyEvent false
                    }
                    .fillMaxSize()
            ) {
                // Surface lays its children over each other, so the trick-mode and popup overlays
                // are drawn above the video.
                PlayerView(
                    controlsVisibility,
                    player = player,
                    domainAction = domainAction,
                    sourceDataState = sourceDataState
                )

                TrickModeOverlayView(
                    sourceDataState = sourceDataState,
                    playerAction = playerAction,
                    navigationAction = navigationAction,
                    domainAction = domainAction,
                    onlyProgressBar = isOnlyProgressBar
                )

                PopupOverlayView(
                    sourceData = sourceDataState,
                    domainAction = domainAction,
                    playerAction = playerAction
                )
            }
        }

        dialog(route = "ContentInfoOverlayDialog") {
            ContentInfoOverlay(
                closeAction = {
                    navigateToBack()
                }, data = sourceDataState
            )
        }
        dialog(route = "EpisodesDialog") {
            // This dialog content is composable, so the flag write runs on every recomposition of
            // the destination; the analytics event is sent once per open.
            episodesViewVisibility.value = true
            LaunchedEffect(Unit) {
                domainAction.logGAnalyticsPlayerEvent("Episodes","Action")
            }
            // The current position is bookmarked before the selected episode is opened, so
            // switching episodes keeps the progress of the one that was playing.
            EpisodeDialog(
                contentList = domainAction.getEpisodes(),
                onPressBack = {
                    navigateToBack()
                },
                onContentSelected = { episode->
                    domainAction.saveBookmark(player.singleCurrentTime.toInt())
                    domainAction.openEpisode(episode)
                }
            )
        }
        dialog(route = "AudioSubtitlesDialog") {
            // Live content keeps playing under the dialog; dismiss calls play unless the user had paused.
            if (!sourceDataState.value.contentData.isLiveNow)
                player.pause()
            // Like the episodes flag, these writes run on each recomposition of this destination;
            // the back callback reverses the pause and the controls flag.
            controlsVisibility.value = true
            domainAction.logGAnalyticsPlayerEvent("Audio","Action")
            AudioSubtitlesDialog(

                audios = player.audioTracks,
                subtitles = player.subtitleTracks,

                onChangeAudio = { item -> player.activeAudioTrack = item
                },
                onChangeSubtitle = { item ->
                    player.activeSubtitleTrack = item
                },
                onPressBack = {
                    navigateToBack()
                    controlsVisibility.value = false
                    if (!isPlayerPaused.value) player.play()
                },
                onSubsFormatPressed = {
                    navigateToBack()
                    navigateToSubtitleConfigDialog()
                },
            )
        }
        dialog(route = "SubtitleConfigDialog") {
            controlsVisibility.value = true
            SubtitleConfigurationDialog(
                {
                },
                {
                },
                emptyList(),
                emptyList(),
                {
                    // Closing the subtitle configuration returns to the audio and subtitles
                    // dialog, mirroring how onSubsFormatPressed arrived here.
                    navigateToBack()
                    navigateToAudioSubtitlesDialog()
                },
            )
        }
        dialog(route = "ConfigDialog") {
            controlsVisibility.value = true
            domainAction.logGAnalyticsPlayerEvent("Settings","Action")
            // Below Android Q (API 29) the quality list and the selection go through the player's
            // target properties; from Q onward they use the available and active qualities.
            val isBelowQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            val videoQualities = if (isBelowQ) {
                player.targetVideoQualities
            } else {
                player.videoQualities
            }.toFilter()
            val currentQuality =
                if (isBelowQ) player.targetVideoQuality else player.activeVideoQuality

            ConfigSettingsDialog(
                onChangeQualityItem = { config ->
                    if (isBelowQ) {
                        player.targetVideoQuality = config
                    } else player.activeVideoQuality = config
                    domainAction.logGAnalyticsPlayerEvent("Quality","${config?.id?:0}")
                },
                dismiss = { navigateToBack() },
                list = videoQualities,
                initialQuality = currentQuality
            )
        }
        dialog(route = "EmissionsDialog") {
            controlsVisibility.value = true
            // Runs once each time the dialog opens, not on every recomposition of its content.
            LaunchedEffect(Unit) {
                domainAction.callEmissionInteract()
            }
            EmissionsMenuScreen(
                domainAction.getEmissions(),
                {
                    navigateToBack()
                },
                { emission ->
                    navigateToBack()
                    // The dialog is popped before the emission starts, so the emission does not
                    // start beneath an open menu.
                    domainAction.startEmission(emission)
                }
            )
        }

        dialog(route = "BingePostplayDialog") {
            // Trick modes are hidden before the dialog is shown, so the overlay does not stay on
            // screen beneath it.
            TrickModesHandler.hideImmediately()
            val content = domainAction.getBingePostplayContent()
            // Postplay content shows the plain subtitle; binge content shows the formatted
            // subtitle.
            val title = if (content.isPostplay) {
                content.subtitle
            } else {
                content.subtitleFormatted
            }

            BingePostplayDialog(
                isPostplay = content.isPostplay,
                titleText = title,
                infoText = content.info,
                descriptionText = content.description,
                timer = content.timer,
                // The dialog's negative button is its default one (the play icon, the countdown's
                // end), as the state's negativeAction plays the next episode; the positive one closes.
                positiveAction = {
                    navigateToBack()
                },
                negativeAction = {
                    if (content.isPostplay) {
                        // In postplay, the default button leaves the player for the detail screen;
                        // in binge it bookmarks the current episode, runs the content's
                        // next-episode action and then closes the dialog.
                        navigationAction.navigateToDipFromBinge()
                    } else {
                        domainAction.saveBookmark(player.singleCurrentTime.toInt())
                        content.negativeAction()
                        navigateToBack()
                    }
                },
                onDismiss = {
                    navigateToBack()
                },
                model = content.poster
            )
        }
    }

    val view = LocalView.current

    // Keyed on Unit, so the observer is added once when PlayerScreen enters composition and
    // removed when it leaves. Every ON_PAUSE saves the current position as a bookmark.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    domainAction.saveBookmark(player.singleCurrentTime.toInt())
                }

                else -> {}
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(observer)
        // The screen stays awake for as long as the player is composed and is released in
        // onDispose.
        view.keepScreenOn = true
        onDispose {
            viewLifecycleOwner.lifecycle.removeObserver(observer)
            clearPlayerNavigation()
            view.keepScreenOn = false
            playerAction = PlayerAction()
        }
    }

    // Restarts whenever the overlay state changes. VISIBLE opens the info dialog; INVISIBLE pops
    // the top back-stack entry, which is the info dialog when it is still on top. Any other value
    // does nothing.
    LaunchedEffect(key1 = sourceData.contentInfoOverlayState) {
        when (sourceData.contentInfoOverlayState) {
            SourceData.ContentInfoOverlayState.VISIBLE -> navigateToContentInfoOverlayDialog()
            SourceData.ContentInfoOverlayState.INVISIBLE -> {
                navController.popBackStack()
            }
            else -> {}
        }
    }
}

/**
 * Wires each overlay action to the player and the domain layer. Live times are measured in seconds
 * since contentData.startTime, computed when the lambda is called. The emissions button fields and
 * popup information are copied once at build time rather than read through lambdas.
 */
private fun getPlayerAction(
    player: Player,
    domainAction: DomainAction,
    sourceData: MutableState<SourceData>,
    isPlayerPaused: MutableState<Boolean>,
) = PlayerAction(
    play = {
        player.play()
        isPlayerPaused.value = false
        domainAction.logGAnalyticsPlayerEvent("Play","Action")
    },
    pause = {
        player.pause()
        isPlayerPaused.value = true
        domainAction.setToLive(false)
        domainAction.pausePlayer()
        domainAction.logGAnalyticsPlayerEvent("Pause","Action")
    },
    forward10 = {
        player.forward10()
        domainAction.setToLive(false)
        domainAction.logGAnalyticsPlayerEvent("FF_10","Action")
    },

    rewind10 = {
        player.rewind(
            startTime = (Date().time - sourceData.value.contentData.startTime) / 1_000.0,
            isLive = sourceData.value.contentData.isLiveNow
        )
        domainAction.setToLive(false)
        domainAction.logGAnalyticsPlayerEvent("RW_10","Action")
    },

    isPlaying = {
        !player.paused
    },
    isEnded = {
        player.ended
    },
    isLoading = {
        player.loading
    },
    setTime = {
        if (sourceData.value.contentData.isLiveNow) {
            // For live content the position is given in seconds from the start. A value past the
            // elapsed time jumps to live; otherwise the player receives the distance behind now.
            // For example, 450 s with 600 s elapsed passes 150.0.
            if (it > (Date().time - sourceData.value.contentData.startTime) / 1_000.0) {
                player.goLive()
                domainAction.setToLiveNow()
            } else {
                player.setCurrentTime(
                    (Date().time - sourceData.value.contentData.startTime) / 1_000.0 - it,
                    sourceData.value.contentData.isLiveNow
                )
                domainAction.setToLive(false)
                // Any progress-bar seek inside a live program is logged as a rewind.
                domainAction.logGAnalyticsPlayerEvent("RW_Progress_Bar","Action")
            }

        } else {
            // Outside live, the value is passed to the player unchanged as the target time.
            player.setCurrentTime(it, sourceData.value.contentData.isLiveNow)
            domainAction.setToLive(false)
            // The label is chosen by comparing the target with player.currentTime as it reads
            // after the set; an equal value is logged as a rewind.
            if(it > player.currentTime)
                domainAction.logGAnalyticsPlayerEvent("FF_Progress_Bar","Action")
            else
                domainAction.logGAnalyticsPlayerEvent("RW_Progress_Bar","Action")
        }
    },
    getTime = {
        player.currentTime.let {
            // For live content the time shown is the elapsed seconds minus the player's live
            // offset. For example, 600 s elapsed with a 30 s offset gives 570.0.
            return@let if (sourceData.value.contentData.isLiveNow) {
                (Date().time - sourceData.value.contentData.startTime) / 1_000.0 - player.liveOffset
            } else {
                it
            }
        }
    },
    getLiveTime = {
        return@PlayerAction when (sourceData.value.contentData.contentType) {
            // Both live types report the elapsed seconds since the start as the live edge.
            ContentType.LIVE, ContentType.LIVE_NOW -> {
                (Date().time - sourceData.value.contentData.startTime) / 1_000.0
            }

            else -> {
                // For non-live content there is no live edge, so 0.0 is returned.
                0.0
            }
        }
    },
    getTimeRanges = {
        return@PlayerAction if (sourceData.value.contentData.isLiveOrCatchup) TimeRanges(listOf(
            0.0..sourceData.value.contentData.duration.toDouble())) else player.seekable
    },
    getDuration = {
        return@PlayerAction  if (sourceData.value.contentData.isLiveOrCatchup) sourceData.value.contentData.duration.toDouble() else player.duration
    },
    restart = {
        player.restart(
            startTime  = (Date().time - sourceData.value.contentData.startTime) / 1_000.0,
            isLiveNow = sourceData.value.contentData.isLiveNow
        )
        domainAction.setToLive(true)
        domainAction.logGAnalyticsPlayerEvent("Restart","Action")
    },
    goLive = {
        player.goLive()
        domainAction.setToLiveNow()
    },

    hasNextEpisode = {
        domainAction.hasNextEpisode()
    },
    nextEpisode = {
        domainAction.saveBookmark(player.singleCurrentTime.toInt())
        domainAction.nextEpisode()
        domainAction.logGAnalyticsPlayerEvent("Next_Episode","Action")
    },

    emissionButtonState = sourceData.value.emissionsButtonState,
    emissionsButtonShow = sourceData.value.emissionsButtonShow,
    callEmissionAppearances = { domainAction.callEmissionAppearances() },
    getPopupInformation = sourceData.value.popupComponentInformation,
    isDrmChannel = {
        domainAction.isDrmChannel()
    }
)

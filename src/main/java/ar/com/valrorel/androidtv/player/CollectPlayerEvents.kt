/*
 * Turns each PlayerEvents value from the view model into one call on the PlayerFragment. The calls
 * cover playback, trick-mode timer, focus, seeking, navigation, error dialog and content actions.
 * Most branches only pass the event's fields to a fragment method, so the behaviour lives in those
 * methods. Subtypes with no branch of their own reach the final else and have no effect. The
 * function suspends for as long as the collection runs, so it needs a coroutine scoped to the
 * view.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.view.BaseActivity
import ar.com.valrorel.androidtv.core.utils.DialogUtils

/**
 * The view model's events, collected while the view is STARTED. Events are handled one at a time
 * in emission order, so a slow handler delays the ones queued after it.
 */
suspend fun PlayerFragment.observeEventsFlow() {
    viewModel.events.collect {
        when (it) {
            is PlayerEvents.PlayVideo -> {
                playVideo()
            }

            is PlayerEvents.PauseVideo -> {
                pauseVideo()
            }

            is PlayerEvents.NavigateToDipBingeMoreInfo -> {
                // The binge event's id, type, uri and continue-watching flag are passed through
                // unchanged.
                navigateToDipFromBinge(
                    it.id,
                    it.type,
                    it.uri,
                    it.isContinueWatching
                )
            }

            is PlayerEvents.AudioSubsDialog -> {
                buildAudioSubsDialog()
            }

            is PlayerEvents.EmissionsDialog -> {
                buildEmissionsDialog(it.emissions)
            }

            is PlayerEvents.StopHideTrickModesTimer -> {
                stopHideTrickModesTimer()
            }

            is PlayerEvents.StartHideTrickModesTimer -> {
                // The delay is passed in seconds, as the event carries it.
                startHideTrickModesTimer(it.timeInSec)
            }
            is PlayerEvents.RequestDummyFocus -> {
                setPlayerFocusable()
            }
            is PlayerEvents.RequestPlayButtonFocus -> {
                setPlayButtonFocus()
            }

            is PlayerEvents.RequestRestartButtonFocus -> {
                setRestartButtonFocus()
            }
            is PlayerEvents.RequestEmissionButtonFocus -> {
                setEmissionButtonFocus()
            }

            is PlayerEvents.RequestLiveButtonFocus -> {
                setLiveButtonFocus()
            }

            is PlayerEvents.RequestProgressBarFocus -> {
                setProgressbarFocus()
            }
            is PlayerEvents.RequestSkipComponentFocus -> {
                setSkipComponentFocus()
            }

            is PlayerEvents.ManualSeeking -> {
                // Manual seeking always turns on touch-timer handling and progress movement.
                // StartSeeking below takes both of these flags from the event instead.
                startSeeking(it.seekMultiplier, handleTouchTimer = true, moveSeekProgress = true)
            }

            is PlayerEvents.StopPlayer -> {
                // Stopping is done through the activity's back handling, so the screen is left
                // rather than only the playback halted. This does nothing while the fragment has
                // no activity.
                activity?.onBackPressed()
            }

            is PlayerEvents.NavigateToEpg -> {
                navigateToEpg()
            }

            is PlayerEvents.UpdateLiveChannel -> {
                // The channel is stored on baseViewModel, not on the player's own view model.
                baseViewModel.setLiveChannel(it.channelId)
            }

            is PlayerEvents.PRMError -> {
                showPlayerErrorDialog(
                    it.errorTitle,
                    it.errorStr,
                    it.errorCode,
                    it.concurrencyError
                )
            }

            is PlayerEvents.MusicLiveTransmissionError -> {
                showMusicErrorDialog(it.title, it.subtitle)
            }

            is PlayerEvents.UpdateLiveContent -> {
                updateLiveContent()
            }

            is PlayerEvents.RestartPlayer -> {
                restartPlayer()
            }

            is PlayerEvents.LoadNewContent -> {
                loadContentOnPlayer(it.content)
            }

            is PlayerEvents.ClearMediaContent -> {
                // Only the player is stopped; the fragment stays. This is skipped when player is
                // null.
                player?.stop()
            }

            is PlayerEvents.ErrorRenderChannel -> {
                (activity as BaseActivity?)?.showNoConnectionDialog { activity?.onBackPressed() }
            }

            is PlayerEvents.ValidateContent -> {
                validateContent(it.content)
            }

            is PlayerEvents.BackToLive -> {
                backToLive()
            }

            is PlayerEvents.StartSeeking -> {
                startSeeking(it.seekingValue, it.showFrame, it.moveSeekProgress)
            }

            is PlayerEvents.NoInternet -> {
                // The fragment and the event's retryAction are handed to DialogUtils, which builds
                // the dialog.
                DialogUtils.showNoInternetError(this@observeEventsFlow, it.retryAction)
            }

            is PlayerEvents.FetchGenericError -> {
                DialogUtils.showGenericError(this@observeEventsFlow)
            }

            // DowngradeError and NoError come through the error state instead.
            else -> Unit
        }
    }
}

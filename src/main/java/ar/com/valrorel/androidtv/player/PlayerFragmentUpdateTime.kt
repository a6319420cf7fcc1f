/*
 * Drives the player overlay's time display with a loop that ticks about once a second while
 * startProgressLoop stays true. Each tick reads the player position in whole seconds, runs the
 * skip and binge-watching checks and stores the elapsed time. Live TV advances its own counter and
 * stops the loop once that counter passes the program length. Other content mirrors the player
 * position.
 */
package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.base.utils.Utils
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel

import java.util.Date

import kotlinx.coroutines.delay

// Update current time progress
internal suspend fun PlayerFragment.updateTimeFlow() {
    // Runs before the flag check, so the label is realigned even when no loop starts.
    alignCurrentTimeTxtWithThumbSeekBar()

    if (!startProgressLoop) return
    delay(1000)

    while (true) {
        if (player == null) {
            startProgressLoop = false
            return
        }

        val currentContent = viewModel.currentContentPlaying.value ?: ContentModel()
        // Integer division truncates, so a partial second counts as the lower whole second.
        val currentSeconds = (player!!.currentPosition / SECOND_IN_MS).toInt()

        // Checks whether the skip component has to be shown.
        checkSkipComponent(currentSeconds)

        // Checks if bingeWatching component is needed.
        setupBingeWatching(currentContent, currentSeconds)

        // Stores the elapsed time every second
        viewModel.setCurrentElapsedTime(currentSeconds)
        if (currentSeconds == 0)
            viewModel.disableAutoSeeking()

        if (currentContent.isLiveTV) {
            // Seconds elapsed since the live program started
            val bmSeconds =
                (Date().time - currentContent.startTime).toInt() / SECOND_IN_MS
            playerOverlayBinding?.apply {
                progressBarPlayer.progress = viewModel.progressTimeLiveTv
                progressBarPlayer.secondaryProgress = bmSeconds
                currentTimeTxt.text =
                    Utils.getFormattedTimeText(viewModel.progressTimeLiveTv.toLong())
                currentTimeThumb.text =
                    Utils.getFormattedTimeText(viewModel.progressTimeLiveTv.toLong())
            }
            viewModel.progressTimeLiveTv += 1
            viewModel.checkBackToLive(
                viewModel.progressTimeLiveTv,
                bmSeconds
            )

            // The strict greater-than lets the counter reach the full program length for one tick,
            // and the loop ends only on the following one.
            if (viewModel.progressTimeLiveTv > (currentContent.endTime - currentContent.startTime) / SECOND_IN_MS) {
                jobSeekBar?.cancel()
                jobSeekBar = null
                startProgressLoop = false
                viewModel.updateLiveContent()
                return
            }
        } else {
            // Updates the player normally if autoSeeking is false
            if (viewModel.autoSeeking.value == false) {
                playerOverlayBinding?.apply {
                    progressBarPlayer.progress = currentSeconds
                    currentTimeTxt.text =
                        Utils.getFormattedTimeText(currentSeconds.toLong())
                    currentTimeThumb.text =
                        Utils.getFormattedTimeText(currentSeconds.toLong())

                    if (currentContent.catchupTv) {
                        val bmSeconds =
                            (currentContent.endTime - currentContent.startTime).toInt() / SECOND_IN_MS
                        val duration = player?.duration ?: 0L
                        // A zero or unknown duration blocks bingeCatchUp, and a null pin dialog
                        // counts as not visible.
                        if (currentSeconds >= bmSeconds && duration > 0) {
                            if (pinDialog?.isVisible != true)
                                viewModel.bingeCatchUp()
                        }
                    }
                }
            }
        }

        // Rechecked before sleeping, so a flag cleared during this tick stops the loop without one
        // more second of updates.
        if (!startProgressLoop) return
        delay(1000)
    }
}

/*
 * Holds the timing defaults for showing and hiding player controls and for delaying the loading
 * spinner; each can be overridden in the constructor.
 */
package ar.com.valrorel.playback.common.presentation.ui.view.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

data class PlayerAnimations(
    val controlsEnterDuration: Duration = 1000.milliseconds,
    val controlsExitDuration: Duration = 1000.milliseconds,
    val loadingSpinnerDelay: Duration = 1000.milliseconds,
    val timeToHideControls: Duration = 5000.milliseconds,
)

package ar.com.valrorel.playback.player.presentation.ui.dialog

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs a countdown coroutine that updates the provided [timeLeft] state every second.
 * Calls [onTimerFinished] when the timer reaches zero. Stops if the coroutine is cancelled.
 *
 * @param onTimerFinished Callback invoked when the countdown completes to zero.
 * @param timeLeft State holding the remaining time in milliseconds.
 */
internal suspend fun CoroutineScope.runCountdown(
    onTimerFinished: () -> Unit,
    timeLeft: MutableState<Long>
) {
    // delay throws on cancellation, so a cancelled countdown never reaches the callback below.
    while (timeLeft.value > 0 && isActive) {
        delay(1000)
        timeLeft.value = (timeLeft.value - 1000).coerceAtLeast(0L)
    }
    // The callback runs only when the value is exactly zero. A start value of 0 calls it
    // immediately without waiting.
    if (timeLeft.value == 0L) {
        onTimerFinished()
    }
}

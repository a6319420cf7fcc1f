package ar.com.valrorel.androidtv.player

import kotlinx.coroutines.delay

// Hides the trick modes overlay after the given number of seconds
internal suspend fun PlayerFragment.hideTrickModesTimerFlow(
    timeInSec: Int
) {
    // Seconds are multiplied by a Long, so 5 becomes 5000 ms and large values cannot overflow Int.
    delay(timeInSec * 1000L)
    viewModel.hideOverlay()
}

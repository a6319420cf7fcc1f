package ar.com.valrorel.androidtv.player

import ar.com.valrorel.androidtv.R

/**
 * Sends a generic player error with its string resource and error code
 * when loading the binge catch-up content fails.
 */
private suspend fun PlayerViewModel.sendGenericPlayerError() {
    // The error code is a fixed string shared by this failure.
    eventsChannel.send(PlayerEvents.PRMError(R.string.error_player_generic_message, "ATV3002"))
}

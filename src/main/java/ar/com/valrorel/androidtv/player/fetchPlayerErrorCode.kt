package ar.com.valrorel.androidtv.player

/**
 * Requests the player error code for [errorCode] on the current channel.
 */
private suspend fun PlayerViewModel.fetchPlayerErrorCode(errorCode: Int) {
    // The result of the use case is not used here.
    getPlayerErrorCodeUseCase.invoke(errorCode, channelNumber)
}

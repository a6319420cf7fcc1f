/*
 * Maps a playback failure's status code to a PlayErrorState, and consults configuration for
 * channel-specific cases. The ErrorNetwork overload forwards the error's status code and
 * concurrency flag to the string overload. A non-numeric code becomes 0, as does any unlisted one,
 * and both keep the A2000_ERROR default.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.PlayErrorState

class GetPlayerErrorCodeUseCase(private val getConfigRepository: GetConfigRepository) {

    suspend operator fun invoke(
        error: ErrorNetwork,
        channelNumber: Int = 0
    ): PlayErrorState {
        return invoke(error.statusCode, channelNumber, error.isConcurrencyError)
    }

    suspend operator fun invoke(
        statusCode: String,
        channelNumber: Int = 0,
        isConcurrencyError: Boolean = false
    ): PlayErrorState {
        var playErrorState = PlayErrorState.A2000_ERROR
        playErrorState = when (statusCode.toIntOrNull() ?: 0) {
            400 -> PlayErrorState.A2001_ERROR
            401 -> PlayErrorState.A2002_ERROR
            403 -> PlayErrorState.A2003_ERROR
            404 -> {
                // A 404 gives the music-live state only when the channel number, as text, is in
                // drmChannels. A null list counts as empty.
                when {
                    (getConfigRepository.drmChannels() ?: mutableListOf()).contains(channelNumber.toString()) -> PlayErrorState.A404_ERROR_MUSIC_LIVE_TRANSMITION
                    else -> PlayErrorState.A2000_ERROR
                }

            }
            500 -> PlayErrorState.A2006_ERROR
            // The concurrency flag wins first. Otherwise, channel membership in the pack list
            // picks A2005_ERROR, and a null list falls to A2004_ERROR.
            465 -> when {
                isConcurrencyError -> PlayErrorState.A2005_ERROR_CONCURRENCY
                getConfigRepository.getPackChannels()?.contains(channelNumber) == true -> PlayErrorState.A2005_ERROR
                else -> PlayErrorState.A2004_ERROR
            }
            466, 467 -> PlayErrorState.A2005_ERROR
            else -> playErrorState
        }
        return playErrorState
    }

}

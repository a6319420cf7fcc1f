/*
 * Maps playback status codes to PlayerEvents errors using the remote config, and publishes the
 * error to show through a StateFlow. invoke picks the event for a status code and remembers it as
 * lastError. For 482 and 500 it also keeps the code, so showPlayerError can later ask
 * CheckPacksUpdateUseCase whether the packs changed. showPlayerError then emits DowngradeError,
 * the remembered event or a connection error. The backing MutableStateFlow lives in the companion
 * object, so every instance shares one error state.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.playback.player.domain.usecase.CheckPacksUpdateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull

class GetPlayerErrorCodeUseCase(
    private val getConcurrencyErrorOrDefaultUseCase: GetConcurrencyErrorOrDefaultUseCase,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb,
    private val checkPacksUpdateUseCase: CheckPacksUpdateUseCase
) {

    suspend operator fun invoke(
        statusCode: Int,
        channelNumber: Int = 0,
        isConcurrencyError: Boolean = false
    ): PlayerEvents {
        // The remote config is read three times. A null config gives an empty DRM list, a null
        // simultaneity error and a packFutbol value of false.
        val drmChannelsList = remoteConfigRepositoryDb.getRemoteConfig()?.drmChannelList ?: emptyList()
        // Channel numbers are matched as strings, so channel 12 matches the list entry "12".
        val isMusicLiveTransmission = drmChannelsList.contains(channelNumber.toString())
        val concurrencyErrorCodeSimultaneity = remoteConfigRepositoryDb.getRemoteConfig()?.simultaneityError
        val packFutbol = remoteConfigRepositoryDb.getRemoteConfig()?.packFutbol?.channels?.contains(channelNumber) ?: false

        val statusCodeEvent = when (statusCode) {
            200 -> PlayerEvents.NoError
            403 -> PlayerEvents.PRMError(
                R.string.error_player_generic_message,
                "ATV2003"
            )
            482 -> {
                // Se guarda para verificar luego si hubo un cambio de packs
                errorDowngradeCode = statusCode
                PlayerEvents.PRMError(
                    R.string.error_player_generic_message,
                    "ATV2000"
                )
            }
            500 -> {
                errorDowngradeCode = statusCode
                PlayerEvents.PRMError(
                    R.string.error_player_generic_message,
                    "ATV2006"
                )
            }
            400 -> PlayerEvents.PRMError(
                R.string.error_player_generic_message,
                "ATV2001"
            )
            401 -> PlayerEvents.PRMError(R.string.error_player_generic_message, "ATV2002")
            // Statuses 465, 466 and 467 go to the concurrency use case, together with whether the
            // channel is in the football pack.
            465, 466, 467 -> getConcurrencyErrorOrDefaultUseCase(packFutbol, concurrencyErrorCodeSimultaneity, isConcurrencyError)
            else -> defaultError(statusCode, isMusicLiveTransmission)
        }

        // Kept so showPlayerError can show this event again when the playback SDK is enabled.
        lastError = statusCodeEvent
        return statusCodeEvent
    }

    /**
     * Only a 404 on a channel in the DRM list gives the music live error. Any other code, such as
     * a 404 on another channel or a 502, gives ATV2000.
     */
    private fun defaultError(statusCode: Int, drmChannel: Boolean) =
        if ((statusCode == 404) && drmChannel) {
            PlayerEvents.MusicLiveTransmissionError(
                R.string.error_music_live_title,
                R.string.error_music_live_transmission
            )
        } else {
            PlayerEvents.PRMError(
                R.string.error_player_generic_message,
                "ATV2000"
            )
        }

    val errorState: StateFlow<PlayerEvents> = _errorState.asStateFlow()
    private var errorDowngradeCode: Int = 0
    private var lastError: PlayerEvents = PlayerEvents.NoError

    /**
     * A stored 482 or 500 code is checked first. If the first value of the pack check is true, the
     * code is cleared and only DowngradeError is emitted. An empty flow or a false value falls
     * through and leaves the code set.
     */
    suspend fun showPlayerError(errorCode: Int) {
        if (errorDowngradeCode > 0) {
            checkPacksUpdateUseCase(errorDowngradeCode, true).firstOrNull()?.also {
                if (it) {
                    errorDowngradeCode = 0
                    setErrorState(PlayerEvents.DowngradeError)
                    return
                }
            }
        }
        // Codes from 2000 to 2999 get the connection message ATV3001, and all others get ATV3000.
        val errorConnection = if (errorCode in 2000..2999)
            PlayerEvents.PRMError(
                R.string.player_connection_error_message,
                "ATV3001"
            )
        else PlayerEvents.PRMError(
            R.string.error_player_generic_message,
            "ATV3000"
        )

        val playbackSdkEnabled = remoteConfigRepositoryDb.getRemoteConfig()?.playbackSdk?.enable ?: false

        // With the SDK enabled, the last mapped event is emitted once and then reset, so the next
        // call falls back to errorConnection.
        if (playbackSdkEnabled && lastError != PlayerEvents.NoError) {
            setErrorState(lastError)
            lastError = PlayerEvents.NoError
        } else {
            setErrorState(errorConnection)
        }
    }

    /**
     * The flow is shared by all instances, so the DowngradeError lock holds across every instance.
     */
    fun setErrorState(error: PlayerEvents) {
        // Si el estado actual es DowngradeError, solo se permite volver a NoError
        if (_errorState.value == PlayerEvents.DowngradeError && error != PlayerEvents.NoError) {
            return
        }
        _errorState.value = error
    }

    companion object {
        private val _errorState = MutableStateFlow<PlayerEvents>(PlayerEvents.NoError)
    }

}

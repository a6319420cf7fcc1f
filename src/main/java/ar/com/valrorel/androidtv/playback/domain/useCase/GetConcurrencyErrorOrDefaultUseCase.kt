/*
 * Picks the player error event to show when playback hits a concurrency failure. Every result uses
 * the same error string and differs only in its code and in whether the remote-config
 * SimultaneityError is attached.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.R
import ar.com.valrorel.androidtv.core.features.remoteConfig.models.RemoteConfig
import ar.com.valrorel.androidtv.player.PlayerEvents

class GetConcurrencyErrorOrDefaultUseCase {
    operator fun invoke(
        isPackFutbol: Boolean,
        concurrencyError: RemoteConfig.SimultaneityError?,
        isConcurrencyError: Boolean = false,
    ): PlayerEvents {
        // If either flag is set and a config is present, the result is ATV2005 carrying it; with a
        // flag set but a null config, it is ATV2004. With neither flag set, the result is ATV2004
        // even when a config is given.
        return if (isPackFutbol || isConcurrencyError) {
            concurrencyError?.let {
                PlayerEvents.PRMError(
                    errorStr = R.string.prm_error_465,
                    errorCode = "ATV2005",
                    concurrencyError = it
                )
            } ?: PlayerEvents.PRMError(errorStr = R.string.prm_error_465, errorCode = "ATV2004")
        } else {
            PlayerEvents.PRMError(errorStr = R.string.prm_error_465, errorCode = "ATV2004")
        }
    }
}

/*
 * Turns a player status code into an error state on a background IO coroutine, with the route
 * chosen by a remote-config flag. When player V2 is enabled, the raw string goes to
 * PlayerErrorNotificationV2. Otherwise the use case builds an error event marked as a concurrency
 * error and stores it through its own setErrorState.
 */
package ar.com.valrorel.androidtv.playback.domain

import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.playback.domain.useCase.GetPlayerErrorCodeUseCase
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2
import ar.com.valrorel.prm.data.IGetPlayerErrorCodeMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GetPlayerErrorCodeMediatorImpl(
    private val getPlayerErrorCodeUseCase: GetPlayerErrorCodeUseCase,
    private val playerErrorNotification: PlayerErrorNotificationV2,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
): IGetPlayerErrorCodeMediator {

    private suspend fun enablePlayerV2() : Boolean{
        // A missing config, player section or flag counts as disabled.
        return remoteConfigRepositoryDb.getRemoteConfig()?.playerV2?.enable?: false
    }

    override fun invoke(statusCode: String) {
        CoroutineScope(Dispatchers.IO).launch {
            if (enablePlayerV2()) {
                playerErrorNotification.setErrorState(statusCode, true)
            } else {
                // The second parameter keeps its default value
                val errorEvent = getPlayerErrorCodeUseCase.invoke(statusCode.toIntOrNull() ?: 0, isConcurrencyError = true)
                getPlayerErrorCodeUseCase.setErrorState(errorEvent)
            }
        }
    }

}

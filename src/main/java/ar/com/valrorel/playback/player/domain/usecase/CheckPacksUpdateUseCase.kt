/*
 * Decides, as a single emitted Boolean, whether a playback error should be treated as a change in
 * the account's service packs. Only DRM errors with the listed codes, or the purchase code whose
 * body holds the listed text, go on to the check. The check runs only when enough time has passed
 * since the last packs update, and it compares the pack lists fetched with false and with true. A
 * mismatch sets the PACKS_UPDATE error state and emits true; every other path, including any
 * thrown exception, emits false.
 */
package ar.com.valrorel.playback.player.domain.usecase

import ar.com.valrorel.core.accounts.domain.useCases.GetAccountServicePacksUseCase
import ar.com.valrorel.core.accounts.domain.useCases.GetTimestampLastPacksUpdateUseCase
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.playback.player.domain.GetConfigRepository
import ar.com.valrorel.playback.player.domain.PlayErrorState
import ar.com.valrorel.playback.player.presentation.PlayerErrorNotificationV2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.Clock

class CheckPacksUpdateUseCase(
    private val playerErrorNotification: PlayerErrorNotificationV2,
    private val getTimestampLastPacksUpdateUseCase: GetTimestampLastPacksUpdateUseCase,
    private val getAccountServicePacksUseCase: GetAccountServicePacksUseCase,
    private val getConfigRepository: GetConfigRepository
) {
    operator fun invoke(errorCode: Int, isDrm: Boolean, body: String = ""): Flow<Boolean> = flow {
        val isDrmError = (isDrm && (errorCode == DRM_ERROR_500 || errorCode == DRM_ERROR_482))
        // The body match ignores case.
        val isPurchaseError = errorCode == PURCHASE_ERROR_CODE && body.contains(PURCHASE_ERROR_BODY, true)
        if (!isDrmError && !isPurchaseError) {
            emit(false)
            return@flow
        }
        val currentTimeSeconds = Clock.System.now().epochSeconds
        val timestampLastPacksUpdate = getTimestampLastPacksUpdateUseCase()
        val timeSinceLastCheck = currentTimeSeconds - timestampLastPacksUpdate // In seconds
        val requiredTimeMinutes = getConfigRepository.getRcTimeCheck() // Time in minutes
        // The timestamps are in seconds and the config value is in minutes. With 30 minutes
        // configured, the last update must be more than 1800 seconds old.
        if (timeSinceLastCheck > requiredTimeMinutes * 60) {
            var localPlays: List<String> = listOf()
            var remotePlays: List<String> = listOf()
            // A failed or missing result leaves its list empty, so if both fetches fail the lists
            // count as equal and false is emitted.
            val localPlaysResult = getAccountServicePacksUseCase(false).subscribeAndroid().firstOrNull()
            if (localPlaysResult is Either.Success) {
                localPlays = localPlaysResult.value
            }
            val remotePlaysResult = getAccountServicePacksUseCase(true).subscribeAndroid().firstOrNull()
            if (remotePlaysResult is Either.Success) {
                remotePlays = remotePlaysResult.value
            }
            // Order is ignored; only the size and mutual containment are compared.
            val areListsEqual = localPlays.size == remotePlays.size &&
                localPlays.containsAll(remotePlays) &&
                remotePlays.containsAll(localPlays)
            if (!areListsEqual) {
                // The state is set before true is emitted, so a collector reacting to true already
                // sees it.
                playerErrorNotification.setErrorState(PlayErrorState.PACKS_UPDATE)
                emit(true)
                return@flow
            }
        }
        emit(false)
    }.catch {
        emit(false)
    }.flowOn(Dispatchers.IO)

    companion object {
        const val DRM_ERROR_500 = 500
        const val DRM_ERROR_482 = 482
        const val PURCHASE_ERROR_CODE = 409
        const val PURCHASE_ERROR_BODY = "0001-1310"
    }
}

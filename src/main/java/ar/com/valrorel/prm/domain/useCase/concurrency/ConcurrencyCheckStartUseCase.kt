package ar.com.valrorel.prm.domain.useCase.concurrency

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.prm.data.IGetPlayerErrorCodeMediator
import ar.com.valrorel.prm.data.PrmRemote
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Tells the PRM service that the current playback (the cached session and resource ids) plays,
 * when the app has concurrency on. onResult gets whether it may play. A refusal is also handed to
 * the app's IGetPlayerErrorCodeMediator with its status code (465 when the account already plays
 * on too many devices). forceActivate asks the service to take the playback over even then; with
 * retry a call that got no answer is sent once more. useSdk sends this library's own PRM token
 * instead of the app's. shouldCheckDrmMutex concerns the app's DRM slot, which this library does
 * not hold.
 */
class ConcurrencyCheckStartUseCase(
    private val remote: PrmRemote,
    private val cache: PrmTokenCacheRepository,
    private val storeMediator: StoreMediator,
    private val errorCodeMediator: IGetPlayerErrorCodeMediator,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(
        forceActivate: Boolean = false,
        shouldCheckDrmMutex: Boolean = false,
        useSdk: Boolean = false,
        retry: Boolean = true,
        onResult: (Boolean) -> Unit = {},
    ) {
        if (!storeMediator.isFeatureFlagEnabled("CONCURRENCY")) {
            onResult(true)
            return
        }
        val token = if (useSdk) cache.prmToken else storeMediator.getString("PRM_JWT", "")
        val body = buildJsonObject {
            put("playbackSessionId", cache.playbackSessionId)
            put("playbackResourceId", cache.playbackResourceToken)
            put("status", "PLAY")
            put("forceActivate", forceActivate)
        }
        var answer = remote.concurrency(token, body)
        if (retry && answer is Either.Fail && answer.value.code == 0) answer = remote.concurrency(token, body)
        answer.fold({ onResult(true) }, { error ->
            if (error.code != 0) errorCodeMediator(error.statusCode)
            onResult(false)
        })
    }
}

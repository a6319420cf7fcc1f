/*
 * Emits, as a cold flow, one result of telling the PRM service a playback stopped. With the
 * concurrency flag off or no cached session id, it emits a success holding the cached id and makes
 * no call. Otherwise it posts a STOP body with the chosen token and turns a successful answer's
 * JSON text into a ConcurrencyCheck.
 */
package ar.com.valrorel.prm.domain.useCase.concurrency

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.prm.data.PrmRemote
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import ar.com.valrorel.prm.domain.entity.ConcurrencyCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Tells the PRM service that the current playback stopped, freeing its place on the account;
 * useSdk as in ConcurrencyCheckStartUseCase. With concurrency off nothing is sent.
 */
class ConcurrencyCheckStopUseCase(
    private val remote: PrmRemote,
    private val cache: PrmTokenCacheRepository,
    private val storeMediator: StoreMediator,
) {
    operator fun invoke(useSdk: Boolean = false): Flow<Either<ConcurrencyCheck, ErrorNetwork>> = flow {
        // With an empty session id there is no session to name, so the emitted success carries the
        // empty id.
        if (!storeMediator.isFeatureFlagEnabled("CONCURRENCY") || cache.playbackSessionId.isEmpty()) {
            emit(Either.success(ConcurrencyCheck(cache.playbackSessionId)))
            return@flow
        }
        val token = if (useSdk) cache.prmToken else storeMediator.getString("PRM_JWT", "")
        val answer = remote.concurrency(token, buildJsonObject {
            put("playbackSessionId", cache.playbackSessionId)
            put("playbackResourceId", cache.playbackResourceToken)
            put("status", "STOP")
        })
        emit(answer.map { text ->
            val fields = json.parseToJsonElement(text).jsonObject
            // A missing or non-primitive playbackSessionId becomes an empty string, and deviceIds
            // entries without a primitive deviceId are dropped, so [{"deviceId":"a"},{}] yields
            // ["a"].
            ConcurrencyCheck(
                playbackSessionId = (fields["playbackSessionId"] as? JsonPrimitive)?.content.orEmpty(),
                deviceIds = (fields["deviceIds"] as? JsonArray).orEmpty().mapNotNull {
                    ((it as? JsonObject)?.get("deviceId") as? JsonPrimitive)?.content
                },
            )
        })
    }
}

/*
 * Builds the query for a content, picks a PRM token, asks the PRM service for the content source,
 * parses the JSON answer into a ContentSource and records it. The token is the stored cast or app
 * token or, for an own session, the cached token or a new registration whose tokenForPRM is cached
 * with a Bearer prefix. An own session refused with 401 or 403 is dropped and registered again
 * once. The flow emits a single value, either success or failure.
 */
package ar.com.valrorel.prm.domain.useCase

import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.common.utils.json
import ar.com.valrorel.core.content.data.StoreMediator
import ar.com.valrorel.core.content.domain.models.contentLegacy.ContentSourceSentData
import ar.com.valrorel.prm.data.PrmRemote
import ar.com.valrorel.prm.domain.PrmTokenCacheRepository
import ar.com.valrorel.prm.domain.entity.ContentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * The content source of a content (id and type, e.g. TV_CHANNEL, TV_SCHEDULE, TRAILER or a VOD
 * type) from the PRM service. The app's PRM token is used (the cast one with
 * isPlaybackPRMJWTEnabled); with the playback SDK (enablePrewarm) this library registers its own
 * PRM session first and registers again once if the service no longer accepts it. Without
 * enableDrm the licence-proxy tokens are left out, so the legacy licence server is used.
 */
class GetCurrentContentUseCase(
    private val remote: PrmRemote,
    private val cache: PrmTokenCacheRepository,
    private val storeMediator: StoreMediator,
) {
    operator fun invoke(
        id: String,
        type: String,
        dashUrl: String = "",
        isPlaybackPRMJWTEnabled: Boolean = false,
        enableDrm: Boolean = false,
        enablePrewarm: Boolean = false,
    ): Flow<Either<ContentSource, ErrorNetwork>> = flow {
        // PrmRemote drops null values, so drmId is sent only with DRM_PROXY on, concurrency only
        // with SEND_CONCURRENCY_IN_CONTENTSOURCE on, and dashUrl only when it is not empty.
        val query = mapOf(
            "id" to id,
            "type" to type,
            "drmId" to storeMediator.getStoredMultiRightVuid().takeIf { storeMediator.isFeatureFlagEnabled("DRM_PROXY") },
            "concurrency" to storeMediator.isFeatureFlagEnabled("CONCURRENCY_VALUE")
                .takeIf { storeMediator.isFeatureFlagEnabled("SEND_CONCURRENCY_IN_CONTENTSOURCE") },
            "dashUrl" to dashUrl.ifEmpty { null },
        )
        // The cast token takes precedence, so prewarm alone does not lead to an own session.
        val ownSession = enablePrewarm && !isPlaybackPRMJWTEnabled
        var answer = prmToken(isPlaybackPRMJWTEnabled, ownSession).let { token ->
            if (token is Either.Success) remote.contentSource(token.value, query) else token
        }
        // There is one retry, and its answer is emitted whatever it is. A failed registration is
        // passed through as the answer with no content request made.
        if (ownSession && answer is Either.Fail && answer.value.code in listOf(401, 403)) {
            // Clearing the cache makes prmToken register again instead of reusing the refused
            // token.
            cache.prmToken = ""
            answer = prmToken(false, true).let { token ->
                if (token is Either.Success) remote.contentSource(token.value, query) else token
            }
        }
        // map touches only a success, so a failure is emitted unchanged and nothing is cached or
        // stored.
        emit(answer.map { text ->
            toContentSource(json.parseToJsonElement(text).jsonObject, enableDrm).also { source ->
                cache.updatePlaybackSessionIdCache(source.playbackSessionId)
                cache.updatePlaybackResourceTokenCache(source.playbackResourceId)
                storeMediator.putString("LAST_CONTENT_SOURCE_ID", id)
                storeMediator.putString("LAST_CONTENT_SOURCE_SOURCE", type)
                storeMediator.storeLastContentSourceData(ContentSourceSentData(id, type))
            }
        })
    }

    /** The PRM token to send: the app's, the cast one, or this library's own session. */
    private suspend fun prmToken(cast: Boolean, ownSession: Boolean): Either<String, ErrorNetwork> = when {
        // A missing stored token gives an empty string, and PrmRemote then sends no Authorization
        // header.
        cast -> Either.success(storeMediator.getString("PRM_JWT_CAST", ""))
        !ownSession -> Either.success(storeMediator.getString("PRM_JWT", ""))
        cache.prmToken.isNotEmpty() -> Either.success(cache.prmToken)
        else -> remote.register(storeMediator.getAccountJWT().orEmpty()).map { text ->
            val token = json.parseToJsonElement(text).jsonObject.string("tokenForPRM")
            "Bearer $token".also { cache.prmToken = it }
        }
    }

    private fun toContentSource(answer: JsonObject, enableDrm: Boolean): ContentSource {
        // A missing or non-object drm field falls back to an empty object, so every licence field
        // reads "".
        val drm = answer["drm"] as? JsonObject ?: JsonObject(emptyMap())
        return ContentSource(
            contentId = answer.string("contentId"),
            playbackResourceId = answer.string("playbackResourceId"),
            playbackSessionId = answer.string("playbackSessionId"),
            contentUrl = answer.string("contentUrl"),
            protocol = answer.string("protocol"),
            drm = if (!enableDrm) ContentSource.Drm() else ContentSource.Drm(
                prmSessionToken = drm.string("prmSessionToken"),
                playbackResourceToken = drm.string("playbackResourceToken"),
                drmProxyUrl = drm.string("drmProxyUrl"),
                deviceInfoToken = drm.string("deviceInfoToken"),
                tokensPackages = drm.string("tokensPackages"),
                tokensServices = drm.string("tokensServices"),
                purchaseProofToken = drm.string("purchaseProofToken"),
                xRequestId = drm.string("xRequestId"),
                encryption = answer.string("encryption"),
            ),
            drmLegacy = ContentSource.DRMLegacy(drm.string("url"), drm.string("token"), drm.string("tokenHeader")),
            encryption = answer.string("encryption"),
        )
    }

    /**
     * A missing field, a JSON null or a non-primitive gives "", while a number gives its text.
     */
    private fun JsonObject.string(name: String): String =
        (get(name) as? kotlinx.serialization.json.JsonPrimitive)?.contentOrNull.orEmpty()
}

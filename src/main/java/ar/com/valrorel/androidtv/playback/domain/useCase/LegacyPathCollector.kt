/*
 * Collects the results of the legacy content source request. A success caches the playback session
 * and resource tokens, stores the response's legacy DRM as the current content's DRM, and reports
 * success. An error is passed, with its code and raw body, to the use case's failure path. The
 * collector shares the use case's token cache and current content, and reports through the given
 * events channel and player state callback.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.loggly.NetResult
import ar.com.valrorel.androidtv.core.features.prm.models.ContentSourceModel
import ar.com.valrorel.androidtv.player.PlayerEvents
import ar.com.valrorel.prm.domain.entity.ContentSource
import kotlin.reflect.KSuspendFunction1
import kotlinx.coroutines.flow.FlowCollector

class LegacyPathCollector(
    private val useCase: GetCurrentContentSourceUseCase,
    private val eventsChannel: KSuspendFunction1<PlayerEvents, Unit>,
    private val contentModel: ContentModel,
    private val setPlayerState: (Int) -> Unit
) : FlowCollector<NetResult<ContentSourceModel>> {

    override suspend fun emit(result: NetResult<ContentSourceModel>) {
        // Result variants other than Success and Error are ignored.
        when (result) {
            is NetResult.Success -> {
                // Null ids are cached as empty strings, and both caches are written before success
                // is reported.
                useCase.prmTokenCacheRepository.updatePlaybackSessionIdCache(
                    result.data.playbackSessionId.orEmpty()
                )
                useCase.prmTokenCacheRepository.updatePlaybackResourceTokenCache(
                    result.data.playbackResourceId.orEmpty()
                )

                val currentDrm = ContentSource.DRMLegacy(
                    result.data.drm.url.orEmpty(),
                    result.data.drm.token.orEmpty(),
                    result.data.drm.tokenHeader.orEmpty()
                )
                // The legacy DRM is converted and stored as the current content's DRM before
                // success handling runs.
                useCase.setCurrentContentDrm(currentDrm.toDRM())
                useCase.contentSourceSuccess(
                    ContentSourceModel.fromContentSourceModel(result.data),
                    eventsChannel, contentModel, false
                )
            }
            is NetResult.Error -> {
                // A missing HTTP code is reported as 0.
                val code = result.code ?: 0
                useCase.contentSourceFail(
                    eventsChannel,
                    contentModel,
                    code,
                    result.error.raw().body,
                    null,
                    setPlayerState
                )
            }
            else -> {}
        }
    }
}

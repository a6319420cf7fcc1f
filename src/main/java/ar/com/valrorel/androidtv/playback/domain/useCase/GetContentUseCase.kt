/*
 * Resolves the content to play as a flow of success or network-error results, choosing its path
 * from the stored remote config on each call. When the playback SDK flag is on, the core use case
 * loads JSON by uri, Gson parses it into a ContentModel, and episodes are re-pointed at their
 * first source content. Otherwise the repository loads the item by id and type, then loads that
 * item's first source as a TV schedule, and emits that second item.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.db.repository.RemoteConfigRepositoryDb
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.core.common.utils.Either
import ar.com.valrorel.core.common.utils.ErrorNetwork
import ar.com.valrorel.core.content.domain.useCases.GetContentUseCase as CoreGetContentUseCase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.StringReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetContentUseCase(
    private val getContentUseCase: CoreGetContentUseCase,
    private val contentRepository: ContentRepository,
    private val connectivityManager: ConnectivityManager,
    private val remoteConfigRepositoryDb: RemoteConfigRepositoryDb
) {

    /**
     * The uri is read only on the SDK path and the id only on the repository path.
     */
    suspend operator fun invoke(
        id: String,
        type: String,
        uri: String = ""
    ): Flow<Either<ContentModel, ErrorNetwork>> {
        // A null config or a missing playbackSdk falls through to the repository path.
        val remoteConfig = remoteConfigRepositoryDb.getRemoteConfig()
        remoteConfig?.playbackSdk?.let {
            if (it.enable) {
                // This return leaves invoke from inside let, so the repository flow is never
                // built.
                return getContentUseCase(uri).subscribeAndroid().map { response ->
                    response.fold({ stringJson ->
                        val reader = StringReader(stringJson)
                        val fromJson: ContentModel = Gson()
                            .fromJson(reader, object : TypeToken<ContentModel>() {}.type)

                        // Episodes are played through the id and type of their first source content
                        return@fold if (type == "EPISODE".lowercase()) {
                            fromJson.copy(
                                id = fromJson.sources.first().sourceContent.first().contentId,
                                type = fromJson.sources.first().sourceContent.first().contentType
                            ).let { Either.success(it) }
                        } else Either.success(fromJson)
                    }, { error ->
                        return@fold Either.fail(error ?: ErrorNetwork())
                    })
                }
            }
        }
        return flow {
            contentRepository.getContent(id, type)
                .catchError(connectivityManager) { emit(Either.fail(ErrorNetwork())) }
                .collect { detail ->
                    val contentId = detail.item.sources.first().sourceContent.first().contentId
                    // Emits only the inner item, never the outer detail.
                    contentRepository.getContent(contentId, "TV_SCHEDULE".lowercase())
                        .catchError(connectivityManager) { emit(Either.fail(ErrorNetwork())) }
                        .collect {
                            emit(Either.success(it.item))
                        }
                }
        }
    }
}

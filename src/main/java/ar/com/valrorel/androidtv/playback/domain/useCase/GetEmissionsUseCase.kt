/*
 * Fetches live-TV emissions, keeps only episodes that have already aired, and caches them in a
 * field, so the no-argument invoke returns the last result, or an empty list before any fetch.
 */
package ar.com.valrorel.androidtv.playback.domain.useCase

import ar.com.valrorel.androidtv.base.utils.ConnectivityManager
import ar.com.valrorel.androidtv.base.utils.catchError
import ar.com.valrorel.androidtv.core.features.content.models.ContentModel
import ar.com.valrorel.androidtv.core.features.content.repository.ContentRepository
import ar.com.valrorel.androidtv.core.utils.ContentTime
import kotlinx.coroutines.flow.collectLatest

class GetEmissionsUseCase(
    private val contentRepository: ContentRepository,
    private val connectivityManager: ConnectivityManager
) {

    private var emissions = listOf<ContentModel>()

    operator fun invoke() = emissions

    /**
     * collectLatest returns only once the flow completes, and each emission overwrites the cache,
     * so an empty flow returns the previous list.
     */
    suspend operator fun invoke(id : String?, type: String?, uri : String?) : List<ContentModel> {

        contentRepository.getLiveTvEmissions(
            id = id.orEmpty(),
            type = "SEASON".lowercase(),
            uri = uri.orEmpty()
        ).catchError(connectivityManager).collectLatest {
            // Each episode gets its end time set before being checked for having already aired
            emissions = it.item.episodes.filter { ep -> ContentTime(ep.apply { endTime = startTime + duration * 1000 }).moment == ContentTime.Moment.PAST }
        }
        return emissions
    }
}
